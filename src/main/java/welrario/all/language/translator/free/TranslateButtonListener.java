/*
 * Translate button handler. With non-empty trimmed input it hides the keyboard, and if the network
 * is available it starts HomeActivity.translateText and then updates history. Otherwise a snackbar
 * asks for a connection or for text.
 */
package welrario.all.language.translator.free;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class TranslateButtonListener implements View.OnClickListener {
    final HomeActivity activity;

    TranslateButtonListener(HomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Input made only of spaces counts as empty, since the length check runs on the trimmed
        // text.
        if (activity.inputText.getText().toString().trim().length() > 0) {
            activity.hideKeyboard(v);
            if (activity.isNetworkAvailable()) {
                try {
                    // An exception from translateText or updateHistory is printed, and the click
                    // ends with no message to the user.
                    HomeActivity.translateText(activity,activity.inputText.getText().toString().trim());
                    activity.updateHistory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Snackbar.make(v, activity.getResources().getString(R.string.check_internet_connnection), Snackbar.LENGTH_SHORT).show();
            }
        } else {
            Snackbar.make(v, activity.getResources().getString(R.string.enter_text), Snackbar.LENGTH_SHORT).show();
        }
    }
}
