/*
 * Opens a tapped favorite in TranslateActivity by reading the item at the tapped position from the
 * shared AppGlobals.favoriteItems list and copying its id, texts, tags and favorite status into
 * intent extras. TranslateActivity reads these back by the same keys.
 */
package welrario.all.language.translator.free;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
    final Favoritectivity activity;

    FavoriteItemClickListener(Favoritectivity favoritesActivity) {
        activity = favoritesActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
        // Open the selected favorite in the translation screen
        Intent intent = new Intent(activity, TranslateActivity.class);
        // position indexes AppGlobals.favoriteItems, so that list must stay in the same order as
        // the rows the list shows.
        intent.putExtra("ID", AppGlobals.favoriteItems.get(position).getId());
        intent.putExtra("strLang1", AppGlobals.favoriteItems.get(position).getStrLang1());
        intent.putExtra("strLang2", AppGlobals.favoriteItems.get(position).getStrLang2());
        intent.putExtra("tagLang1", AppGlobals.favoriteItems.get(position).getTagLang1());
        intent.putExtra("tagLang2", AppGlobals.favoriteItems.get(position).getTagLang2());
        intent.putExtra("Fav", AppGlobals.favoriteItems.get(position).getFav());
        // If a TranslateActivity already runs in this task, the activities above it are finished
        // before it gets this intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);

        // startActivity returns at once, so this still runs on the favorites screen.
        activity.onFavoriteOpened();
    }
}
