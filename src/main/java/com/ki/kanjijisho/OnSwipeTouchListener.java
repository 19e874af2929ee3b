/*
 * Turns a touch sequence into one of four swipe callbacks. A down, or the first move after a
 * reset, records the start point; the lift compares the end point with it, and the longer axis
 * picks the direction once the travel exceeds SWIPE_DISTANCE. The tracking flag ties the events of
 * one gesture together, and swiped is left for the caller to read after the lift.
 */
package com.ki.kanjijisho;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that tells the direction of a swipe from where it went down and where it was
 * lifted, and calls the matching method. Callers override the directions they use. It never
 * consumes the touch, so the view still handles its own taps. A grid's cells that take their own
 * touches pass them here as well, so that a swipe starting on a cell still pages the grid.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

	// A swipe must travel at least this many pixels along its main axis.
	static final int SWIPE_DISTANCE = 50;

	/**
	 * Start point of the current gesture, in the coordinates of whichever view fed the down or
	 * first move.
	 */
	float downX = 0;
	float downY = 0;
	/**
	 * True from the recorded start until the next lift or cancel; while it is set, further moves
	 * leave the start point alone.
	 */
	boolean tracking = false;
	// Set by the last lift: true when it made a swipe, so a cell knows not to act as tapped.
	public boolean swiped = false;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			// A list that takes a gesture over from its child sees it first as a move.
			if (!tracking || event.getAction() == MotionEvent.ACTION_DOWN) {
				downX = event.getX();
				downY = event.getY();
				tracking = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			tracking = false;
			float diffX = event.getX() - downX;
			float diffY = event.getY() - downY;
			// Set from either axis, so a diagonal lift counts. A lift 60 px right and 40 px down
			// is swiped and calls onSwipeRight; 30 right and 40 down is not swiped and calls
			// nothing.
			swiped = Math.max(Math.abs(diffX), Math.abs(diffY)) > SWIPE_DISTANCE;
			// Ties go to the vertical branch: 60 right and 60 down calls onSwipeBottom.
			if (Math.abs(diffX) > Math.abs(diffY)) {
				if (diffX > SWIPE_DISTANCE)
					onSwipeRight();
				else if (diffX < -SWIPE_DISTANCE)
					onSwipeLeft();
			} else {
				if (diffY > SWIPE_DISTANCE)
					onSwipeBottom();
				else if (diffY < -SWIPE_DISTANCE)
					onSwipeTop();
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			// The list took the gesture over from the cell that fed it here; its first move
			// starts the gesture again in the list's own coordinates.
			tracking = false;
			break;
		}
		// Returning false leaves the event to the view, so its clicks and scrolling still happen.
		return false;
	}

	public void onSwipeRight() {
	}

	public void onSwipeLeft() {
	}

	public void onSwipeTop() {
	}

	public void onSwipeBottom() {
	}
}
