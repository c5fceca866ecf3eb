package welrario.all.language.translator.free;

import android.util.Log;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

/**
 * Consent form callbacks for the home activity. As soon as the form finishes loading it is shown
 * through the activity's consentForm; the status on close and any load error are only logged.
 */
class ConsentFormCallback extends ConsentFormListener {
    final HomeActivity activity;

    ConsentFormCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormLoaded() {
        // activity.consentForm must already be assigned by the time loading completes.
        activity.consentForm.show();
    }

    @Override
    public void onConsentFormOpened() {
    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus,
                                    Boolean userPrefersAdFree) {
        Log.d("Consent", "Status : " + consentStatus);
    }

    @Override
    public void onConsentFormError(String errorDescription) {
        Log.e("Error", errorDescription);
    }
}
