package welrario.all.language.translator.free;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

final class AppGlobals {
    /** The interstitial counter: one counted action in four shows an ad. */
    static int inputType = 2;
    static String adTestDeviceId = "";
    /** The text size in sp. */
    static int selectedIndex = 18;
    /** The rows that Favoritectivity lists, in the order of its adapter. */
    static ArrayList<FavoriteItem> favoriteItems = new ArrayList<>();

    private AppGlobals() {
    }

    /**
     * An ad request as TranslateActivity builds its own: "npa"="1" with non-personalized consent.
     */
    static AdRequest adRequest(Context context) {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.addTestDevice(adTestDeviceId).build();
    }
}
