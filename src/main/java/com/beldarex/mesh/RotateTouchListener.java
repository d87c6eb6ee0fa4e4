/*
 * Handles drags on a sticker's rotate handle. On down it records the sticker's screen center and
 * the offset between its current rotation and the finger's angle. On each move it sets the
 * rotation to the finger's angle plus that offset, then snaps near 0, 90 and 180 degrees. The
 * gesture state lives in StickerView fields, so each move depends on the values the preceding down
 * wrote, and each stage also notifies the gesture listener.
 */
package com.beldarex.mesh;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns the sticker as the rotate handle is dragged around its center.
 */
class RotateTouchListener implements View.OnTouchListener {
    final StickerView stickerView;

    RotateTouchListener(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        // The handle's parent is the sticker itself; disallowing interception keeps ancestor views
        // from taking over the drag.
        StickerView parent = (StickerView)v.getParent();
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }

                if (this.stickerView.listener != null) {
                    this.stickerView.listener.onRotateDown(this.stickerView);
                }

                Rect r = new Rect();
                ((View)v.getParent()).getGlobalVisibleRect(r);
                // The global visible rect and the raw event coordinates are both in screen space,
                // so the angle is measured in one frame.
                this.stickerView.centerX = r.exactCenterX();
                this.stickerView.centerY = r.exactCenterY();
                this.stickerView.startRotation = ((View)v.getParent()).getRotation();
                // This is the angle of the vector from the finger to the center, in degrees within
                // (-180, 180]. For center (500,500) and touch (600,500), atan2(0, -100) gives 180.
                this.stickerView.startAngle = Math.atan2(this.stickerView.centerY - event.getRawY(), this.stickerView.centerX - event.getRawX()) * 180.0D / Math.PI;
                // Storing the offset keeps the first move from jumping. With a start rotation of
                // 30 and a start angle of 180, the offset is -150.
                this.stickerView.angleOffset = this.stickerView.startRotation - this.stickerView.startAngle;
                break;
            case MotionEvent.ACTION_UP:

                if (this.stickerView.listener != null) {
                    this.stickerView.listener.onRotateUp(this.stickerView);
                }
                break;
            case MotionEvent.ACTION_MOVE:

                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }

                if (this.stickerView.listener != null) {
                    this.stickerView.listener.onRotateMove(this.stickerView);
                }

                this.stickerView.currentAngle = Math.atan2(this.stickerView.centerY - event.getRawY(), this.stickerView.centerX - event.getRawX()) * 180.0D / Math.PI;
                // Continuing the example, moving the finger to (500,400) gives atan2(100, 0) = 90,
                // so the rotation becomes 90 - 150 = -60. The sum is not wrapped into any range.
                float rotation = (float)(this.stickerView.currentAngle + this.stickerView.angleOffset);
                ((View)v.getParent()).setRotation(rotation);
                ((View)v.getParent()).invalidate();
                ((View)v.getParent()).requestLayout();
                // Snap to 0, 90 and 180 degrees within a 5 degree tolerance.
                if (Math.abs(90.0F - Math.abs(rotation)) <= 5.0F) {
                    // The sign chooses the side: a rotation of 93 becomes 90, and -87 becomes -90.
                    if (rotation > 0.0F) {
                        rotation = 90.0F;
                    } else {
                        rotation = -90.0F;
                    }
                }

                if (Math.abs(0.0F - Math.abs(rotation)) <= 5.0F) {
                    if (rotation > 0.0F) {
                        rotation = 0.0F;
                    } else {
                        rotation = -0.0F;
                    }
                }

                if (Math.abs(180.0F - Math.abs(rotation)) <= 5.0F) {
                    if (rotation > 0.0F) {
                        rotation = 180.0F;
                    } else {
                        rotation = -180.0F;
                    }
                }

                ((View)v.getParent()).setRotation(rotation);
        }

        // Returning true consumes every event, so the handle keeps receiving the rest of the
        // gesture.
        return true;
    }
}
