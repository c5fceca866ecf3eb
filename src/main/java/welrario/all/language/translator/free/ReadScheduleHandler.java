/*
 * Main-thread handler for translation results, chosen by message what. For what 0, a non-empty
 * AppState.pendingText is shown in the output field and saved to history, while an empty one falls
 * back to HomeActivity.fallbackTranslate with the trimmed input. What 1 also falls back; what 99
 * hides the progress view and shows the connection message.
 */
package welrario.all.language.translator.free;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class ReadScheduleHandler extends Handler {
    final HomeActivity activity;

    ReadScheduleHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.progressView.setVisibility(View.GONE);
                if (AppState.pendingText == null || TextUtils.isEmpty(AppState.pendingText)) {
                    HomeActivity.fallbackTranslate(activity, activity.inputText.getText().toString().trim());
                } else {
                    activity.outputText.setText(AppState.pendingText);

                    // The store is opened for writing, given one row (trimmed input, trimmed
                    // result, both language codes and "0") and closed again, so each non-empty
                    // result adds exactly one entry.
                    activity.historyStore.openWritable();
                    activity.historyStore.insertTranslation(activity.inputText.getText().toString().trim(), AppState.pendingText.trim(), AppState.sourceLang, AppState.targetLang, "0");
                    activity.historyStore.close();
                }
                Log.e("Read Schedule List:-", "Read Schedule List Succeeed...");
                break;
            case 1:
                // Unlike what 0, this path does not hide the progress view before calling the
                // fallback.
                HomeActivity.fallbackTranslate(activity,activity.inputText.getText().toString().trim());
                Log.e("Read Schedule List:-", "Read Schedule List Failed...");
                break;
            case 99:
                activity.progressView.setVisibility(View.GONE);
                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.check_internet_connnection), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
