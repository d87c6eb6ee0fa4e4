/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no Maven registry
 * serves and which needs Google Play services and a network. It never fills an ad on its own and
 * makes no network calls: loads report "no fill" to the ad listener.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Loads native ads; the stand-in has none, so every load ends in onAdFailedToLoad. */
public class AdLoader {
    private final AdListener adListener;

    AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public static class Builder {
        private AdListener adListener;

        /**
         * Context and ad unit id are ignored here, while the SDK uses them to request ads for that
         * unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        /** The listener would receive a filled ad; the stand-in never calls it. */
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
