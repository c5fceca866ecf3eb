package welrario.all.language.translator.free;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final HomeActivity activity;

    ActionClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The languages and texts are swapped before the history is updated.
        activity.swapLanguages();
        activity.updateHistory();
    }
}
