/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no Maven registry
 * serves and which needs Google Play services and a network. It never fills an ad on its own and
 * makes no network calls: loads report "no fill" to the ad listener.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad that the stand-in never loads, so isLoaded stays false and show does nothing. */
public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded = false;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Fails at once on the calling thread; the SDK requests an ad over the network and answers
     * later.
     */
    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
    }
}
