/*
 * Ends the crop screen by appending the chosen region to the image path and returning that path to
 * the caller as the result.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.view.View;

class CropDoneClickListener implements View.OnClickListener {
    final Editor_Portion portion;

    CropDoneClickListener(Editor_Portion portion) {
        this.portion = portion;
    }

    @Override
    public void onClick(View view) {
        RectF actualCropRect = this.portion.cropImageView.getActualCropRect();
        // Crop rectangle as fractions of the bitmap size
        float cx = actualCropRect.left / this.portion.bitmap.getWidth();
        float cy = actualCropRect.top / this.portion.bitmap.getHeight();
        float cw = actualCropRect.width() / this.portion.bitmap.getWidth();
        float ch = actualCropRect.height() / this.portion.bitmap.getHeight();
        // The format is path:x:y:w:h. For example, a 500x400 crop at (100,200) on a 1000x800
        // bitmap gives path:0.1:0.25:0.5:0.5.
        this.portion.imagePath = this.portion.imagePath + ":" + cx + ":" + cy + ":" + cw + ":" + ch;
        Intent intent = new Intent();
        intent.putExtra("imagePath", this.portion.imagePath);
        // The result carries the path under the "imagePath" extra.
        this.portion.setResult(Activity.RESULT_OK, intent);
        this.portion.finish();
    }
}
