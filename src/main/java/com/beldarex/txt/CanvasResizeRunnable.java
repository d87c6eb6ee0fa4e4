package com.beldarex.txt;

import com.et.tattoo.on.my.photo.piercingphoto.R;

class CanvasResizeRunnable implements Runnable {
    final Editor_Text owner;

    CanvasResizeRunnable(Editor_Text editor) {
        this.owner = editor;
    }

    /**
     * Example: a 1080x1500 container with a 40px margin gives a 1040x1040 canvas.
     */
    public void run() {
        // Make the text canvas square, sized to the shorter side of its container minus a margin.
        int height;
        int width;
        // The shorter side is the one to subtract from. A square container takes the height
        // branch, which gives the same result.
        if (this.owner.relTxtMain1.getHeight() > this.owner.relTxtMain1.getWidth()) {
            height = this.owner.relTxtMain1.getWidth() - ((int) this.owner.getResources().getDimension(R.dimen.svalue3));
            width = this.owner.relTxtMain1.getWidth() - ((int) this.owner.getResources().getDimension(R.dimen.svalue3));
        } else {
            height = this.owner.relTxtMain1.getHeight() - ((int) this.owner.getResources().getDimension(R.dimen.svalue3));
            width = this.owner.relTxtMain1.getHeight() - ((int) this.owner.getResources().getDimension(R.dimen.svalue3));
        }
        this.owner.relTxtMain2.getLayoutParams().height = height;
        this.owner.relTxtMain2.getLayoutParams().width = width;
        // The container is already laid out, so the new size needs a layout pass of its own.
        this.owner.relTxtMain2.requestLayout();
        this.owner.relTxtMain2.postInvalidate();
    }
}
