/*
 * Preference screen fragment that builds its preference list from the settings XML resource once
 * the base PreferenceFragment has been created.
 */
package welrario.all.language.translator.free;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.preference.PreferenceFragment;

public class SettingsFragment extends PreferenceFragment {


    @SuppressLint("CommitPrefEdits")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }

}
