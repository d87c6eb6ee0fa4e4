/*
 * Click handler bound to one tab index; each click makes the strip's pager show the page at that
 * index.
 */
package com.alrarix.makeup.pager.sliding.tab.strip;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    private final int position;
    final PagerSlidingTabStrip strip;

    TabClickListener(PagerSlidingTabStrip strip, int position) {
        this.strip = strip;
        this.position = position;
    }

    public void onClick(View v) {
        strip.pager.setCurrentItem(this.position);
    }
}
