// Stand-in for the consent SDK's form (not served by any registry here): load() succeeds at once, and
// show() opens a plain dialog whose two buttons store the choice.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;

public final class ConsentForm {
    private final Context context;
    private final ConsentFormListener listener;

    private ConsentForm(Builder builder) {
        context = builder.context;
        listener = builder.listener;
    }

    public void load() {
        listener.onConsentFormLoaded();
    }

    public void show() {
        new AlertDialog.Builder(context).setTitle("Ad consent")
                .setPositiveButton("Personalized", (dialog, which) -> choose(ConsentStatus.PERSONALIZED))
                .setNegativeButton("Non-personalized", (dialog, which) -> choose(ConsentStatus.NON_PERSONALIZED))
                .setCancelable(false).show();
        listener.onConsentFormOpened();
    }

    private void choose(ConsentStatus status) {
        ConsentInformation.getInstance(context).setConsentStatus(status);
        listener.onConsentFormClosed(status, false);
    }

    public static final class Builder {
        private final Context context;
        private ConsentFormListener listener;

        /**
         * The privacy URL is ignored here, while the real Builder keeps it for the form; the two
         * ads-option methods likewise record nothing.
         */
        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
