/*
 * Robolectric tests for TranslateActivity, the screen for one saved translation. open() inserts a
 * row and starts the screen with the same extras Favoritectivity sends: ID, both texts, both
 * language tags and Fav. It also fixes AppGlobals.actionCount so the interstitial count is known,
 * and SettingsTest reuses it. The tests check the language names, copy, share, speech in each
 * language, favourite toggling, the up button and the interstitial on every fourth counted action.
 */
package welrario.all.language.translator.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class TranslateActivityTest {

    /** Opens a saved row as Favoritectivity does. */
    static TranslateActivity open() {
        Context app = RuntimeEnvironment.getApplication();
        // In a fresh test database this is the first row, the one the "ID" extra of "1" points at
        // and the row storedFav reads back.
        new TranslatorDatabase(app).openWritable().insertTranslation("hello", "bonjour", "en", "fr", "0");
        Intent intent = new Intent(app, TranslateActivity.class).putExtra("ID", "1")
                .putExtra("strLang1", "hello").putExtra("strLang2", "bonjour")
                .putExtra("tagLang1", "en").putExtra("tagLang2", "fr").putExtra("Fav", "0");
        // A fixed start makes the ad predictable: three copies show nothing, the fourth shows the
        // interstitial and leaves the count at 2 again.
        AppGlobals.actionCount = 2;
        return Robolectric.buildActivity(TranslateActivity.class, intent).setup().get();
    }

    private static ShadowTextToSpeech speakAfterClick(TranslateActivity screen, int button) {
        screen.findViewById(button).performClick();
        // Each click makes a new TextToSpeech, so the latest instance belongs to the button just
        // pressed.
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The test fires onInit with SUCCESS itself so the screen goes on to set the language and
        // speak.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return engine;
    }

    @Test
    public void showsBothTextsAndLanguageNames() {
        TranslateActivity screen = open();
        assertEquals("hello", screen.inputText.getText().toString());
        assertEquals("bonjour", screen.outputText.getText().toString());
        assertEquals("English", ((TextView) screen.findViewById(R.id.tvlang1)).getText().toString());
        // Each language name is shown in that language, so fr appears as "français".
        assertEquals("français", ((TextView) screen.findViewById(R.id.tvlang2)).getText().toString());
    }

    @Test
    public void copyPutsTheOutputOnTheClipboard() {
        TranslateActivity screen = open();
        screen.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("bonjour", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(screen.getString(R.string.text_copied), HomeActivityTest.snackbarText(screen));
    }

    @Test
    public void shareSendsTheOutputThroughAChooser() {
        TranslateActivity screen = open();
        screen.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("bonjour", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void eachSpeakButtonSpeaksItsTextInItsLanguage() {
        // Only the languages added here count as available; the next test leaves out French.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH);
        TranslateActivity screen = open();
        ShadowTextToSpeech input = speakAfterClick(screen, R.id.btnToSpeach1);
        assertEquals("hello", input.getLastSpokenText());
        assertEquals("en", input.getCurrentLanguage().getLanguage());
        ShadowTextToSpeech output = speakAfterClick(screen, R.id.btnToSpeach2);
        assertEquals("bonjour", output.getLastSpokenText());
        assertEquals("fr", output.getCurrentLanguage().getLanguage());
    }

    @Test
    public void aLanguageTheEngineLacksShowsTheSnackbar() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        TranslateActivity screen = open();
        // With no French voice nothing is spoken and the language_not snackbar shows.
        assertNull(speakAfterClick(screen, R.id.btnToSpeach2).getLastSpokenText());
        assertEquals(screen.getString(R.string.language_not), HomeActivityTest.snackbarText(screen));
    }

    @Test
    public void favoriteButtonStoresOneThenZero() {
        TranslateActivity screen = open();
        screen.findViewById(R.id.btnAddToFavorites).performClick();
        assertEquals("1", storedFav(screen));
        assertEquals(screen.getString(R.string.added_to_favorites), HomeActivityTest.snackbarText(screen));
        screen.findViewById(R.id.btnAddToFavorites).performClick();
        assertEquals("0", storedFav(screen));
    }

    private static String storedFav(TranslateActivity screen) {
        Cursor row = screen.database.openReadable().queryAll();
        row.moveToFirst();
        // Looked up by column name, so the test does not depend on where "fav" sits in the row.
        String fav = row.getString(row.getColumnIndexOrThrow("fav"));
        row.close();
        return fav;
    }

    @Test
    public void upButtonClosesTheScreen() {
        TranslateActivity screen = open();
        // android.R.id.home is the action bar's up button.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void everyFourthCountedActionShowsTheInterstitial() {
        TranslateActivity screen = open();
        for (int i = 0; i < 3; i++) {
            screen.findViewById(R.id.btnCopy).performClick();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        screen.findViewById(R.id.btnCopy).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The count is back at 2 after the ad, ready for the next round of four.
        assertEquals(2, AppGlobals.actionCount);
    }
}
