/*
 * Forwards the click and the clicked view to TranslateActivity.initInputSpeech; it holds nothing
 * but the activity.
 */
package welrario.all.language.translator.free;

import android.view.View;

/**
 * The speak-input button: starts a speech engine for the input text.
 */
class TranslateActionClickListener implements View.OnClickListener {
    final TranslateActivity activity;

    TranslateActionClickListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.initInputSpeech(view);
    }
}
