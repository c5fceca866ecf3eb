/*
 * Lists saved translations from TranslatorDatabase, with a banner and an interstitial. onResume
 * reloads through loadItems, and the delete dialog reloads again on dismissal, so the list follows
 * database changes made here or elsewhere. readItems is also used by HomeActivity for its history
 * list. Item clicks go to FavoriteItemClickListener, and onFavoriteOpened counts an opening toward
 * the shared interstitial cadence.
 */
package welrario.all.language.translator.free;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

/**
 * Lists the saved translations: every row (History), or with the extra "Fav" = "1" only the
 * favourites.
 */
public class Favoritectivity extends AppCompatActivity {

    TranslatorDatabase database;
    /** The banner container, hidden while the delete dialog shows. */
    LinearLayout hiddenView;
    private ListView listView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The "Fav" extra, set by HomeActivity's favourites menu item, picks both the title and
        // the query.
        setTitle(isFavorites() ? R.string.favorites : R.string.history);

        database = new TranslatorDatabase(this);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_inter));

        // Kept in a field so DeleteClickListener can hide it while its dialog is open.
        hiddenView = findViewById(R.id.bottom);
        AppGlobals.addBanner(this, hiddenView, AdSize.BANNER);

        listView = findViewById(R.id.lvFavorites);
        listView.setOnItemClickListener(new FavoriteItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up rows saved or deleted while another screen was in
        // front.
        loadItems();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private boolean isFavorites() {
        return "1".equals(getIntent().getStringExtra("Fav"));
    }

    /** Reads the rows again into AppGlobals.favoriteItems and shows them. */
    void loadItems() {
        database.openReadable();
        ArrayList<FavoriteItem> items =
                readItems(isFavorites() ? database.queryByFavorite("1") : database.queryAll());
        database.close();
        // The shared list is refilled in place, so any holder of it sees the new rows.
        AppGlobals.favoriteItems.clear();
        AppGlobals.favoriteItems.addAll(items);
        listView.setAdapter(new FavoriteAdapter(this, AppGlobals.favoriteItems));
    }

    /** Reads every row of the cursor, newest first, and closes it. */
    static ArrayList<FavoriteItem> readItems(Cursor cursor) {
        ArrayList<FavoriteItem> items = new ArrayList<>();
        while (cursor.moveToNext()) {
            FavoriteItem item = new FavoriteItem();
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column instead
            // of returning -1.
            item.setId(cursor.getString(cursor.getColumnIndexOrThrow("_id")));
            item.setStrLang1(cursor.getString(cursor.getColumnIndexOrThrow("strlang1")));
            item.setStrLang2(cursor.getString(cursor.getColumnIndexOrThrow("strlang2")));
            item.setTagLang1(cursor.getString(cursor.getColumnIndexOrThrow("taglang1")));
            item.setTagLang2(cursor.getString(cursor.getColumnIndexOrThrow("taglang2")));
            item.setFav(cursor.getString(cursor.getColumnIndexOrThrow("fav")));
            // Inserting at 0 reverses the cursor's order: rows read as A, B, C are listed C, B, A.
            items.add(0, item);
        }
        // Closed here, so callers pass a cursor and must not use it afterwards.
        cursor.close();
        return items;
    }

    /** Counts an action as TranslateActivity does: one in four shows the interstitial. */
    final void showInterstitialIfDue() {
        // countAction runs the load lambda only when the shared counter reaches 4.
        AppGlobals.countAction(interstitialAd, () -> interstitialAd.loadAd(AppGlobals.adRequest(this)));
    }

    void populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        HomeActivity.populateNativeAd(this, ad, adView);
    }

    /** Counts the opening of a row once the translation screen is on its way. */
    void onFavoriteOpened() {
        // Posting to the main looper runs FavoritesDelayRunnable after the current click handling
        // returns rather than inside it.
        new Handler(Looper.getMainLooper()).post(new FavoritesDelayRunnable(this));
    }
}
