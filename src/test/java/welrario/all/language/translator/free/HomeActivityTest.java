/*
 * Robolectric tests for Home, the main translate screen, plus the static helpers the other test
 * classes reuse to start Home, translate and read the snackbar. translate types the text, clicks
 * Translate and then polls until progressView hides, because the answer arrives off the main
 * thread and is posted back to it. The tests cover the Google request and saved history row, the
 * dictionary term, the MyMemory fallback, failures and empty or offline input, paste, clear, swap,
 * language persistence, the exit dialog and the consent form.
 */
package welrario.all.language.translator.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import common.text.LanguageCodeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.httpclient.FakeHttp;

import translator.stubs.TranslationServers;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    static HomeActivity startHome() {
        // setup() drives the activity through create, start and resume, so its views exist and are
        // visible when a test touches them.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Types the text and presses Translate, then waits until the result is shown. */
    static void translate(HomeActivity home, String text) throws InterruptedException {
        home.inputText.setText(text);
        home.findViewById(R.id.btnTranslate).performClick();
        awaitResult(home);
    }

    static void awaitResult(HomeActivity home) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds: the sleep lets the worker thread run, and
        // idling the looper delivers what it posted so progressView can be hidden.
        for (int i = 0; i < 500 && home.progressView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Failing here stops tests from asserting on a half-finished translation.
        if (home.progressView.getVisibility() == View.VISIBLE) {
            fail("the translation did not finish");
        }
    }

    static String snackbarText(Activity activity) {
        // Idle first so a snackbar shown from posted work is in the view tree before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // Gives null when no snackbar is showing.
        return text == null ? null : text.getText().toString();
    }

    private static int count(Cursor cursor) {
        int count = cursor.getCount();
        // Closed here so callers can count a query inline without leaking the cursor.
        cursor.close();
        return count;
    }

    @Test
    public void translateShowsGoogleAnswerAndSavesHistoryRow() throws Exception {
        TranslationServers.install();
        HomeActivity home = startHome();
        translate(home, "hello world");
        assertEquals("bonjour monde", home.outputText.getText().toString());
        // The exact URL pins the request format: sl and tl come from the default en and fr, and
        // the text is form-encoded, with the space as "+".
        assertTrue(FakeHttp.httpRequestWasMade("https://translate.google.com/translate_a/t?client=at&sc=1&v=2.0"
                + "&sl=en&tl=fr&ie=UTF-8&oe=UTF-8&text=hello+world"));
        // New translations are stored with favourite "0"; column 1 holds the input and column 2
        // the output.
        Cursor row = home.historyStore.openReadable().queryByFavorite("0");
        assertTrue(row.moveToFirst());
        assertEquals("hello world", row.getString(1));
        assertEquals("bonjour monde", row.getString(2));
        row.close();
    }

    @Test
    public void oneWordWithSeveralTranslationsAddsTheDictionaryTerm() throws Exception {
        TranslationServers.install();
        HomeActivity home = startHome();
        translate(home, "good");
        // A single word with two meanings gives both, joined by a blank line: "bon", then "\n\n",
        // then "bien".
        assertEquals("bon\n\nbien", home.outputText.getText().toString());
    }

    @Test
    public void textGoogleCannotTranslateComesBackThroughMyMemory() throws Exception {
        TranslationServers.install();
        HomeActivity home = startHome();
        translate(home, "hello zorglub");
        // The servers TranslationServers installs give no Google answer for "zorglub", so Home
        // asks MyMemory; its langpair "en|fr" is encoded as en%7Cfr.
        assertEquals("bonjour zorglub", home.outputText.getText().toString());
        assertTrue(FakeHttp.httpRequestWasMade(
                "http://mymemory.translated.net/api/get?q=hello+zorglub&langpair=en%7Cfr"));
    }

    @Test
    public void bothServersUnreachableShowConnectionToastAndSaveNothing() throws Exception {
        // No TranslationServers.install() here, so both servers fail, Home shows the connection
        // toast and no history row is written.
        HomeActivity home = startHome();
        translate(home, "hello");
        assertEquals(home.getString(R.string.check_internet_connnection), ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(home.historyStore.openReadable().queryAll()));
    }

    @Test
    public void blankInputAsksForText() throws Exception {
        TranslationServers.install();
        HomeActivity home = startHome();
        // Spaces only count as empty: Home shows the enter_text snackbar and leaves the output
        // blank.
        translate(home, "   ");
        assertEquals(home.getString(R.string.enter_text), snackbarText(home));
        assertEquals("", home.outputText.getText().toString());
    }

    @Test
    public void regionCodesAreJoinedWithTheSeparator() {
        // The hyphen of a region code is replaced by the separator, so "zh-CN" gives "zh_CN"; a
        // code without a region comes back unchanged.
        assertEquals("zh_CN", LanguageCodeFormatter.format("zh-CN", "_"));
        assertEquals("en", LanguageCodeFormatter.format("en", "_"));
    }

    @Test
    public void emptyInputAndOfflineShowTheirSnackbars() {
        HomeActivity home = startHome();
        // Nothing has been typed, so Translate gets empty input.
        home.findViewById(R.id.btnTranslate).performClick();
        assertEquals(home.getString(R.string.enter_text), snackbarText(home));

        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network Home reports offline before sending anything, which the
        // assertFalse below confirms.
        shadowOf(manager).setActiveNetworkInfo(null);
        home.inputText.setText("hello");
        home.findViewById(R.id.btnTranslate).performClick();
        assertEquals(home.getString(R.string.check_internet_connnection), snackbarText(home));
        assertFalse(FakeHttp.httpRequestWasMade());
    }

    @Test
    public void pasteTranslatesTheClipboardText() throws Exception {
        TranslationServers.install();
        HomeActivity home = startHome();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "good night"));
        // Paste copies the clip's text into the input and starts a translation at once, hence the
        // wait.
        home.findViewById(R.id.btnPaste).performClick();
        awaitResult(home);
        assertEquals("good night", home.inputText.getText().toString());
        assertEquals("bon nuit", home.outputText.getText().toString());
    }

    @Test
    public void pasteOfNonTextClipAsksToCopyText() {
        HomeActivity home = startHome();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // An intent clip has no text, so paste asks the user to copy text instead.
        clipboard.setPrimaryClip(ClipData.newIntent("intent", new Intent(Intent.ACTION_VIEW)));
        home.findViewById(R.id.btnPaste).performClick();
        assertEquals(home.getString(R.string.please_copy_text), snackbarText(home));
    }

    @Test
    public void clearButtonsEmptyTheFields() {
        HomeActivity home = startHome();
        View clearText = home.findViewById(R.id.btnClearText);
        home.inputText.setText("hello");
        home.outputText.setText("bonjour");
        // The test calls onInputChanged itself before checking that the clear button shows for
        // non-empty input; after the clear it is GONE again.
        home.onInputChanged();
        assertEquals(View.VISIBLE, clearText.getVisibility());
        clearText.performClick();
        assertEquals("", home.inputText.getText().toString());
        assertEquals("", home.outputText.getText().toString());
        assertEquals(View.GONE, clearText.getVisibility());

        home.inputText.setText("hello");
        home.outputText.setText("bonjour");
        // btnClear empties both fields as well.
        home.findViewById(R.id.btnClear).performClick();
        assertEquals("", home.inputText.getText().toString());
        assertEquals("", home.outputText.getText().toString());
    }

    @Test
    public void swapExchangesLanguagesAndTextsAndReloadsHistory() {
        HomeActivity home = startHome();
        // A saved en→fr row, so the history list has something to show once the swap reloads it.
        new TranslatorDatabase(home).openWritable().insertTranslation("cat", "chat", "en", "fr", "0");
        home.inputText.setText("cat");
        home.outputText.setText("chat");
        home.findViewById(R.id.btnSwap).performClick();
        // Swap writes the new pair into the static AppState fields and also exchanges the two
        // texts.
        assertEquals("fr", AppState.sourceLang);
        assertEquals("en", AppState.targetLang);
        assertEquals("chat", home.inputText.getText().toString());
        assertEquals("cat", home.outputText.getText().toString());
        assertEquals(1, ((ListView) home.findViewById(R.id.lvHistory)).getAdapter().getCount());
    }

    @Test
    public void chosenLanguagesSurviveARestart() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        ((android.widget.Spinner) home.findViewById(R.id.spSource)).setSelection(2);
        ((android.widget.Spinner) home.findViewById(R.id.spTarget)).setSelection(3);
        // Idling lets the spinners' selection listeners run and store the choice before the
        // activity is destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        // Resetting the statics to en and fr means the new Home can only get es and de from what
        // the first one stored; positions 2 and 3 of the spinners are es and de.
        AppState.sourceLang = "en";
        AppState.targetLang = "fr";

        HomeActivity again = startHome();
        assertEquals("es", AppState.sourceLang);
        assertEquals("de", AppState.targetLang);
        assertEquals(3, ((android.widget.Spinner) again.findViewById(R.id.spTarget)).getSelectedItemPosition());
    }

    @Test
    public void backShowsExitDialogWithAdThatCancelRestoresAndExitFinishes() {
        HomeActivity home = startHome();
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // While the exit dialog shows, translatorLayout is GONE; the negative button restores it
        // and leaves the activity running, and the positive one finishes it.
        assertEquals(View.GONE, home.translatorLayout.getVisibility());
        assertNotNull(dialog.findViewById(R.id.ad_headline));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.translatorLayout.getVisibility());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void unknownConsentShowsTheFormAndAKnownStatusDoesNot() {
        HomeActivity home = startHome();
        // With no consent stored yet, Home starts by showing the consent form, which here is an
        // AlertDialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNotNull(home.consentForm);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button stores NON_PERSONALIZED in ConsentInformation.
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(home).getConsentStatus());

        // Reset so a dialog left from the first Home is not taken for the second one's.
        ShadowAlertDialog.reset();
        HomeActivity again = startHome();
        // A known consent status means the second Home shows no form and leaves consentForm null.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(null, again.consentForm);
    }
}
