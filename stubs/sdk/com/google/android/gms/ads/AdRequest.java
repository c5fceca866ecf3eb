// Stand-in for the Mobile Ads SDK's AdRequest (not served by any registry here): it only carries
// what the app puts in it.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    public final Bundle networkExtras;

    AdRequest(Bundle networkExtras) {
        this.networkExtras = networkExtras;
    }

    public static final class Builder {
        private final Bundle extras = new Bundle();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            // Merges every bundle into one and ignores adapterClass, which the SDK keys its extras
            // by.
            extras.putAll(networkExtras);
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(extras);
        }
    }
}
