/*
 * Dialog button handler that makes the activity's translator layout visible again and then cancels
 * the dialog.
 */
package welrario.all.language.translator.free;

import android.content.DialogInterface;
import android.view.View;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    CancelDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        activity.translatorLayout.setVisibility(View.VISIBLE);
        dialog.cancel();
    }
}
