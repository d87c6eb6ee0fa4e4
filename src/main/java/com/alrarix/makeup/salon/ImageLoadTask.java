/*
 * Runs off the main thread, writes its result to the editor's canvasBitmap and then dismisses the
 * dialog; the dialog's dismiss listener reads canvasBitmap, so the field must be written before
 * dismiss.
 */
package com.alrarix.makeup.salon;

import android.app.ProgressDialog;
import android.graphics.Bitmap;

import com.et.tattoo.on.my.photo.piercingphoto.Editor_Portion;

/**
 * Loads the photo for the editor on its own thread. imagePath is "path:x:y:w:h", the crop box as
 * fractions of the photo; only that part is kept, scaled to fit the editor's screen area, so that
 * canvasBitmap has the canvas size. The dialog is dismissed when done, even if loading failed.
 */
class ImageLoadTask implements Runnable {
    final Editor_Main editor;
    private final String imagePath;
    private final ProgressDialog dialog;

    ImageLoadTask(Editor_Main editor, String imagePath, ProgressDialog dialog) {
        this.editor = editor;
        this.imagePath = imagePath;
        this.dialog = dialog;
    }

    public void run() {
        try {
            String[] parts = this.imagePath.split(":");
            // The photo is decoded with the screen size passed to decodeSampled before cropping.
            Bitmap photo = Editor_Portion.decodeSampled(parts[0], (int) this.editor.screenWidth, (int) this.editor.screenHeight);
            if (parts.length >= 5) {
                // Crop trace: a 1000x800 photo with "0.1:0.25:0.5:0.5" gives x 100, y 200, w 500,
                // h 400.
                int x = Math.round(Float.parseFloat(parts[1]) * photo.getWidth());
                int y = Math.round(Float.parseFloat(parts[2]) * photo.getHeight());
                // min keeps the crop inside the photo: x 800 and a width fraction of 0.5 give
                // min(500, 200) = 200.
                int w = Math.min(Math.round(Float.parseFloat(parts[3]) * photo.getWidth()), photo.getWidth() - x);
                int h = Math.min(Math.round(Float.parseFloat(parts[4]) * photo.getHeight()), photo.getHeight() - y);
                photo = Bitmap.createBitmap(photo, x, y, w, h);
            }
            // Fit scale: a 1080x1600 screen and a 500x400 crop give min(2.16, 4) = 2.16 and a
            // 1080x864 bitmap.
            float scale = Math.min(this.editor.screenWidth / photo.getWidth(), this.editor.screenHeight / photo.getHeight());
            this.editor.canvasBitmap = Bitmap.createScaledBitmap(photo, Math.round(photo.getWidth() * scale),
                    Math.round(photo.getHeight() * scale), true);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
        this.dialog.dismiss();
    }
}
