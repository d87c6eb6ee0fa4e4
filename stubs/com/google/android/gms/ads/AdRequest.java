/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no Maven registry
 * serves and which needs Google Play services and a network. It never fills an ad on its own and
 * makes no network calls: loads report "no fill" to the ad listener.
 */
package com.google.android.gms.ads;

public class AdRequest {
    /** Error code for a request that completed but had no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
