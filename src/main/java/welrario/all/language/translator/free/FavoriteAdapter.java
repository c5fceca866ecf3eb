/*
 * Binds rows of the shared favourites list; each row's delete button gets a DeleteClickListener
 * holding its position, which reaches the activity back through this adapter's activity field.
 */
package welrario.all.language.translator.free;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One row a saved translation: its two texts and a delete button.
 */
class FavoriteAdapter extends ArrayAdapter<FavoriteItem> {
    final Favoritectivity activity;
    final List<FavoriteItem> items;

    FavoriteAdapter(Favoritectivity activity, List<FavoriteItem> items) {
        super(activity, R.layout.item_favorite, items);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, but both texts and the delete listener are set again on every
        // call, so it never keeps the old item's data or position.
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.item_favorite, parent, false);
        ((TextView) row.findViewById(R.id.tvText1)).setText(items.get(position).getStrLang1());
        ((TextView) row.findViewById(R.id.tvText2)).setText(items.get(position).getStrLang2());
        row.findViewById(R.id.btnDelete).setOnClickListener(new DeleteClickListener(this, position));
        return row;
    }
}
