/*
 * Reaches the panel and button through the listener's owner, so setViews must have given that
 * owner its views before this runs.
 */
package com.alrarix.makeup.salon;

import android.view.View;

/**
 * Runs once the layers panel has slid out: the panel is gone and its open button is shown again.
 */
class SlideOutEndAction implements Runnable {
    final SlideOutClickListener listener;

    SlideOutEndAction(SlideOutClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        this.listener.owner.sidePanel.setVisibility(View.GONE);
        this.listener.owner.locButton.setVisibility(View.VISIBLE);
    }
}
