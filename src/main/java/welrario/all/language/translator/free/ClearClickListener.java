/*
 * Clears both the input and output text of a HomeActivity on click, then calls onInputChanged so
 * the screen reacts to the now empty input.
 */
package welrario.all.language.translator.free;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
    final HomeActivity activity;

    ClearClickListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        activity.inputText.setText("");
        activity.outputText.setText("");
        activity.onInputChanged();
    }
}
