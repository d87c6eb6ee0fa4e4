package com.et.tattoo.on.my.photo.piercingphoto;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Home screen: pick a photo, My creations, rate, the publisher's page, the more-apps grid and a
 * native ad shown over the screen when one loads.
 */
public class Editor_Slash extends AppCompatActivity {
    GridView adsView;
    com.more.apps.ads.AdsAdapter adsAdapter;
    UnifiedNativeAd nativeAd;
    View overlayView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_slash);
        getSupportActionBar().hide();
        adsView = (GridView) findViewById(R.id.adsView);
        overlayView = findViewById(R.id.overlayView);
        overlayView.setOnClickListener(new HideLayoutClickListener(this));
        findViewById(R.id.btnOverlayClose).setOnClickListener(new HideViewClickListener(this));
        findViewById(R.id.btnRate).setOnClickListener(new RateAppClickListener(this));
        findViewById(R.id.btnMoreApps).setOnClickListener(new PlayStoreClickListener(this));
        new SlashAdsLoadTask(this).execute();
        MobileAds.initialize(this, new SlashInitListener(this));
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.ads_native))
                .forUnifiedNativeAd(new SlashNativeAdListener(this))
                .withAdListener(new SlashAdListener(this))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills the ad view's headline and body and shows the overlay that holds the ad slot.
     */
    void populateNativeAdView(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        adView.setNativeAd(unifiedNativeAd);
        unifiedNativeAd.getVideoController().setVideoLifecycleCallbacks(new SlashVideoCallbacks(this));
        overlayView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.findViewById(R.id.btnExitYes).setOnClickListener(new ExitClickListener(this));
        dialog.findViewById(R.id.btnExitClose).setOnClickListener(new CloseClickListener(this));
        dialog.findViewById(R.id.btnExitNo).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.show();
    }
}
