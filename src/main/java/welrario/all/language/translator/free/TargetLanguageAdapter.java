/*
 * String array adapter for the target-language list that paints every row's text black, both in
 * the closed spinner and in the drop-down. Each override takes the row from super.getView, so
 * drop-down rows share the normal row layout. Each also looks up android.R.id.text1, which that
 * layout therefore has to provide.
 */
package welrario.all.language.translator.free;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class TargetLanguageAdapter extends ArrayAdapter<String> {
    final HomeActivity activity;

    TargetLanguageAdapter(HomeActivity activity, Context context, int resource, String[] objects) {
        super(context, resource, objects);
        this.activity = activity;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView tv = view.findViewById(android.R.id.text1);
        tv.setTextColor(Color.BLACK);
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView tv = view.findViewById(android.R.id.text1);
        tv.setTextColor(Color.BLACK);
        return view;
    }
}
