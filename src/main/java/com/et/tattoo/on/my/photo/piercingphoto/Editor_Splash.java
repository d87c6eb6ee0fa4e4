/*
 * Launch screen that starts the ads SDK, loads an interstitial, listens for connectivity changes
 * and, after a fixed delay, runs SplashProgressRunnable. The Start button's listener leads onward,
 * and afterNavigation shows the interstitial if it is ready.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Launcher screen: a progress view first, then the content with the Start button.
 */
public class Editor_Splash extends AppCompatActivity {
    View progressView, contentView;
    private InterstitialAd interstitialAd;
    private SplashReceiver splashReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_splash);
        getSupportActionBar().hide();
        progressView = findViewById(R.id.progressView);
        contentView = findViewById(R.id.contentView);
        findViewById(R.id.btnStart).setOnClickListener(new SplashStartClickListener(this));
        MobileAds.initialize(this, new SplashInitListener(this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        splashReceiver = new SplashReceiver(this);
        // Registered here and unregistered in onDestroy; the two must stay paired, because
        // unregistering a receiver that was never registered throws.
        registerReceiver(splashReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Posted to the main looper, the runnable runs 2000 ms after onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashProgressRunnable(this), 2000);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(splashReceiver);
        super.onDestroy();
    }

    /**
     * Shows the interstitial, if one has loaded, once the next screen has been requested.
     */
    void afterNavigation() {
        // isLoaded guards show, so a slow or failed load simply skips the ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
