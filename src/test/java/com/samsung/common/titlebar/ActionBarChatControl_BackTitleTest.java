/*
 * Builds an ActionBarChatControl_BackTitle inside a started Activity, sets its title and back
 * listener, and checks both through the views found by id on the bar.
 */
package com.samsung.common.titlebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.samsung.smarthome.ui_chalie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionBarChatControl_BackTitleTest {

	/** The back-and-title bar replaces the parent's bar; its title and back button are the ones shown. */
	@Test
	public void titleAndBackOnTheShownBar() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ActionBarChatControl_BackTitle bar = new ActionBarChatControl_BackTitle(activity, null);
		final boolean[] back = new boolean[1];
		bar.setTitleText("Energy");
		// A one-element array lets the lambda record the click, since a captured local must be
		// effectively final.
		bar.setLeftButtonClickListener(v -> back[0] = true);

		assertEquals("Energy", ((TextView) bar.findViewById(R.id.hader_title)).getText().toString());
		bar.findViewById(R.id.left_btn_wrapper).performClick();
		assertTrue(back[0]);
	}
}
