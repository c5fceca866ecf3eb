/*
 * Decides on each call whether to show the rate dialog, from two values in the "rate_prompt"
 * preferences: an opt-out flag and a timestamp. The first call stores the current time, so the
 * earliest prompt comes three days later. Rate now opens the store page and opts out; later,
 * never, cancel and dismiss are handled by separate listener classes.
 */
package welrario.all.language.translator.free;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.lang.ref.WeakReference;

/**
 * The rate prompt: shown once a few days have passed since the first start or the last "later",
 * until the user rates or opts out.
 */
final class PromptDialogHelper {
    static final int DAYS_UNTIL_PROMPT = 3;
    private static final String PREFS_NAME = "rate_prompt";
    private static final String KEY_OPT_OUT = "opt_out";
    private static final String KEY_ASK_LATER_DATE = "ask_later_date";

    /**
     * Weak, so this static field doesn't keep the shown dialog, and the context it holds, from
     * being collected.
     */
    static WeakReference<AlertDialog> dialogRef = new WeakReference<>(null);
    /**
     * Null unless set elsewhere; only the rate-now handler here calls it.
     */
    static Callback callback;

    /** Optional hooks for the prompt's answers. */
    interface Callback {
        void onYesClicked();

        void onNoClicked();

        void onCancelClicked();
    }

    private PromptDialogHelper() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    static void setOptOut(Context context, boolean optOut) {
        preferences(context).edit().putBoolean(KEY_OPT_OUT, optOut).apply();
    }

    static void storeAskLaterDate(Context context) {
        preferences(context).edit().putLong(KEY_ASK_LATER_DATE, System.currentTimeMillis()).apply();
    }

    static void clearSharedPreferences(Context context) {
        preferences(context).edit().clear().apply();
    }

    static void showIfDue(Context context) {
        SharedPreferences preferences = preferences(context);
        // Key presence marks the first run; apply updates the in-memory value at once, so the
        // getLong below already sees it.
        if (!preferences.contains(KEY_ASK_LATER_DATE)) {
            storeAskLaterDate(context);
        }
        // 3 days is 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms, computed as long because of 24L.
        long due = preferences.getLong(KEY_ASK_LATER_DATE, 0) + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000;
        // Opting out stops the prompt whatever the date.
        if (preferences.getBoolean(KEY_OPT_OUT, false) || System.currentTimeMillis() < due) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (d, which) -> {
                    if (callback != null) {
                        callback.onYesClicked();
                    }
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName())));
                    // Stored after launching the store, so one rating click ends the prompt for
                    // good.
                    setOptOut(context, true);
                })
                .setNeutralButton(R.string.rate_later, new ResetConfirmListener(context))
                .setNegativeButton(R.string.rate_never, new ReloadConfirmListener(context))
                .setOnCancelListener(new ResetCancelListener(context))
                .setOnDismissListener(new ClearOnDismissListener())
                .show();
        dialogRef = new WeakReference<>(dialog);
    }
}
