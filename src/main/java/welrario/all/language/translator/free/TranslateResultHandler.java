/*
 * Main-thread handler for translation results, chosen by message what. What 0 hides the progress
 * view, then shows AppState.pendingText and stores it in history, or shows the language_not string
 * when pendingText is empty. What 1 and what 99 both hide the progress view and show the same
 * connection toast. No path here retries a translation.
 */
package welrario.all.language.translator.free;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class TranslateResultHandler extends Handler {
    final HomeActivity activity;

    TranslateResultHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.progressView.setVisibility(View.GONE);
                if (AppState.pendingText == null || TextUtils.isEmpty(AppState.pendingText)) {
                    activity.outputText.setText(activity.getResources().getString(R.string.language_not));
                } else {
                    activity.outputText.setText(AppState.pendingText);

                    // A row is stored only when pendingText has content, so an empty result leaves
                    // history unchanged.
                    activity.historyStore.openWritable();
                    activity.historyStore.insertTranslation(activity.inputText.getText().toString().trim(), AppState.pendingText.trim(), AppState.sourceLang, AppState.targetLang, "0");
                    activity.historyStore.close();
                }
                break;
            case 1:
                activity.progressView.setVisibility(View.GONE);
                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.check_internet_connnection), Toast.LENGTH_SHORT).show();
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
