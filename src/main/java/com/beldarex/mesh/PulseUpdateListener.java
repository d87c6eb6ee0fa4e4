/*
 * Animator listener that copies each animated int into MeshEraserView.pulseRadius and calls
 * invalidate, so every frame of the pulse redraws with the new radius.
 */
package com.beldarex.mesh;

import android.animation.ValueAnimator;

/**
 * Shrinks the brush circle of MeshEraserView as the pulse animation runs.
 */
class PulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final MeshEraserView view;

    PulseUpdateListener(MeshEraserView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.view.pulseRadius = (Integer) animation.getAnimatedValue();
        this.view.invalidate();
    }
}
