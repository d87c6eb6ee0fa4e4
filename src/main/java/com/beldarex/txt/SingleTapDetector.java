/*
 * Returning true from onSingleTapUp makes GestureDetector.onTouchEvent report true when a tap
 * lifts, the signal RecyclerItemClickListener waits for.
 */
package com.beldarex.txt;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SingleTapDetector extends GestureDetector.SimpleOnGestureListener {
    final RecyclerItemClickListener owner;

    SingleTapDetector(RecyclerItemClickListener recyclerItemClickListener) {
        this.owner = recyclerItemClickListener;
    }

    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
