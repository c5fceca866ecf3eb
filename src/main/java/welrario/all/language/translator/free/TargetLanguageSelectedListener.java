/*
 * On a target-language selection, turns the spinner's first child white, records the position in
 * activity.selectedTargetIndex and hands it to the static HomeActivity.onTargetLanguageChanged.
 */
package welrario.all.language.translator.free;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class TargetLanguageSelectedListener implements AdapterView.OnItemSelectedListener {
    final HomeActivity activity;

    TargetLanguageSelectedListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // getChildAt(0) may return null when no child view exists yet; only the colour change is
        // skipped then, and the selection is still recorded.
        TextView selectedText = (TextView) parent.getChildAt(0);
        if (selectedText != null) {
            selectedText.setTextColor(Color.WHITE);
        }
        activity.selectedTargetIndex = position;
        HomeActivity.onTargetLanguageChanged(activity,activity.selectedTargetIndex);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
