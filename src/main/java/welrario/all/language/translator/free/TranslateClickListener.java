/*
 * Forwards the click and the clicked view to TranslateActivity.initOutputSpeech;
 * TranslateActionClickListener does the same for the input.
 */
package welrario.all.language.translator.free;

import android.view.View;

/**
 * The speak-output button: starts a speech engine for the translated text.
 */
class TranslateClickListener implements View.OnClickListener {
    final TranslateActivity activity;

    TranslateClickListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.initOutputSpeech(view);
    }
}
