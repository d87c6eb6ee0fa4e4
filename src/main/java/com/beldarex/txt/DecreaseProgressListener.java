/*
 * Steps the shadow size seek bar down by 2 per click; SeekBar clamps the result, so a progress of
 * 1 becomes 0, not -1.
 */
package com.beldarex.txt;

import android.view.View;

class DecreaseProgressListener implements View.OnClickListener {
    final Editor_Text owner;

    DecreaseProgressListener(Editor_Text editor) {
        this.owner = editor;
    }

    public void onClick(View v) {
        this.owner.shadowSizeSeek.setProgress(this.owner.shadowSizeSeek.getProgress() - 2);
    }
}
