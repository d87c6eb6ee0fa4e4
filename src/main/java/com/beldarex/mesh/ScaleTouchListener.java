/*
 * Handles drags on a sticker's zoom handle. On down it records the touch point and the sticker's
 * laid-out size. On a single-finger move it turns the drag into a scale ratio and multiplies it
 * into the sticker's cumulative scaleFactor. It then updates the view scale, the mesh, the anchor
 * radius and the handle sizes to match. State is shared through StickerView fields: the down, up
 * and pointer-up cases write them and the move case reads them.
 */
package com.beldarex.mesh;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.et.tattoo.on.my.photo.piercingphoto.R;

/**
 * Resizes the sticker as the zoom handle is dragged.
 */
class ScaleTouchListener implements View.OnTouchListener {
    final StickerView stickerView;

    ScaleTouchListener(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        int pointerIndex = event.getActionIndex();
        int pointerId = event.getPointerId(pointerIndex);
        RelativeLayout layout = (RelativeLayout)v.getParent();
        float width;
        float height;
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // These are handle-local coordinates; the move case subtracts them from the
                // current point to get the drag distance.
                this.stickerView.touchX = event.getX();
                this.stickerView.touchY = event.getY();
                // This is the base size the move case divides by. getWidth is the laid-out size
                // and is not changed by setScaleX.
                this.stickerView.parentWidth = layout.getWidth();
                this.stickerView.parentHeight = layout.getHeight();
                break;
            case MotionEvent.ACTION_UP:
                this.stickerView.touchX = event.getX();
                this.stickerView.touchY = event.getY();
                this.stickerView.parentWidth = this.stickerView.getWidth();
                this.stickerView.parentHeight = this.stickerView.getHeight();
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_POINTER_DOWN:
            default:
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() <= 1) {
                    float[] rawDxy = new float[]{event.getX() - this.stickerView.touchX, event.getY() - this.stickerView.touchY};
                    // Maps the drag through the handle's own transform matrix, so the offset
                    // follows that view's rotation and scale.
                    Matrix matrix = v.getMatrix();
                    matrix.mapVectors(rawDxy);
                    this.stickerView.meshDx = rawDxy[0];
                    this.stickerView.meshDy = rawDxy[1];
                    // Scale factor derived from how far the handle was dragged relative to the start size.
                    width = (layout.getWidth() + this.stickerView.meshDx) / this.stickerView.parentWidth;
                    height = (layout.getHeight() + this.stickerView.meshDy) / this.stickerView.parentHeight;
                    // Example: a 200 by 200 sticker dragged by 20 in each direction gives 220 /
                    // 200 = 1.1 per axis, so the scale is 1.1 * 1.1 = 1.21.
                    float scale = width * height;
                    float scaleMargin = this.stickerView.context.getResources().getDimension(R.dimen.svalue41) * 2.0F;
                    float newScaleW = layout.getWidth() * this.stickerView.scaleFactor * scale - scaleMargin * scale;
                    float newScaleH = layout.getHeight() * this.stickerView.scaleFactor * scale - scaleMargin * scale;
                    // The step is rejected, with the event still consumed, unless the new width
                    // and height, after removing both margins, each exceed the minimum dimension.
                    if (!(newScaleW > this.stickerView.context.getResources().getDimension(R.dimen.svalue20)) || !(newScaleH > this.stickerView.context.getResources().getDimension(R.dimen.svalue20))) {
                        return true;
                    }

                    this.stickerView.scaleFactor *= scale;
                    // Clamped to the sticker's minScale..maxScale range, which defaults to 0 to
                    // 100.
                    this.stickerView.scaleFactor = Math.max(this.stickerView.minScale, Math.min(this.stickerView.scaleFactor, this.stickerView.maxScale));
                    this.stickerView.setScaleX(this.stickerView.scaleFactor);
                    this.stickerView.setScaleY(this.stickerView.scaleFactor);
                    this.stickerView.invalidate();
                    this.stickerView.meshView.setScaleFactor(this.stickerView.scaleFactor);
                    // Dividing by scaleFactor keeps the anchor radius the same size on screen as
                    // the sticker grows or shrinks.
                    this.stickerView.meshView.setAnchorRadius((this.stickerView.context.getResources().getDimension(R.dimen.svalue10) / this.stickerView.scaleFactor));
                    // The step ratio goes in as adjustMesh's oldScale argument and the cumulative
                    // factor as newScale.
                    this.stickerView.adjustMesh(this.stickerView.meshView, scale, this.stickerView.scaleFactor, this.stickerView.context);
                    // Counter-scales the handles so they keep their on-screen size.
                    this.stickerView.resizeHandles(this.stickerView.scaleFactor, this.stickerView.context);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() >= 2) {
                    // When one finger lifts while two are down, the reference point moves to the
                    // pointer at index 1, so the next move measures from it.
                    this.stickerView.touchX = event.getX(1);
                    this.stickerView.touchY = event.getY(1);
                }
        }

        return true;
    }
}
