/*
 * Removes the fixed aspect-ratio lock from Editor_Portion's crop view so the crop frame can be
 * resized freely.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import android.view.View;

class FreeAspectListener implements View.OnClickListener {
    final Editor_Portion portion;

    FreeAspectListener(Editor_Portion portion) {
        this.portion = portion;
    }

    @Override
    public void onClick(View view) {
        portion.cropImageView.setFixedAspectRatio(false);
    }
}
