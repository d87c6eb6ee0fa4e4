/*
 * Home screen and the start of the editing flow. The photo button opens the system picker;
 * onActivityResult copies the picked image to a private file, sends it to Editor_Portion and, when
 * the crop comes back, opens Editor_Main with the returned path. The same activity loads the
 * more-apps grid and a native ad, and its static fillAdView is also called by Editor_Creation.
 * Back opens an exit dialog instead of leaving at once.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import android.app.Dialog;
import android.content.Intent;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Home screen: pick a photo, My creations, rate, the publisher's page, the more-apps grid and a
 * native ad shown over the screen when one loads.
 */
public class Editor_Slash extends AppCompatActivity implements View.OnClickListener {
    GridView adsView;
    com.more.apps.ads.AdsAdapter adsAdapter;
    UnifiedNativeAd nativeAd;
    /**
     * Made visible in populateNativeAdView, so it is only shown by this class after an ad has
     * loaded.
     */
    View overlayView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_slash);
        getSupportActionBar().hide();
        adsView = findViewById(R.id.adsView);
        overlayView = findViewById(R.id.overlayView);
        overlayView.setOnClickListener(new HideLayoutClickListener(this));
        findViewById(R.id.btnOverlayClose).setOnClickListener(new HideViewClickListener(this));
        findViewById(R.id.btnPickPhoto).setOnClickListener(this);
        findViewById(R.id.btnMyCreations).setOnClickListener(this);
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

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnPickPhoto) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            // Request code 1 tells onActivityResult that this result is the gallery pick.
            startActivityForResult(intent, 1);
        } else if (view.getId() == R.id.btnMyCreations) {
            startActivity(new Intent(this, Editor_Creation.class));
        }
    }

    /**
     * Request 1 is the gallery pick: the picked stream is copied to PiercingApp.cropImageFileName
     * in the app's files and cropped in Editor_Portion (request 2), whose result opens the editor.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or missing data ends the flow for both requests, and nothing further
        // is started.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1 && data.getData() != null) {
            // Copying into the app's own files gives the crop screen a plain file path instead of
            // a content URI; the same name is reused, so each pick overwrites the last one.
            File file = new File(getFilesDir(), PiercingApp.cropImageFileName);
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop; each pass writes
                // only the n bytes just read.
                for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If opening, reading or writing fails, the crop screen is not started.
                return;
            }
            Intent intent = new Intent(this, Editor_Portion.class);
            intent.putExtra("imagePath", file.getPath());
            startActivityForResult(intent, 2);
        } else if (requestCode == 2) {
            Intent intent = new Intent(this, com.alrarix.makeup.salon.Editor_Main.class);
            // The crop screen returns the path extra, and it is handed on unchanged to the editor.
            intent.putExtra("imagePath", data.getStringExtra("imagePath"));
            startActivity(intent);
        }
    }

    /**
     * Fills the ad view's headline and body and shows the overlay that holds the ad slot.
     */
    void populateNativeAdView(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        fillAdView(unifiedNativeAd, adView);
        unifiedNativeAd.getVideoController().setVideoLifecycleCallbacks(new SlashVideoCallbacks(this));
        // Shown only after fillAdView has bound the ad, so the overlay does not appear with empty
        // ad text.
        overlayView.setVisibility(View.VISIBLE);
    }

    /**
     * Puts the ad's headline and body into the ad view's ad_headline and ad_body.
     */
    static void fillAdView(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        // setNativeAd comes last, after the headline and body views are registered and filled.
        adView.setNativeAd(unifiedNativeAd);
    }

    @Override
    public void onBackPressed() {
        // A new dialog is built on every back press, and super.onBackPressed is not called, so
        // back alone never closes this screen.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.findViewById(R.id.btnExitYes).setOnClickListener(new ExitClickListener(this));
        dialog.findViewById(R.id.btnExitClose).setOnClickListener(new CloseClickListener(this));
        dialog.findViewById(R.id.btnExitNo).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.show();
    }
}
