/*
 * When the side panel is showing, moves it left by its right coordinate over 200 ms with an
 * accelerating curve, and posts SlideOutEndAction to run after the same 200 ms; exceptions are
 * printed and swallowed.
 */
package com.alrarix.makeup.salon;

import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

class SlideOutClickListener implements View.OnClickListener {
    final StickerController owner;

    SlideOutClickListener(StickerController owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        try {
            if (this.owner.sidePanel.getVisibility() == View.VISIBLE) {
                this.owner.sidePanel.animate().translationX(-this.owner.sidePanel.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                new Handler().postDelayed(new SlideOutEndAction(this), 200);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
