/*
 * Shows a newly loaded native ad on the Editor_Creation screen by inflating the ad_unified_188
 * layout, filling it through populateNativeAdView, and placing it in the fl_adplaceholder frame.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class CreationNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Editor_Creation creation;

    CreationNativeAdListener(Editor_Creation editorCreation) {
        this.creation = editorCreation;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The earlier ad is destroyed before the reference is replaced, so the screen holds only
        // one native ad at a time.
        if (this.creation.nativeAd != null) {
            this.creation.nativeAd.destroy();
        }
        this.creation.nativeAd = unifiedNativeAd;
        FrameLayout frameLayout = this.creation.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.creation.getLayoutInflater().inflate(R.layout.ad_unified_188, null);
        this.creation.populateNativeAdView(unifiedNativeAd, adView);
        // Clearing the frame first keeps repeated loads from stacking ad views.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
