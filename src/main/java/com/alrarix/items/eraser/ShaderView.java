/*
 * Draws a magnified circle near the top of the view from a paint the caller supplies, then a white
 * outline and a smaller white circle that shows the brush size. updateShader stores all drawing
 * state in fields and invalidates; onDraw only reads those fields, so the loupe changes only after
 * a call to updateShader. Until the first call shaderPaint is null and nothing is drawn.
 */
package com.alrarix.items.eraser;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The loupe shown while erasing: a full-width overlay that draws a magnified circle in its top
 * left or top right corner. MeshEraserView supplies the shader through updateShader. The view is
 * not clickable, so touches pass through to the editor below.
 */
public class ShaderView extends View {
    /** Loupe radius, and the distance of its centre from the top and side edges, in dp. */
    private static final float LOUPE_RADIUS_DP = 75.0F;

    private Paint shaderPaint;
    private int brushRadius;
    private boolean show;
    private boolean left = true;
    private boolean mirrored;
    private float rotation;
    private Paint outlinePaint;
    private Paint brushPaint;

    public ShaderView(Context context) {
        super(context);
        this.init();
    }

    public ShaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    private void init() {
        // Density converts dp to pixels, so the 2dp outline and the 1dp brush stroke look the same
        // on every screen; at density 3 they are 6 px and 3 px.
        float density = this.getResources().getDisplayMetrics().density;
        this.outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.outlinePaint.setStyle(Paint.Style.STROKE);
        this.outlinePaint.setStrokeWidth(2.0F * density);
        this.outlinePaint.setColor(Color.WHITE);
        this.brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.brushPaint.setStyle(Paint.Style.STROKE);
        this.brushPaint.setStrokeWidth(1.0F * density);
        this.brushPaint.setColor(Color.WHITE);
    }

    /**
     * Stores what the next draw shows and invalidates. shaderPaint must map the touch point to the
     * loupe centre: (75dp, 75dp) when left, else (width - 75dp, 75dp). rotation is in degrees and
     * brushRadius in pixels. show false hides the loupe.
     */
    public void updateShader(Paint shaderPaint, int brushRadius, boolean show, boolean left, boolean mirrored, float rotation) {
        this.shaderPaint = shaderPaint;
        this.brushRadius = brushRadius;
        this.show = show;
        this.left = left;
        this.mirrored = mirrored;
        this.rotation = rotation;
        this.invalidate();
    }

    /**
     * The magnified content is rotated, and flipped when mirrored, about the loupe centre; the
     * outline and the brush circle are drawn unrotated on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!this.show || this.shaderPaint == null) {
            return;
        }
        // Recomputed on each draw from the constant; at density 2 the radius is 150 px and the
        // centre is (150, 150) on the left or (width - 150, 150) on the right.
        float radius = LOUPE_RADIUS_DP * this.getResources().getDisplayMetrics().density;
        float cx = this.left ? radius : this.getWidth() - radius;
        float cy = radius;
        // save and restore bracket the rotation and flip so that only the magnified content is
        // transformed and the canvas is back to normal for the outline and brush circle.
        canvas.save();
        canvas.rotate(this.rotation, cx, cy);
        if (this.mirrored) {
            // Scaling x by -1 about (cx, cy) flips the content horizontally while the circle stays
            // in the same place.
            canvas.scale(-1.0F, 1.0F, cx, cy);
        }
        canvas.drawCircle(cx, cy, radius, this.shaderPaint);
        canvas.restore();
        canvas.drawCircle(cx, cy, radius, this.outlinePaint);
        // brushRadius is used as given, in pixels, with no density scaling, and shares the loupe
        // centre.
        canvas.drawCircle(cx, cy, this.brushRadius, this.brushPaint);
    }
}
