/*
 * Turns raw touch events into a one-finger drag of the touched view and two-finger pinch steps,
 * both reported through the callback. onTouch dispatches on the masked action; drag and
 * onPointerUp share the anchor, the pinch baseline and the pinching flag with it. ACTION_DOWN
 * resets that state, ACTION_POINTER_DOWN starts a pinch, each move either reports a scale step or
 * drags, and ACTION_UP or ACTION_CANCEL resets again and reports the end.
 */
package com.alrarix.items.eraser.touch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drags a view with one finger and reports two-finger pinches as scale steps. Moving the view
 * itself is done here; scaling is left to the callback.
 */
public class MultiTouchListener implements View.OnTouchListener {
    /**
     * Finger distances at or below this many pixels are treated as zero, so no step is divided by
     * them.
     */
    private static final float MIN_DISTANCE = 1.0F;

    /**
     * Called without a null check, so it must not be null.
     */
    private final MultiTouchCallback callback;
    /** The drag anchor in the view's own coordinates. */
    private float lastX;
    private float lastY;
    /** Finger distance at the previous pinch step, or 0 when a new pinch baseline is needed. */
    private float previousDistance;
    /** True from the second finger down until only one finger is left. */
    private boolean pinching;

    /**
     * The context is not needed for the gesture maths; it is accepted to match the callers.
     */
    public MultiTouchListener(Context context, MultiTouchCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns this so the listener can be passed straight to view.setOnTouchListener.
     */
    public View.OnTouchListener attach(View view) {
        return this;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // getActionMasked drops the pointer index bits, so a second finger's down or up matches
        // the POINTER cases whichever finger it is.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.pinching = false;
                this.previousDistance = 0.0F;
                this.lastX = event.getX();
                this.lastY = event.getY();
                this.callback.onTouchDown(view);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    this.pinching = true;
                    // The baseline is taken as the second finger lands, so the first move of the
                    // pinch is measured against it.
                    this.previousDistance = distance(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.pinching) {
                    if (event.getPointerCount() >= 2) {
                        float distance = distance(event);
                        // Example: previous 200 px and now 220 px gives onScale(1.1). After a
                        // reset the baseline is 0, so that move only records a new baseline.
                        if (this.previousDistance > MIN_DISTANCE) {
                            this.callback.onScale(distance / this.previousDistance);
                        }
                        this.previousDistance = distance;
                    }
                } else {
                    // Also handles moves after a pinch has dropped back to one finger, since
                    // onPointerUp re-anchored the drag on that finger.
                    this.drag(view, event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                this.onPointerUp(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.pinching = false;
                this.previousDistance = 0.0F;
                this.callback.onTouchUp(view);
                break;
            default:
                break;
        }
        // Returning true for every event keeps the listener receiving the rest of the gesture.
        return true;
    }

    /**
     * Moves the view so the anchor stays under the finger. The local delta is mapped through the
     * view's matrix (rotation and scale, no translation) into the parent's coordinates. Example:
     * a view scaled by 2 and a local delta of (5, 0) moves 10 px right.
     */
    private void drag(View view, MotionEvent event) {
        // The anchor is not updated afterwards: the view moves with the finger, so the finger
        // stays at the same local point and the next delta is measured from there.
        float[] delta = {event.getX() - this.lastX, event.getY() - this.lastY};
        view.getMatrix().mapVectors(delta);
        view.setX(view.getX() + delta[0]);
        view.setY(view.getY() + delta[1]);
        this.callback.onTouchMove(view);
    }

    /**
     * Ends the pinch when one finger remains and re-anchors the drag on that finger, so the view
     * does not jump. With fingers still pinching, the next step only records a new baseline.
     */
    private void onPointerUp(MotionEvent event) {
        int upIndex = event.getActionIndex();
        // During ACTION_POINTER_UP the lifting pointer is still counted, hence the minus one. With
        // three fingers and one lifted, two remain and the pinch continues, but pointers 0 and 1
        // may now be different fingers, so the baseline is cleared.
        int remaining = event.getPointerCount() - 1;
        if (remaining >= 2) {
            this.previousDistance = 0.0F;
            return;
        }
        this.pinching = false;
        this.previousDistance = 0.0F;
        // With two pointers, the one that stays is index 1 when index 0 lifted, and index 0
        // otherwise.
        int keepIndex = upIndex == 0 ? 1 : 0;
        this.lastX = event.getX(keepIndex);
        this.lastY = event.getY(keepIndex);
    }

    /**
     * Distance between the first two pointers of event.
     */
    private static float distance(MotionEvent event) {
        // Only pointers 0 and 1 are measured; any further fingers do not affect the scale.
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
