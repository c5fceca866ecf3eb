/*
 * Copies the translated output of a TranslateActivity to the system clipboard as plain text and
 * confirms with a short Snackbar.
 */
package welrario.all.language.translator.free;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class CopyClickListener implements View.OnClickListener {
    final TranslateActivity activity;

    CopyClickListener(TranslateActivity translateActivity) {
        activity = translateActivity;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Text Label", activity.outputText.getText().toString());
        clipboard.setPrimaryClip(clip);
        Snackbar.make(view, activity.getResources().getString(R.string.text_copied), Snackbar.LENGTH_SHORT).show();
        // Runs after the copy, so the text is already on the clipboard if an interstitial is due;
        // the activity counts this click toward its ad cycle.
        activity.showInterstitialIfDue();

    }

}
