/*
 * Tests for the rate-app prompt that Home may show on start, driven by the "ask_later_date" value
 * in the "rate_prompt" preferences. Each test sets that date a number of days back, clears
 * PromptDialogHelper.dialogRef, starts Home and reads the dialog back from dialogRef. On a first
 * start no prompt appears and the date is only stored; four days later it appears, Later and
 * cancel put it off, and No thanks or Rate stop it even 30 days on.
 */
package welrario.all.language.translator.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PromptDialogHelperTest {
    /**
     * One day in milliseconds.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("rate_prompt", 0);
    }

    /** Starts Home with the ask-later date set that many days back (none when negative). */
    private static AlertDialog promptOnHomeStart(int daysAgo) {
        // A negative count leaves the preferences as they are, for a fresh install or to keep what
        // an earlier button stored.
        if (daysAgo >= 0) {
            preferences().edit().putLong("ask_later_date", System.currentTimeMillis() - daysAgo * DAY).apply();
        }
        // Cleared first so a dialog from an earlier start is not taken for one shown by this
        // start.
        PromptDialogHelper.dialogRef = new WeakReference<>(null);
        HomeActivityTest.startHome();
        return PromptDialogHelper.dialogRef.get();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void freshInstallShowsNoPromptButStoresTheDate() {
        assertNull(promptOnHomeStart(-1));
        assertTrue(preferences().contains("ask_later_date"));
    }

    @Test
    public void laterPutsThePromptOffAndDismissingClearsDialogRef() {
        AlertDialog dialog = promptOnHomeStart(4);
        assertTrue(dialog.isShowing());
        press(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertNull(PromptDialogHelper.dialogRef.get());
        // Later stores a new date, so a restart right away shows nothing.
        assertNull(promptOnHomeStart(-1));
    }

    @Test
    public void cancellingCountsAsLater() {
        promptOnHomeStart(4).cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling stores a date within the last day, as Later does.
        assertTrue(preferences().getLong("ask_later_date", 0) > System.currentTimeMillis() - DAY);
    }

    @Test
    public void noThanksKeepsThePromptAwayForGood() {
        press(promptOnHomeStart(4), DialogInterface.BUTTON_NEGATIVE);
        // Even with the date 30 days back, no prompt comes after No thanks.
        assertNull(promptOnHomeStart(30));
    }

    @Test
    public void rateOpensTheStorePageAndOptsOut() {
        press(promptOnHomeStart(4), DialogInterface.BUTTON_POSITIVE);
        Application app = RuntimeEnvironment.getApplication();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Rate opens the store page for this app's own package.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertNull(promptOnHomeStart(30));
    }
}
