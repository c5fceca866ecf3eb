/*
 * Robolectric tests for the user agent and data collection parts. userAgent builds a
 * ComponentRuntime from UserAgentProvider's component plus given LibraryInfo set entries and reads
 * the resulting string. dataCollection writes the flag into the key's preferences file, the app's
 * manifest metadata, or both, then asks a new DataCollectionState. The tests pin the order: stored
 * preference, then metadata, then enabled.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import app.config.ComponentConfig;
import app.datacollection.DataCollectionState;
import app.useragent.HeartBeatController;
import app.useragent.LibraryInfo;
import app.useragent.UserAgentProvider;
import app.useragent.UserAgentSource;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    private static final String FLAG = "firebase_data_collection_default_enabled";

    private static String userAgent(Component<?>... entries) {
        Component<?>[] components = new Component<?>[entries.length + 1];
        // The provider comes first, so a call without entries still resolves UserAgentSource.
        components[0] = UserAgentProvider.component();
        System.arraycopy(entries, 0, components, 1, entries.length);
        // Runnable::run as the executor runs any work inline on the test thread.
        return new ComponentRuntime(Runnable::run, Collections.emptyList(), components)
                .get(UserAgentSource.class).getUserAgent();
    }

    private static Component<LibraryInfo> entry(String name, String version) {
        return Component.intoSet(new LibraryInfo(name, version), LibraryInfo.class);
    }

    @Test
    public void userAgentJoinsTheRegisteredLibrariesAndIsEmptyWithoutThem() {
        String agent = userAgent(entry("a", "1.0"), entry("b", "2.0"));
        // Either order passes: only the name/version form and single-space joining are pinned, not
        // the set's order.
        assertTrue(agent, agent.equals("a/1.0 b/2.0") || agent.equals("b/2.0 a/1.0"));
        assertEquals("", userAgent());
    }

    @Test
    public void storedHeartbeatsFollowAfterOneSpace() {
        // The heartbeat set is a process-wide singleton, so it is cleared in finally to keep this
        // entry out of other tests.
        HeartBeatController.getInstance().getStoredHeartBeats().add(new LibraryInfo("beat", "3"));
        try {
            assertEquals("a/1.0 beat/3", userAgent(entry("a", "1.0")));
        } finally {
            HeartBeatController.getInstance().getStoredHeartBeats().clear();
        }
    }

    private static boolean dataCollection(Boolean stored, Boolean metaData) {
        Application app = RuntimeEnvironment.getApplication();
        if (stored != null) {
            // commit writes synchronously before the state object is built; the file name ends
            // with the same "key" passed below.
            app.getSharedPreferences("com.google.firebase.common.prefs:key", 0).edit().putBoolean(FLAG, stored).commit();
        }
        if (metaData != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(FLAG, metaData);
            // The shadow package manager's mutable package info makes the bundle read as manifest
            // metadata.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                    .applicationInfo.metaData = bundle;
        }
        return new DataCollectionState(app, "key", new ComponentConfig()).isDataCollectionEnabled();
    }

    @Test
    public void storedPreferenceWinsOverMetaData() {
        // Both directions are checked, so a constant result can't pass.
        assertFalse(dataCollection(false, true));
        assertTrue(dataCollection(true, false));
    }

    @Test
    public void metaDataIsReadWhenNothingIsStored() {
        assertFalse(dataCollection(null, false));
    }

    @Test
    public void enabledWhenNeitherSetsIt() {
        assertTrue(dataCollection(null, null));
    }
}
