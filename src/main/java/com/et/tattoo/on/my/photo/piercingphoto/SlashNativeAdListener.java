/*
 * Puts a newly loaded native ad into the Editor_Slash fl_adplaceholder frame, using the
 * ad_unified_275 layout filled by populateNativeAdView.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class SlashNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Editor_Slash slash;

    SlashNativeAdListener(Editor_Slash editorSlash) {
        this.slash = editorSlash;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The earlier ad is destroyed before the new one is stored, so only one native ad is kept.
        if (slash.nativeAd != null) {
            slash.nativeAd.destroy();
        }
        slash.nativeAd = unifiedNativeAd;
        FrameLayout frameLayout = slash.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) slash.getLayoutInflater().inflate(R.layout.ad_unified_275, null);
        slash.populateNativeAdView(unifiedNativeAd, adView);
        // Removing the old views first keeps a single ad view in the frame.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
