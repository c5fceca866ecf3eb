/*
 * Sends the output text as plain text through an untitled chooser, then counts the share toward
 * the interstitial cadence.
 */
package welrario.all.language.translator.free;

import android.content.Intent;
import android.view.View;

/**
 * Shares the translated text through the system chooser; each share is a counted action.
 */
class ShareClickListener implements View.OnClickListener {
    final TranslateActivity activity;

    ShareClickListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, activity.outputText.getText().toString());
        activity.startActivity(Intent.createChooser(send, null));
        // Counted when the chooser opens, whether or not a share is completed.
        activity.showInterstitialIfDue();
    }
}
