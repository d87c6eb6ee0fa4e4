/*
 * On animation end, which Animator also signals after a cancel, clears the view's pulsing and
 * circleVisible flags and invalidates, so the next draw has no circle.
 */
package com.beldarex.mesh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Hides the brush circle once its pulse has shrunk to nothing.
 */
class PulseListener extends AnimatorListenerAdapter {
    final MeshEraserView view;

    PulseListener(MeshEraserView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.view.pulsing = false;
        this.view.circleVisible = false;
        this.view.invalidate();
    }
}
