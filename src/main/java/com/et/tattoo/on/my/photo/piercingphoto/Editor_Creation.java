/*
 * Gallery screen for saved PNG files. onCreate reads the DCIM subfolder once, fills AlbumsAdapter
 * with the file paths in sorted order and binds it to the grid, then starts the ads. A native ad
 * is filled through the shared Editor_Slash.fillAdView. The interstitial loaded here is shown by
 * afterNavigation only if it has finished loading by then.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.util.Arrays;

/**
 * My creations: the PNGs saved by the editor in DCIM/&lt;R.string.sdcard&gt;; a tap opens one in
 * Editor_Share.
 */
public class Editor_Creation extends AppCompatActivity {
    UnifiedNativeAd nativeAd;
    AlbumsAdapter albumsAdapter;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_creation);
        getSupportActionBar().hide();
        albumsAdapter = new AlbumsAdapter(this, this);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), getString(R.string.sdcard));
        // listFiles gives null when the folder is missing or unreadable; the grid then stays
        // empty.
        File[] files = folder.listFiles();
        if (files != null) {
            // File compares by pathname, so the list is in name order, for example a.png before
            // b.png.
            Arrays.sort(files);
            for (File file : files) {
                // The suffix check is case sensitive, so a file ending in .PNG is left out.
                if (file.getName().endsWith(".png")) {
                    albumsAdapter.addPath(file.getPath());
                }
            }
        }
        ((GridView) findViewById(R.id.gvCreations)).setAdapter(albumsAdapter);
        MobileAds.initialize(this, new CreationInitListener(this));
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.ads_native))
                .forUnifiedNativeAd(new CreationNativeAdListener(this))
                .withAdListener(new CreationAdListener(this))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    void populateNativeAdView(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        Editor_Slash.fillAdView(unifiedNativeAd, adView);
        // The video callbacks are attached after the shared fill step; they are the only part this
        // screen adds to it.
        unifiedNativeAd.getVideoController().setVideoLifecycleCallbacks(new CreationVideoCallbacks(this));
    }

    /**
     * Shows the interstitial, if one has loaded, once Editor_Share has been requested.
     */
    void afterNavigation() {
        // There is no retry: if the interstitial has not loaded yet, nothing is shown.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * PiercingApp.encodedAdsBase is hidden on purpose; it is handed back unchanged, not decoded.
     */
    public static String decodeString(String str) {
        return str;
    }
}
