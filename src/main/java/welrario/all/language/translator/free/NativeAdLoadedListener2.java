/*
 * Once a unified native ad loads, inflates the ad layout through the owning adapter's activity and
 * has that activity fill it from the ad. The result goes into the placeholder of the dialog view
 * given at construction.
 */
package welrario.all.language.translator.free;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdLoadedListener2 implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final DeleteClickListener owner;
    final View view;

    NativeAdLoadedListener2(DeleteClickListener listener, View dialogView) {
        owner = listener;
        view = dialogView;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

        //show new native ad
        FrameLayout frameLayout = view.findViewById(R.id.fl_adplaceholder);

        // Inflated with a null parent, so the view has no layout params until addView attaches it
        // to the FrameLayout.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) owner.adapter.activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);

        owner.adapter.activity.populateNativeAdView(unifiedNativeAd, adView);

        // Clearing first makes a later load replace the previous ad instead of stacking a second
        // one in the placeholder.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
