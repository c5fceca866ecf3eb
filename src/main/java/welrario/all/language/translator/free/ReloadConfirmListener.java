/*
 * Dialog button handler that tells the registered PromptDialogHelper callback, if any, that no was
 * chosen, then records the opt-out flag as true for the given context.
 */
package welrario.all.language.translator.free;

import android.content.Context;
import android.content.DialogInterface;

final class ReloadConfirmListener implements DialogInterface.OnClickListener {
    final Context context;

    ReloadConfirmListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (PromptDialogHelper.callback != null) {
            PromptDialogHelper.callback.onNoClicked();
        }
        PromptDialogHelper.setOptOut(context, true);
    }
}
