/*
 * Same readiness check as its parent, on the input engine with the source tag; it calls speakInput
 * instead of speakOutput.
 */
package welrario.all.language.translator.free;

/**
 * Speaks the input text in the source language once its engine is ready.
 */
class TranslateTtsLanguageListener extends TranslateTtsInitListener {

    TranslateTtsLanguageListener(TranslateActivity activity, android.view.View view) {
        super(activity, view);
    }

    @Override
    public void onInit(int status) {
        if (isReady(status, activity.inputSpeech, activity.sourceLanguageTag)) {
            activity.speakInput();
        }
    }
}
