/*
 * Click handler that empties the activity's input field and then calls resetInput on the activity.
 */
package welrario.all.language.translator.free;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {
    final HomeActivity activity;

    ClearTextClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.inputText.setText("");
        activity.resetInput();
    }
}
