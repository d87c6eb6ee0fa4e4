/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no Maven registry
 * serves and which needs Google Play services and a network. It never fills an ad on its own and
 * makes no network calls: loads report "no fill" to the ad listener.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

/** A native ad's assets. Only a caller (a test) creates one; the stand-in's loaders never do. */
public class UnifiedNativeAd {
    private final String headline;
    private final String body;
    private final VideoController videoController = new VideoController();
    private boolean destroyed = false;

    /**
     * The SDK's UnifiedNativeAd is abstract with no public constructor; this one lets tests build
     * an ad directly.
     */
    public UnifiedNativeAd(String headline, String body) {
        this.headline = headline;
        this.body = body;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public void destroy() {
        destroyed = true;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
