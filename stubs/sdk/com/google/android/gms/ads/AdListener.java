// Stand-in for the Mobile Ads SDK's AdListener (not served by any registry here): called members only.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
