/*
 * Star handler on the translation screen: it flips the activity's favorite flag, writes it for the
 * shown language pair and texts, then updates the star icon and shows a snackbar.
 */
package welrario.all.language.translator.free;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Flips the shown translation between favourite ("1") and not ("0") in the database.
 */
class FavoriteToggleClickListener implements View.OnClickListener {
    final TranslateActivity activity;

    FavoriteToggleClickListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Anything but "1", null included, counts as not favourite, so the click makes it one.
        boolean added = !"1".equals(activity.favorite);
        activity.favorite = added ? "1" : "0";
        // Opened for this single update and closed straight after.
        activity.database.openWritable();
        activity.database.updateFavorite(activity.sourceLanguageName, activity.targetLanguageName,
                activity.sourceLanguageTag, activity.targetLanguageTag, activity.favorite);
        activity.database.close();
        activity.favoriteButton.setImageResource(
                added ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        Snackbar.make(view, added ? R.string.added_to_favorites : R.string.removed_from_favorites,
                Snackbar.LENGTH_SHORT).show();
    }
}
