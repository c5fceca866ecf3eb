/*
 * Works out once, when an instance is built, whether data collection is on, and keeps that answer
 * in an atomic flag that isDataCollectionEnabled reads. The constructor derives a device-protected
 * context and opens a private preferences file named after persistenceKey. readDefaultEnabled uses
 * both of those fields, so their assignments must stay ahead of the flag's creation. A stored
 * preference wins, then the app manifest meta-data entry, and otherwise the result is true.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.config.ComponentConfig;

import java.util.concurrent.atomic.AtomicBoolean;

public class DataCollectionState {

  /**
   * Set once in the constructor from readDefaultEnabled and returned unchanged by
   * isDataCollectionEnabled.
   */
  private final AtomicBoolean dataCollectionEnabled;
  private final Context appContext;
  private final ComponentConfig config;
  private final SharedPreferences preferences;

  public DataCollectionState(Context context, String persistenceKey, ComponentConfig config) {
    this.appContext = toDeviceProtectedContext(context);
    this.preferences =
        context.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
    this.config = config;
    this.dataCollectionEnabled = new AtomicBoolean(this.readDefaultEnabled());
  }

  private static Context toDeviceProtectedContext(Context context) {
    // On API 24 (N) and later, a context that is not already device-protected is replaced by its
    // device-protected counterpart; older versions, or a context that already is device-protected,
    // are returned as they are.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !ContextCompat.isDeviceProtectedStorage(context)
        ? ContextCompat.createDeviceProtectedStorageContext(context)
        : context;
  }

  /**
   * Returns persisted data collection kill switch value or meta data value if persisted value is
   * not defined.
   */
  private boolean readDefaultEnabled() {
    // The preference is checked first so a stored value overrides whatever the manifest declares.
    if (this.preferences.contains("firebase_data_collection_default_enabled")) {
      return this.preferences.getBoolean("firebase_data_collection_default_enabled", true);
    }

    try {
      PackageManager pm = this.appContext.getPackageManager();
      // A null PackageManager, null application info or missing meta-data all skip to the final
      // default of true.
      if (pm != null) {
        // GET_META_DATA is needed for appInfo.metaData to be filled in at all.
        ApplicationInfo appInfo =
            pm.getApplicationInfo(this.appContext.getPackageName(), PackageManager.GET_META_DATA);
        if (appInfo != null
            && appInfo.metaData != null
            && appInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
          return appInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      // Fall back to the default below
    }

    // Reached when neither source holds the key or the package lookup throws
    // NameNotFoundException, so collection defaults to enabled.
    return true;
  }

  public boolean isDataCollectionEnabled() {
    return this.dataCollectionEnabled.get();
  }

}
