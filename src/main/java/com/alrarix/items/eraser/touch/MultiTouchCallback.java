package com.alrarix.items.eraser.touch;

import android.view.View;

/**
 * Receives the gestures that MultiTouchListener recognises on the view it is attached to.
 */
public interface MultiTouchCallback {

    /**
     * The first finger went down on view.
     */
    void onTouchDown(View view);

    /**
     * view has just been dragged by one finger.
     */
    void onTouchMove(View view);

    /**
     * The last finger went up, or the gesture was cancelled.
     */
    void onTouchUp(View view);

    /**
     * A pinch changed the finger distance by this factor since the previous step, for example
     * 1.1 when the fingers moved 10% apart. Steps multiply, so the total is their product.
     */
    void onScale(float scaleStep);
}
