/*
 * Shows a horizontally scrolling row of text tabs, one per page of a ViewPager's adapter, with a
 * coloured bar along the bottom under the current tab. All tabs sit in one LinearLayout inside the
 * scroll view, and a child's index equals its page index. setViewPager registers the page listener
 * and builds the tabs. dispatchDraw places the bar from currentPosition and currentPositionOffset,
 * and scrollToChild moves the row, both driven by the listener through the package-private fields.
 * The adapter can pick the bar colour per page by implementing TabColorProvider.
 */
package com.alrarix.makeup.pager.sliding.tab.strip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A horizontally scrolling row of page titles for a ViewPager, with an indicator bar under the
 * current tab that slides along while the pager scrolls. TabPageChangeListener keeps the position
 * fields up to date and TabClickListener selects a page when its tab is tapped.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * Bar colour used when the adapter does not implement TabColorProvider.
     */
    private static final int DEFAULT_INDICATOR_COLOR = 0xFF4CAF50;

    /**
     * Null until setViewPager; dispatchDraw checks for that before asking for the adapter.
     */
    ViewPager pager;
    /** Read by TabPageChangeListener; nothing sets it, so it stays null. */
    ViewPager.OnPageChangeListener delegatePageListener;
    /**
     * Index of the tab the bar starts from; currentPositionOffset above 0 moves the bar toward the
     * next tab by that fraction.
     */
    int currentPosition = 0;
    float currentPositionOffset = 0.0F;
    LinearLayout tabsContainer;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorHeight;
    /** How far left of the target tab the strip scrolls, so the previous tab stays partly visible. */
    private int scrollOffset;
    private int tabPadding;
    /**
     * Last scroll target, kept so that repeated calls with the same target skip scrollTo.
     */
    private int lastScrollX = 0;
    private Typeface tabTypeface;
    private int tabTypefaceStyle = Typeface.NORMAL;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill viewport stretches the tab row to the strip's width when the tabs together are
        // narrower than it.
        this.setFillViewport(true);
        this.setHorizontalScrollBarEnabled(false);
        this.setWillNotDraw(false);
        float density = this.getResources().getDisplayMetrics().density;
        // Sizes come from dp and are truncated by the int cast; at density 2 they are 6, 104 and
        // 32 px.
        this.indicatorHeight = (int) (3 * density);
        this.scrollOffset = (int) (52 * density);
        this.tabPadding = (int) (16 * density);
        this.indicatorPaint.setStyle(Paint.Style.FILL);
        this.tabsContainer = new LinearLayout(context);
        this.tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The unqualified LayoutParams resolves to FrameLayout.LayoutParams, inherited through
        // HorizontalScrollView, because the container is this scroll view's child.
        this.tabsContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.addView(this.tabsContainer);
    }

    /**
     * Follows pager from now on and builds one tab per page of its current adapter. The adapter
     * should be set first; without one the strip has no tabs.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new TabPageChangeListener(this));
        // buildTabs is only called here, so the tabs match the adapter's pages as they are at this
        // call.
        this.buildTabs();
    }

    /**
     * Applies to every tab now and to tabs built later.
     */
    public void setTypeface(Typeface typeface, int style) {
        this.tabTypeface = typeface;
        this.tabTypefaceStyle = style;
        // Only TextView children are restyled; buildTabs creates nothing else.
        for (int i = 0; i < this.tabsContainer.getChildCount(); ++i) {
            View tab = this.tabsContainer.getChildAt(i);
            if (tab instanceof TextView) {
                ((TextView) tab).setTypeface(typeface, style);
            }
        }
    }

    private void buildTabs() {
        // Clearing first keeps a rebuild from adding a second set of tabs.
        this.tabsContainer.removeAllViews();
        PagerAdapter adapter = this.pager.getAdapter();
        // A missing adapter gives zero tabs; the loop then never reads adapter.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; ++i) {
            TextView tab = new TextView(this.getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTextColor(Color.WHITE);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setPadding(this.tabPadding, 0, this.tabPadding, 0);
            if (this.tabTypeface != null) {
                tab.setTypeface(this.tabTypeface, this.tabTypefaceStyle);
            }
            // Each tab's listener is given its own index, so a tap selects the matching page.
            tab.setOnClickListener(new TabClickListener(this, i));
            // Each tab is as wide as its title plus 16dp padding on each side, and as tall as the
            // strip.
            this.tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Starts the bar on the pager's current page, exactly under its tab since the offset is 0.
        this.currentPosition = this.pager.getCurrentItem();
        this.currentPositionOffset = 0.0F;
        this.invalidate();
    }

    /**
     * Scrolls so the tab at position, shifted right by offset pixels, sits scrollOffset from the
     * left edge; the first tab at rest scrolls fully left. Positions without a tab are ignored.
     */
    void scrollToChild(int position, int offset) {
        int count = this.tabsContainer.getChildCount();
        if (count == 0 || position < 0 || position >= count) {
            return;
        }
        // Example: tab 3 with left 400, offset 0 and scrollOffset 104 scrolls to 296. Tab 0 at
        // rest keeps its own left and is not shifted.
        int target = this.tabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            target -= this.scrollOffset;
        }
        if (target != this.lastScrollX) {
            this.lastScrollX = target;
            this.scrollTo(target, 0);
        }
    }

    /**
     * Draws the indicator over the tabs. Its ends move linearly from the current tab toward the
     * next by currentPositionOffset; for example, halfway between a tab at 0-100 and one at
     * 100-300 the bar spans 50-200.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = this.tabsContainer.getChildCount();
        if (count == 0 || this.currentPosition < 0 || this.currentPosition >= count) {
            return;
        }
        View current = this.tabsContainer.getChildAt(this.currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // The last tab has no next tab, so the bar stays on it whatever the offset.
        if (this.currentPositionOffset > 0.0F && this.currentPosition < count - 1) {
            View next = this.tabsContainer.getChildAt(this.currentPosition + 1);
            left += (next.getLeft() - left) * this.currentPositionOffset;
            right += (next.getRight() - right) * this.currentPositionOffset;
        }
        PagerAdapter adapter = this.pager == null ? null : this.pager.getAdapter();
        if (adapter instanceof TabColorProvider) {
            // The colour follows currentPosition, so it changes when the position changes, not
            // gradually with the offset.
            this.indicatorPaint.setColor(((TabColorProvider) adapter).getIndicatorColor(this.currentPosition));
        } else {
            this.indicatorPaint.setColor(DEFAULT_INDICATOR_COLOR);
        }
        // Tab edges are relative to the container, so its left is added; the rectangle spans the
        // last indicatorHeight pixels of the strip's height.
        float containerLeft = this.tabsContainer.getLeft();
        int height = this.getHeight();
        canvas.drawRect(containerLeft + left, height - this.indicatorHeight, containerLeft + right, height, this.indicatorPaint);
    }
}
