/*
 * Dialog button handler that does what ResetCancelListener does: it notifies the
 * PromptDialogHelper callback through onCancelClicked if one is set, clears the helper's shared
 * preferences, then stores an ask-later date.
 */
package welrario.all.language.translator.free;

import android.content.Context;
import android.content.DialogInterface;

final class ResetConfirmListener implements DialogInterface.OnClickListener {
    final Context context;

    ResetConfirmListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (PromptDialogHelper.callback != null) {
            PromptDialogHelper.callback.onCancelClicked();
        }
        PromptDialogHelper.clearSharedPreferences(context);
        PromptDialogHelper.storeAskLaterDate(context);
    }
}
