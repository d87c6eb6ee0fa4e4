/*
 * Turns taps on RecyclerView children into ItemClickCallback calls by passing touch events through
 * a GestureDetector driven by SingleTapDetector.
 */
package com.beldarex.txt;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private ItemClickCallback itemClickListener;
    GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, ItemClickCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
        this.gestureDetector = new GestureDetector(context, new SingleTapDetector(this));
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View clickedView = view.findChildViewUnder(e.getX(), e.getY());
        // The detector sees only events over a child, and it returns true when a tap lifts, not
        // after a scroll or a long press.
        if (clickedView != null && this.itemClickListener != null && this.gestureDetector.onTouchEvent(e)) {
            // getChildAdapterPosition gives RecyclerView.NO_POSITION (-1) for a child that has no
            // adapter position.
            this.itemClickListener.onItemClick(clickedView, view.getChildAdapterPosition(clickedView));
        }
        // Returning false never intercepts, so the RecyclerView still scrolls and children still
        // get their touches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }
}
