/*
 * Reacts to a consent info update by asking the activity to show its consent form, but only when
 * the status is UNKNOWN. Known statuses do nothing, and update failures are just logged.
 */
package welrario.all.language.translator.free;

import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

class ConsentUpdateListener implements ConsentInfoUpdateListener {
    final HomeActivity activity;

    ConsentUpdateListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        if (consentStatus == ConsentStatus.UNKNOWN) {
            activity.showConsentForm();
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
        Log.e("ERROR", errorDescription);
    }
}
