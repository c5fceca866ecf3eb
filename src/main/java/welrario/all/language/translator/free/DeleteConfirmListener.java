/*
 * Confirm button of the delete dialog: restores hiddenView, then deletes the record that the
 * owner's adapter holds at the owner's position.
 */
package welrario.all.language.translator.free;

import android.content.DialogInterface;
import android.view.View;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;

    DeleteConfirmListener(DeleteClickListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.adapter.activity.hiddenView.setVisibility(View.VISIBLE);
        // Must come first, because deleteById works through the database field that openWritable
        // sets.
        owner.adapter.activity.database.openWritable();
        try {
            // The id is kept as a String; if it does not parse as an int, the catch only closes
            // the dialog, so nothing is deleted and no ad is counted.
            int id = Integer.parseInt(owner.adapter.items.get(owner.position).getId());
            owner.adapter.activity.database.deleteById(id);
            owner.adapter.activity.showInterstitialIfDue();
            dialog.cancel();
            return;
        } catch (NumberFormatException e) {
            dialog.cancel();
        }
    }
}
