package com.beldarex.txt;

import com.et.tattoo.on.my.photo.piercingphoto.R;

class CanvasResizeRunnable implements Runnable {
    final Editor_Text owner;

    CanvasResizeRunnable(Editor_Text editor_Text) {
        this.owner = editor_Text;
    }

    /**
     * Example: a 1080x1500 container with a 40px margin gives a 1040x1040 canvas.
     */
    public void run() {
        // Make the text canvas square, sized to the shorter side of its container minus a margin.
        int l2;
        int w2;
        // The shorter side is the one to subtract from. A square container takes the height
        // branch, which gives the same result.
        if (this.owner.relTxtMain1.getHeight() > this.owner.relTxtMain1.getWidth()) {
            l2 = this.owner.relTxtMain1.getWidth() - ((int) this.owner.getResources().getDimension(R.dimen.svalue3));
            w2 = this.owner.relTxtMain1.getWidth() - ((int) this.owner.getResources().getDimension(R.dimen.svalue3));
        } else {
            l2 = this.owner.relTxtMain1.getHeight() - ((int) this.owner.getResources().getDimension(R.dimen.svalue3));
            w2 = this.owner.relTxtMain1.getHeight() - ((int) this.owner.getResources().getDimension(R.dimen.svalue3));
        }
        this.owner.relTxtMain2.getLayoutParams().height = l2;
        this.owner.relTxtMain2.getLayoutParams().width = w2;
        // The container is already laid out, so the new size needs a layout pass of its own.
        this.owner.relTxtMain2.requestLayout();
        this.owner.relTxtMain2.postInvalidate();
    }
}
