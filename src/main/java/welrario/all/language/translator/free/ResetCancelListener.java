/*
 * When the prompt dialog is cancelled, notifies the PromptDialogHelper callback if one is set,
 * clears the helper's shared preferences and then stores an ask-later date, the same steps
 * ResetConfirmListener takes.
 */
package welrario.all.language.translator.free;

import android.content.Context;
import android.content.DialogInterface;

final class ResetCancelListener implements DialogInterface.OnCancelListener {
    final Context context;

    ResetCancelListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (PromptDialogHelper.callback != null) {
            PromptDialogHelper.callback.onCancelClicked();
        }
        PromptDialogHelper.clearSharedPreferences(context);
        PromptDialogHelper.storeAskLaterDate(context);
    }
}
