/*
 * Turns a press-and-hold into repeated clicks. On touch down it clicks once and posts a
 * RepeatRunnable to run after initialDelay ms. That runnable then clicks every interval ms through
 * the shared handler, reading pressedView, interval and clickListener from this object. Up or
 * cancel removes the pending task and clears the pressed state.
 */
package com.beldarex.items;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("ClickableViewAccessibility")
public class RepeatTouchListener implements View.OnTouchListener {

    private int initialDelay;
    public final int interval;
    public final View.OnClickListener clickListener;
    
    public RepeatTouchListener(int initialDelay, int interval, final ImageView view, View.OnClickListener clickListener) {
        if (clickListener == null) throw new IllegalArgumentException("null runnable");
        if (initialDelay < 0 || interval < 0) throw new IllegalArgumentException("negative interval");
        this.initialDelay = initialDelay;
        this.interval = interval;
        this.clickListener = clickListener;
    }

    /**
     * Created with the looper of the constructing thread, so the listener must be built on a
     * thread that has one, usually the UI thread.
     */
    public Handler handler = new Handler();
    public View pressedView;
    
    private Runnable repeatTask = new RepeatRunnable(this);
    
    @Override
    public boolean onTouch(View view, android.view.MotionEvent motion) {
        boolean didConsume = false;
        switch (motion.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	            // Removing first keeps a second down from starting a second repeat chain alongside
	            // the first.
	            handler.removeCallbacks(repeatTask);
	            handler.postDelayed(repeatTask, initialDelay);
	            pressedView = view;
	            pressedView.setPressed(true);
	            clickListener.onClick(view);
	            didConsume = true;
	            break;
	            
	        case MotionEvent.ACTION_UP:
	        case MotionEvent.ACTION_CANCEL:
	            handler.removeCallbacks(repeatTask);
	            pressedView.setPressed(false);
	            pressedView = null;
	            didConsume = true;
	            break;
        }
        return didConsume;
    }
}
