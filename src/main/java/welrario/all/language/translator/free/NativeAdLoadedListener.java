/*
 * When a native ad loads, inflates the ad_unified layout and fills it through
 * HomeActivity.populateNativeAd. It then makes that ad view the only child of the fl_adplaceholder
 * frame found inside the view given to the constructor.
 */
package welrario.all.language.translator.free;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener  {
    final HomeActivity activity;
    final View view;

    NativeAdLoadedListener(HomeActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        FrameLayout frameLayout = view.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        HomeActivity.populateNativeAd(activity, unifiedNativeAd, adView);
        // Clearing the frame first replaces any previously shown ad instead of stacking them.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
