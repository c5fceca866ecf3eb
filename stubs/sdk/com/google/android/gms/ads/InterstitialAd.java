// Stand-in for the Mobile Ads SDK's interstitial (not served by any registry here): a load succeeds
// at once, and show() opens a plain dialog labelled "Ad".
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // Opens the dialog even if isLoaded() is false, whereas the SDK shows nothing.
        loaded = false;
        new AlertDialog.Builder(context).setTitle("Ad").setMessage(adUnitId)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
