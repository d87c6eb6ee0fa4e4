/*
 * Forwards a tap on the copy handle to the sticker's gesture listener as a duplicate request; with
 * no listener the tap does nothing.
 */
package com.beldarex.mesh;

import android.view.View;

class DuplicateClickListener implements View.OnClickListener {
    final StickerView stickerView;

    DuplicateClickListener(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void onClick(View view) {
        if (this.stickerView.listener != null) {
            this.stickerView.listener.onDuplicate(this.stickerView);
        }

    }
}
