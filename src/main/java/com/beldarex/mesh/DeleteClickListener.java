/*
 * Starts deleting a sticker. It plays the hide animation on the mesh, hides the border and
 * handles, and notifies the gesture listener; DeleteAnimationListener removes the view when the
 * animation finishes.
 */
package com.beldarex.mesh;

import android.view.View;
import android.view.ViewGroup;

class DeleteClickListener implements View.OnClickListener {
    final StickerView stickerView;

    DeleteClickListener(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void onClick(View v) {
        // The parent is read before the animation starts, while the sticker is still attached to
        // it.
        final ViewGroup parent = (ViewGroup)this.stickerView.getParent();
        this.stickerView.hideAnimation.setAnimationListener(new DeleteAnimationListener(this, parent));
        this.stickerView.meshView.startAnimation(this.stickerView.hideAnimation);
        this.stickerView.setBorderVisibility(false);
        if (this.stickerView.listener != null) {
            this.stickerView.listener.onCancel();
        }

    }
}
