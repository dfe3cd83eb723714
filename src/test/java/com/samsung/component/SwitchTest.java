/*
 * Toggles a Switch by sending raw touch events to its track view and records every change its
 * listener reports, checked as one list at the end.
 */
package com.samsung.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.samsung.smarthome.ui_chalie.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwitchTest {

	private static void tap(View track) {
		long now = SystemClock.uptimeMillis();
		// DOWN and UP at the same point, 5,5 inside the track, with one down time, form a tap
		// rather than a drag.
		track.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		track.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	/** A tap toggles the switch and tells the listener; a quiet set does not; a disabled switch ignores taps. */
	@Test
	public void tapTogglesUnlessDisabled() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Switch onOff = new Switch(activity, null);
		List<Boolean> changes = new ArrayList<Boolean>();
		onOff.setOnCheckChangeListener((s, checked) -> changes.add(checked));
		View track = onOff.findViewById(R.id.track);

		tap(track);
		assertTrue(onOff.isChecked());
		// setCheckedNoFire unchecks without a callback, which is why changes holds only the tap's
		// true; after setEnabled(false), the second tap leaves the switch unchecked.
		onOff.setCheckedNoFire(false);
		onOff.setEnabled(false);
		tap(track);
		assertFalse(onOff.isChecked());
		assertEquals(List.of(true), changes);
	}
}
