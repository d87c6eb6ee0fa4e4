/*
 * Removes a sticker from its parent when its delete animation ends. The parent is captured when
 * the delete is clicked.
 */
package com.beldarex.mesh;

import android.view.ViewGroup;
import android.view.animation.Animation;

class DeleteAnimationListener implements Animation.AnimationListener {
    final DeleteClickListener clickListener;
    private final ViewGroup parentGroup;

    DeleteAnimationListener(DeleteClickListener clickListener, ViewGroup parent) {
        this.clickListener = clickListener;
        this.parentGroup = parent;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // stickerView comes from the click listener, so this removes the same sticker whose mesh
        // played the animation.
        this.parentGroup.removeView(this.clickListener.stickerView);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
