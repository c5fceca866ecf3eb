/*
 * Delete-button handler for one favourite row: it hides the banner container, starts loading a
 * native ad into the dialog's view and shows a non-cancelable yes/no dialog whose answers go to
 * separate listener classes.
 */
package welrario.all.language.translator.free;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks before deleting a row, with a native ad in the dialog; the banner is hidden meanwhile.
 */
class DeleteClickListener implements View.OnClickListener {
    final FavoriteAdapter adapter;
    /**
     * The row position at bind time; FavoriteAdapter makes a new listener on every bind.
     */
    final int position;

    DeleteClickListener(FavoriteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Favoritectivity activity = adapter.activity;
        activity.hiddenView.setVisibility(View.GONE);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_ad, null);
        AppGlobals.loadNativeAd(activity, new NativeAdLoadedListener2(this, dialogView),
                new AdFailureListener(this));
        // Any dismissal, by either button, reloads the list from the database.
        new AlertDialog.Builder(activity).setMessage(R.string.delete_question).setView(dialogView)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new DeleteConfirmListener(this))
                .setNegativeButton(R.string.no, new DeleteCancelListener(this))
                .setOnDismissListener(dialog -> activity.loadItems())
                .show();
    }
}
