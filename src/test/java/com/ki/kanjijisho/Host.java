/*
 * Test helpers that start screens with Robolectric and feed them touches and clicks as a user
 * does, then run the main looper so posted work finishes. Screens are started from the intent that
 * a tab spec or an earlier screen asked for, so each one gets the extras the app put there. cells,
 * rows and text turn grids, lists and labels into strings for assertions.
 */
package com.ki.kanjijisho;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Starts the app as the launcher does and drives its screens as a user does.
 */
class Host {

	static MainActivity startMain() {
		// setup takes the activity through create, start, resume and visible, so its window is
		// attached and laid out before the test reads it.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Starts a tab's screen from its spec's intent, as the TabHost does on a device. */
	static <T extends Activity> T startTab(MainActivity main, String tag, Class<T> type) {
		TabHost.TabSpec spec = shadowOf(main.getTabHost()).getSpecByTag(tag);
		return startFrom(shadowOf(spec).getContentAsIntent(), type);
	}

	/** Starts the screen that the given activity asked for last. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity takes the intent off the queue, so each call sees the next screen
		// asked for. A wrong or missing screen fails the test instead of starting.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !intent.getComponent().getClassName().equals(type.getName()))
			throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
		return startFrom(intent, type);
	}

	static <T extends Activity> T startFrom(Intent intent, Class<T> type) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		// Runs whatever the new screen posted during setup before it is returned.
		idle();
		return activity;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger down and up on the view. */
	static void tap(View view) {
		// Down and up at the same point near the top-left corner give no travel, so a swipe
		// listener sees no swipe.
		touch(view, MotionEvent.ACTION_DOWN, 5, 5);
		touch(view, MotionEvent.ACTION_UP, 5, 5);
		idle();
	}

	/** A finger moved across the view by dx, dy from its middle. */
	static void swipe(View view, float dx, float dy) {
		// Starts half the travel back from the middle, so a 200 px swipe on a 400 px wide view
		// runs from x 100 to 300.
		swipe(view, view.getWidth() / 2f - dx / 2, view.getHeight() / 2f - dy / 2, dx, dy);
	}

	/** A finger put down on one of the grid's cells and moved across the grid by dx, dy. */
	static void swipeFrom(ViewGroup grid, View cell, float dx, float dy) {
		// Cell positions are relative to the grid, which is the space in which the grid receives
		// the events.
		swipe(grid, cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f, dx, dy);
	}

	static void swipe(View view, float x, float y, float dx, float dy) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		// Ten moves of a tenth each give a list that takes the gesture over some moves to start
		// from, as on a device.
		for (int step = 1; step <= 10; step++)
			touch(view, MotionEvent.ACTION_MOVE, x + dx * step / 10, y + dy * step / 10);
		touch(view, MotionEvent.ACTION_UP, x + dx, y + dy);
		idle();
	}

	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Both the down time and the event time are now; dispatching from the view lets parents
		// intercept, as they do on a device.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** The labels of a grid's index cells, in order. */
	static List<String> cells(ViewGroup grid) {
		List<String> labels = new ArrayList<String>();
		for (int i = 0; i < grid.getChildCount(); i++)
			labels.add(((IndexImage) grid.getChildAt(i)).displayText);
		return labels;
	}

	static View cell(ViewGroup grid, String label) {
		int index = cells(grid).indexOf(label);
		// A missing label fails and lists the labels the grid holds.
		if (index < 0)
			throw new AssertionError(label + " not in " + cells(grid));
		return grid.getChildAt(index);
	}

	/** The rows a list shows, as text. */
	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			rows.add(text(((ViewGroup) list.getAdapter().getView(i, null, list)).getChildAt(0)));
		return rows;
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	static String text(Activity activity, int id) {
		return text(activity.findViewById(id));
	}

	static KanjiJishoApp app(Activity activity) {
		// The application context is the app class, which holds the indexes and histories the
		// tests read.
		return (KanjiJishoApp) activity.getApplicationContext();
	}
}
