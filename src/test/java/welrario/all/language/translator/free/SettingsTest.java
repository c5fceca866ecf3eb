/*
 * Checks the whole path of the text-size setting. Home's settings menu item starts
 * SettingsActivity, and setting the "text_size" list preference writes the default shared
 * preferences. After Home is paused and resumed, the value shows up in AppGlobals.textSize and as
 * the sp text size of both Home fields and of TranslateActivity's output.
 */
package welrario.all.language.translator.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void chosenTextSizeIsStoredAndAppliedOnHomeAndTranslateScreen() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        shadowOf(home).clickMenuItem(R.id.menu_settings);
        Intent intent = shadowOf(home).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // Idle so the preference fragment is attached before it is looked up by
        // android.R.id.content.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager()
                .findFragmentById(android.R.id.content);
        ((ListPreference) fragment.findPreference("text_size")).setValue("26");
        assertEquals("26", PreferenceManager.getDefaultSharedPreferences(home).getString("text_size", null));

        // Home picks the setting up on resume, so pause and resume is enough to apply it.
        controller.pause().resume();
        // getTextSize returns pixels, so 26 sp is converted with the same display metrics to get
        // the expected value.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 26, home.getResources().getDisplayMetrics());
        assertEquals(26, AppGlobals.textSize);
        assertEquals(size, home.inputText.getTextSize(), 0.01);
        assertEquals(size, home.outputText.getTextSize(), 0.01);
        assertEquals(size, TranslateActivityTest.open().outputText.getTextSize(), 0.01);
    }
}
