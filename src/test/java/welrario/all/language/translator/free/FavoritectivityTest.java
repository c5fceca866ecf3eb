/*
 * Robolectric tests for the saved-translations list screen, Favoritectivity, reached only through
 * Home's menu. Each test first saves two translations by pressing Translate on Home with
 * TranslationServers installed. It then marks the newer one favourite straight in the database and
 * builds Favoritectivity from the intent Home starts for the history or favorites item. The tests
 * check row order and filtering, that a tap opens TranslateActivity with the row's extras, and the
 * delete dialog's No and Yes paths.
 */
package welrario.all.language.translator.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import translator.stubs.TranslationServers;

@RunWith(RobolectricTestRunner.class)
public class FavoritectivityTest {

    /** Saves two rows through Home's Translate button, marks the newer one favourite, opens the menu item. */
    private static Favoritectivity openFromHome(int menuItem) throws Exception {
        // Without TranslationServers installed both requests fail and nothing is saved, as
        // HomeActivityTest's unreachable-servers test shows, so the lists would be empty.
        TranslationServers.install();
        HomeActivity home = HomeActivityTest.startHome();
        HomeActivityTest.translate(home, "hello world");
        HomeActivityTest.translate(home, "good night");
        // Flags only the second saved row with "1"; "hello world" keeps the "0" every new
        // translation gets, so the favorites list should hold exactly one row.
        home.historyStore.openWritable().updateFavorite("good night", "bon nuit", "en", "fr", "1");
        shadowOf(home).clickMenuItem(menuItem);
        // The started intent carries which menu item was clicked, so building the screen from it
        // is what makes it show history or favorites.
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(Favoritectivity.class, intent).setup().get();
    }

    private static ListView list(Favoritectivity screen) {
        ListView list = screen.findViewById(R.id.lvFavorites);
        // A ListView in Robolectric has no child views until it is measured and laid out; without
        // this, getChildAt(0) in the tests would return null.
        list.measure(0, 0);
        list.layout(0, 0, 320, 480);
        return list;
    }

    @Test
    public void historyListsEveryRowNewestFirstAndFavoritesOnlyFavOne() throws Exception {
        ListView history = list(openFromHome(R.id.menu_history));
        assertEquals(2, history.getAdapter().getCount());
        // "good night" was saved second but sits at position 0, so the list is newest first.
        assertEquals("good night", ((FavoriteItem) history.getAdapter().getItem(0)).getStrLang1());
        ListView favorites = list(openFromHome(R.id.menu_favorites));
        assertEquals(1, favorites.getAdapter().getCount());
        assertEquals("1", ((FavoriteItem) favorites.getAdapter().getItem(0)).getFav());
    }

    @Test
    public void tapOpensTheRowInTranslateActivity() throws Exception {
        Favoritectivity screen = openFromHome(R.id.menu_favorites);
        ListView list = list(screen);
        // Position 0 of the favorites list is "good night", the only row flagged "1", so the
        // extras below are that row's values.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(TranslateActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("good night", opened.getStringExtra("strLang1"));
        assertEquals("bon nuit", opened.getStringExtra("strLang2"));
        assertEquals("en", opened.getStringExtra("tagLang1"));
        assertEquals("fr", opened.getStringExtra("tagLang2"));
        assertEquals("1", opened.getStringExtra("Fav"));
    }

    @Test
    public void deleteAsksWithAnAdAndNoKeepsTheRowWhileYesRemovesIt() throws Exception {
        Favoritectivity screen = openFromHome(R.id.menu_history);
        ListView list = list(screen);
        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        // While the delete dialog is up, hiddenView is GONE; both buttons must make it VISIBLE
        // again.
        assertEquals(View.GONE, screen.hiddenView.getVisibility());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The ad_headline view shows that the dialog carries an ad layout.
        assertNotNull(dialog.findViewById(R.id.ad_headline));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work the button posts, so visibility and adapter are
        // final before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.hiddenView.getVisibility());
        assertEquals(2, list.getAdapter().getCount());

        // Measured and laid out again so getChildAt(0) gives the current first row after the
        // dialog closed.
        list(screen).getChildAt(0).findViewById(R.id.btnDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.hiddenView.getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        // Yes removed the newest row, "good night", so the older "hello world" moves up to
        // position 0.
        assertEquals("hello world", ((FavoriteItem) list.getAdapter().getItem(0)).getStrLang1());
        // The row is gone from the database too, not just from the adapter.
        assertEquals(1, screen.database.openReadable().queryAll().getCount());
    }
}
