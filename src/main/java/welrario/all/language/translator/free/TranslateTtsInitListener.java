/*
 * TextToSpeech init callback for the output side; isReady is the shared check that the input-side
 * subclass reuses with its own engine and tag.
 */
package welrario.all.language.translator.free;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

/**
 * Speaks the output text in the target language once its engine is ready. A failed start, or a
 * language the engine lacks, shows a snackbar on the button instead.
 */
class TranslateTtsInitListener implements TextToSpeech.OnInitListener {
    final TranslateActivity activity;
    /**
     * Anchor for the snackbar.
     */
    final View view;

    TranslateTtsInitListener(TranslateActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onInit(int status) {
        if (isReady(status, activity.outputSpeech, activity.targetLanguageTag)) {
            activity.speakOutput();
        }
    }

    final boolean isReady(int status, TextToSpeech engine, String languageTag) {
        // A failed init is treated as an unsupported language, so both show the same snackbar; any
        // other setLanguage result, such as LANG_AVAILABLE, counts as ready.
        int result = status == TextToSpeech.SUCCESS
                ? engine.setLanguage(Locale.forLanguageTag(languageTag)) : TextToSpeech.LANG_NOT_SUPPORTED;
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Snackbar.make(view, R.string.language_not, Snackbar.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
