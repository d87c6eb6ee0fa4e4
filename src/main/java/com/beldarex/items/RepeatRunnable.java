/*
 * Fires the owner's click on its pressed view, reposting itself first so the repeat continues
 * every interval.
 */
package com.beldarex.items;

class RepeatRunnable implements Runnable {
	
	final RepeatTouchListener owner;
	
	RepeatRunnable(RepeatTouchListener listener) {
		this.owner = listener;
	}

	@Override
	public void run() {
		this.owner.handler.postDelayed(this, this.owner.interval);
        this.owner.clickListener.onClick(this.owner.pressedView);
	}
	
}
