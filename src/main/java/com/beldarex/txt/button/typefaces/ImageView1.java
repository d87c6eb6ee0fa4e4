/*
 * Image view whose only change to AppCompatImageView is in measuring; drawing and image loading
 * are inherited unchanged.
 */
package com.beldarex.txt.button.typefaces;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A square image view: its height always equals its measured width. Used as the thumbnail cell
 * of the sticker grid rows.
 */
public class ImageView1 extends AppCompatImageView {

    public ImageView1(Context context) {
        super(context);
    }

    public ImageView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so getMeasuredWidth is set; the height spec is then ignored, so a cell
        // 120 px wide is measured 120x120 even in a taller slot.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = this.getMeasuredWidth();
        this.setMeasuredDimension(width, width);
    }
}
