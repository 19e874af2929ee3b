/*
 * Checks JISActivity's grid. All 32 cells must be laid out, and a tap on cell 5 must show a toast
 * naming that cell. Horizontal swipes must move swipePosition up and down and show a right or left
 * toast.
 */
package com.ki.kanjijisho;

import static com.ki.kanjijisho.Host.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JisGridTest {

	@Test
	public void showsThirtyTwoCellsAndAnswersTapsAndSwipes() {
		JISActivity jis = Robolectric.buildActivity(JISActivity.class).setup().get();
		GridView grid = (GridView) jis.findViewById(R.id.myGrid);
		assertEquals(32, grid.getAdapter().getCount());
		assertEquals(32, grid.getChildCount());

		View cell = grid.getChildAt(5);
		float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
		touch(grid, MotionEvent.ACTION_DOWN, x, y);
		touch(grid, MotionEvent.ACTION_UP, x, y);
		// Advances the clock one second so that work the tap posted with a delay runs before the
		// toast is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("Click 5 Click 5", ShadowToast.getTextOfLatestToast());

		swipe(grid, 200, 0);
		assertEquals("right", ShadowToast.getTextOfLatestToast());
		assertEquals(1, jis.swipePosition);
		// From 1, two left swipes leave 0, so the position stops at 0 instead of going to -1.
		swipe(grid, -200, 0);
		swipe(grid, -200, 0);
		assertEquals("left", ShadowToast.getTextOfLatestToast());
		assertEquals(0, jis.swipePosition);
	}
}
