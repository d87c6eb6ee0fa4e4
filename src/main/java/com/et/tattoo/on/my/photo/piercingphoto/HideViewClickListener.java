/*
 * Makes the Editor_Slash overlay view invisible on click; its layout space stays reserved because
 * GONE is not used.
 */
package com.et.tattoo.on.my.photo.piercingphoto;

import android.view.View;

class HideViewClickListener implements View.OnClickListener {
    final Editor_Slash slash;

    HideViewClickListener(Editor_Slash editorSlash) {
        this.slash =  editorSlash;
    }

    @Override
    public void onClick(View view) {
        this.slash.overlayView.setVisibility(View.INVISIBLE);
    }
}
