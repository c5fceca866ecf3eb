/*
 * Static ad helpers and state shared by the translator's screens. Every request comes from
 * adRequest, so banners, native ads and interstitials all carry the test device and, under
 * non-personalized consent, the npa extra. actionCount is one counter for every screen that calls
 * countAction, so actions on different screens advance the same interstitial cadence.
 * favoriteItems is the list Favoritectivity refills and binds its adapter to.
 */
package welrario.all.language.translator.free;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

final class AppGlobals {
    /** The interstitial counter: one counted action in four shows an ad. */
    static int actionCount = 2;
    /**
     * Passed to addTestDevice on every request adRequest builds.
     */
    static String adTestDeviceId = "";
    /** The text size in sp. */
    static int textSize = 18;
    /** The rows that Favoritectivity lists, in the order of its adapter. */
    static ArrayList<FavoriteItem> favoriteItems = new ArrayList<>();

    private AppGlobals() {
    }

    /** An ad request for the test device, with "npa"="1" under non-personalized consent. */
    static AdRequest adRequest(Context context) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Consent is read at each call, so a choice made in the consent form applies to the next
        // request.
        if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.addTestDevice(adTestDeviceId).build();
    }

    /** Adds a loaded banner of the given size to the container. */
    static AdView addBanner(Context context, ViewGroup container, AdSize size) {
        // A new view each call, returned so the caller can attach a listener, as HomeActivity
        // does.
        AdView adView = new AdView(context);
        adView.setAdUnitId(context.getString(R.string.admob_banner));
        adView.setAdSize(size);
        adView.loadAd(adRequest(context));
        container.addView(adView);
        return adView;
    }

    /** Loads one native ad for a dialog. */
    static void loadNativeAd(Context context, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener,
                             AdListener adListener) {
        new AdLoader.Builder(context, context.getString(R.string.admob_native))
                .forUnifiedNativeAd(listener).withAdListener(adListener)
                .build().loadAd(adRequest(context));
    }

    /**
     * Counts one action by the rule TranslateActivity.showInterstitialIfDue describes: at 4 the ad
     * is loaded, at 5 it shows if it has loaded and the count starts again at 2.
     */
    static void countAction(InterstitialAd interstitialAd, Runnable loadAd) {
        // Trace from 2: the calls move it to 3 and 4, the call at 4 starts a load and moves to 5,
        // and the call at 5 shows a loaded ad and resets to 2, so every fourth call can show one.
        if (actionCount == 5) {
            actionCount = 2;

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } else {
            if (actionCount == 4) {
                loadAd.run();
            }
            actionCount = actionCount + 1;
        }
    }
}
