/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no Maven registry
 * serves and which needs Google Play services and a network. It never fills an ad on its own and
 * makes no network calls: loads report "no fill" to the ad listener.
 */
package com.google.android.gms.ads.initialization;

/** Status handed to OnInitializationCompleteListener; the stand-in has no adapters to report. */
public class InitializationStatus {
}
