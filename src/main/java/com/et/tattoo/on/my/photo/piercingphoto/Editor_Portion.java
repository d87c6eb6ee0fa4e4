/*
 * Crop screen that decodes the photo at imagePath at reduced size, shows it in CropImageView and
 * wires one listener per aspect-ratio button plus one for Done. Each listener is given this
 * activity, so it can reach cropImageView, bitmap and imagePath through its fields.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.edmodo.cropper.CropImageView;

/**
 * Crop screen: shows the picked photo in a crop box with aspect buttons; Done returns the box as
 * fractions of the photo appended to imagePath.
 */
public class Editor_Portion extends AppCompatActivity {
    CropImageView cropImageView;
    Bitmap bitmap;
    String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_portion);
        getSupportActionBar().hide();
        imagePath = getIntent().getStringExtra("imagePath");
        // Decoding against the screen size keeps the bitmap near display resolution instead of the
        // photo's full size.
        bitmap = decodeSampled(imagePath, PiercingApp.screenWidth, PiercingApp.screenHeight);
        cropImageView = findViewById(R.id.cropImageView);
        cropImageView.setImageBitmap(bitmap);
        findViewById(R.id.btnAspectFree).setOnClickListener(new FreeAspectListener(this));
        findViewById(R.id.btnAspect1x1).setOnClickListener(new AspectRatio1x1Listener(this));
        findViewById(R.id.btnAspect1x2).setOnClickListener(new AspectRatio1x2Listener(this));
        findViewById(R.id.btnAspect4x3).setOnClickListener(new AspectRatio4x3Listener(this));
        findViewById(R.id.btnAspect4x5).setOnClickListener(new AspectRatio4x5Listener(this));
        findViewById(R.id.btnAspect4x7).setOnClickListener(new AspectRatio4x7Listener(this));
        findViewById(R.id.btnAspect5x3).setOnClickListener(new AspectRatio5x3Listener(this));
        findViewById(R.id.btnAspect5x4).setOnClickListener(new AspectRatio5x4Listener(this));
        findViewById(R.id.btnAspect5x6).setOnClickListener(new AspectRatio5x6Listener(this));
        findViewById(R.id.btnAspect5x7).setOnClickListener(new AspectRatio5x7Listener(this));
        findViewById(R.id.btnAspect9x16).setOnClickListener(new AspectRatio9x16Listener(this));
        findViewById(R.id.btnAspect16x9).setOnClickListener(new AspectRatio16x9Listener(this));
        findViewById(R.id.btnCropDone).setOnClickListener(new CropDoneClickListener(this));
    }

    /**
     * Decodes the file with the largest power-of-two sample size that keeps it at least
     * reqWidth x reqHeight on one side.
     */
    public static Bitmap decodeSampled(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles while either side would still reach its target at the next step. Example: a
        // 4000x3000 photo for a 1080x1920 screen: 4000/2 = 2000 is at least 1080, giving 2; at the
        // next step 1000 and 750 both fall short, so the decode is about 2000x1500.
        while (options.outWidth / (sampleSize * 2) >= reqWidth || options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        // Must be turned off again, or the second decode would return no bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
