/*
 * Final screen: Glide loads the image at the "path" extra into the preview, ShareClickListener
 * handles sharing, AdsLoadTask fills the more-apps grid and an interstitial loads with
 * ShareAdListener attached.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

/**
 * Share screen: shows the saved image (extra "path"), shares it through a chooser and lists more
 * apps.
 */
public class Editor_Share extends AppCompatActivity {
    String imagePath;
    GridView adsView;
    com.more.apps.ads.AdsAdapter adsAdapter;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_share);
        getSupportActionBar().hide();
        imagePath = getIntent().getStringExtra("path");
        Glide.with(this).load(imagePath).into((ImageView) findViewById(R.id.ivShareImage));
        findViewById(R.id.btnShare).setOnClickListener(new ShareClickListener(this));
        adsView = findViewById(R.id.adsView);
        // execute runs the task asynchronously, so adsView may still be empty when onCreate
        // returns.
        new AdsLoadTask(this).execute();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
        // The listener is set before loadAd so it receives the events of this load.
        interstitialAd.setAdListener(new ShareAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * A content:// URI for the file, served by the app's FileProvider.
     */
    public static Uri getUriForFile(Context context, File file) {
        // The authority is the package name plus ".fileprovider"; it must match the provider's
        // declared authority, and a file outside the provider's configured paths makes the call
        // throw.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
