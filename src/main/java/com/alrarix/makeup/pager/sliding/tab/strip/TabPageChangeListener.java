/*
 * Relays ViewPager page events to the tab strip, then to its delegatePageListener when one is set.
 * During a swipe it stores the page and fraction on the strip, scrolls the tab row to follow and
 * redraws; on idle it snaps the row to the current item.
 */
package com.alrarix.makeup.pager.sliding.tab.strip;

import androidx.viewpager.widget.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final PagerSlidingTabStrip strip;

    TabPageChangeListener(PagerSlidingTabStrip strip) {
        this.strip = strip;
    }

    @Override
    public void onPageSelected(int position) {
        if (this.strip.delegatePageListener != null) {
            this.strip.delegatePageListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.strip.currentPosition = position;
        this.strip.currentPositionOffset = positionOffset;
        // Scroll offset is the fraction times the current tab's width: 0.5 on a 200 px tab gives
        // 100 px.
        this.strip.scrollToChild(position, (int) (this.strip.tabsContainer.getChildAt(position).getWidth() * positionOffset));
        this.strip.invalidate();
        if (this.strip.delegatePageListener != null) {
            this.strip.delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Once idle, the strip re-anchors on the settled page with no offset.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            this.strip.scrollToChild(this.strip.pager.getCurrentItem(), 0);
        }
        if (this.strip.delegatePageListener != null) {
            this.strip.delegatePageListener.onPageScrollStateChanged(state);
        }
    }
}
