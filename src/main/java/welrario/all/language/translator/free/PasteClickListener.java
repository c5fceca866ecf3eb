/*
 * Pastes the first clipboard item into a HomeActivity's input box. If the input then holds
 * non-blank text and the network is up, it starts translating the trimmed text. Missing network
 * and blank input each get their own Snackbar; an exception anywhere else ends in a "please copy
 * text" Snackbar.
 */
package welrario.all.language.translator.free;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class PasteClickListener implements View.OnClickListener {
    final HomeActivity activity;

    PasteClickListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        try {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
            ClipData clip;
            // A missing clipboard service and an empty clipboard both leave clipsize at 0, so the
            // input keeps what it had.
            if (clipboard != null) {
                clip = clipboard.getPrimaryClip();
            } else {
                clip = null;
            }
            int clipsize = 0;
            if (clip != null) {
                clipsize = clip.getItemCount();
            }

            if (clipsize > 0) {
                // getText() is null for a non-text item such as a URI; the NullPointerException
                // that follows falls to the outer catch.
                String paste = clip.getItemAt(0).getText().toString();
                activity.inputText.setText(paste);
            }
            // Checks the box rather than the clip, so already typed text is still translated when
            // the clipboard is empty; "   " trims to length 0 and counts as empty.
            if (activity.inputText.getText().toString().trim().length() > 0) {
                if (activity.isNetworkAvailable()) {
                    try {
                        // Errors here are caught locally, so they print a trace but never reach
                        // the outer catch and its Snackbar.
                        HomeActivity.translateText(activity, activity.inputText.getText().toString().trim());
                        activity.onInputChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else
                    Snackbar.make(v, activity.getResources().getString(R.string.check_internet_connnection), Snackbar.LENGTH_SHORT).show();
            } else
                Snackbar.make(v, activity.getResources().getString(R.string.enter_text), Snackbar.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Snackbar.make(v, activity.getResources().getString(R.string.please_copy_text), Snackbar.LENGTH_SHORT).show();
        }
    }

}
