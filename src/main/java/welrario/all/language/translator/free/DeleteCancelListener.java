/*
 * Cancel button of the delete dialog: makes the adapter activity's hiddenView visible again and
 * cancels the dialog, leaving the stored record untouched.
 */
package welrario.all.language.translator.free;

import android.content.DialogInterface;
import android.view.View;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;

    DeleteCancelListener(DeleteClickListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.adapter.activity.hiddenView.setVisibility(View.VISIBLE);
        dialog.cancel();
    }
}
