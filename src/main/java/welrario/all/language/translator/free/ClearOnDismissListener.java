/*
 * Dismiss handler that calls clear on the static PromptDialogHelper.dialogRef whenever its dialog
 * closes.
 */
package welrario.all.language.translator.free;

import android.content.DialogInterface;

final class ClearOnDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        PromptDialogHelper.dialogRef.clear();
    }
}
