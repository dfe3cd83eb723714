/*
 * Exercises the settings screen reached from the indoor list's title-bar menu, against a
 * GatewayStandIn that records every request. Each test opens the screen through openSettings, acts
 * on its views and list dialogs through choose, then waits for the matching request with
 * FromIndoorList.awaitRequest or checks preferences and labels. Gateway state is set before
 * opening, as the kit's description is in the third test, so the screen reads it at creation.
 * Requests arrive from background work, so every check runs the main looper and sleeps rather than
 * reading at once.
 */
package com.samsung.smarthome.dvm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.views.HeatRangeAlert;

import stubs.gateway.GatewayStandIn;

/** The Wi-Fi kit settings from the indoor list's menu: unit, step, heat range, sync time, versions. */
@RunWith(RobolectricTestRunner.class)
public class DVMSettingsActivityTest {

	@After
	public void stopGateway() {
		GatewayStandIn.stop();
	}

	private static DVMSettingsActivity openSettings(GatewayStandIn gateway) throws InterruptedException {
		// Goes the user's way: launch, indoor list, menu item. The assertion fails early if the
		// menu item starts some other screen.
		Intent intent = FromIndoorList.pick(FromIndoorList.open(gateway), R.id.settings);
		assertEquals(DVMSettingsActivity.class.getName(), intent.getComponent().getClassName());
		DVMSettingsActivity settings = Robolectric.buildActivity(DVMSettingsActivity.class, intent).setup().get();
		// Runs work the screen posted during setup, such as labels filled from kit data, before a
		// test reads them.
		shadowOf(Looper.getMainLooper()).idle();
		return settings;
	}

	/** Picks row index of the open list dialog and presses its OK button. */
	private static void choose(int index) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog's list is nested somewhere in its window, so the whole decor view is searched
		// instead of relying on a fixed view id.
		ListView list = findList(dialog.getWindow().getDecorView());
		// getView with a null convert view builds a fresh row, and clicking it fires the row's own
		// click handler. Index 0 is the first row.
		list.getAdapter().getView(index, null, list).performClick();
		// Lets the selection handler's delayed work settle before OK reads the choice.
		shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
		dialog.findViewById(com.samsung.smarthome.ui_chalie.R.id.common_dialog_right_button).performClick();
	}

	/**
	 * Depth-first search that returns the first ListView met, or null when the tree holds none.
	 */
	private static ListView findList(View view) {
		if (view instanceof ListView) {
			return (ListView) view;
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void fahrenheitIsSentToTheKitAndTheVersionsShow() throws Exception {
		GatewayStandIn gateway = GatewayStandIn.start();
		DVMSettingsActivity settings = openSettings(gateway);

		settings.findViewById(R.id.temp_unit_view).performClick();
		// Row 1 of the unit dialog picks Fahrenheit. The PUT must carry unit Fahrenheit and
		// increment 1.
		choose(1);

		String put = FromIndoorList.awaitRequest(gateway, "PUT /devices/0/temperatures/0");
		assertTrue(put, put.contains("\"unit\":\"Fahrenheit\"") && put.contains("\"increment\":1"));
		// Version labels are checked on the same screen after the change, so the unit update must
		// not clear them.
		assertEquals("1.0.3", ((TextView) settings.findViewById(R.id.dvm_version_info_text)).getText().toString());
		assertEquals("1.0", ((TextView) settings.findViewById(R.id.app_version_info_text)).getText().toString());
	}

	@Test
	public void stepHeatRangeAndSyncTime() throws Exception {
		GatewayStandIn gateway = GatewayStandIn.start();
		DVMSettingsActivity settings = openSettings(gateway);

		settings.findViewById(R.id.temp_numerical_values_view).performClick();
		// Row 0 of the step dialog gives increment 0.5 in the next temperatures PUT.
		choose(0);
		String put = FromIndoorList.awaitRequest(gateway, "PUT /devices/0/temperatures/0");
		assertTrue(put, put.contains("\"increment\":0.5"));

		settings.findViewById(R.id.heat_range_temp).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The heat range picker is a fragment added under the tag "heatrange", so it is looked up
		// from the fragment manager after the looper runs.
		HeatRangeAlert alert = (HeatRangeAlert) settings.getFragmentManager().findFragmentByTag("heatrange");
		alert.getView().findViewById(R.id.range2_parent).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The chosen range "16~30" is checked in both places it lands: the default preference
		// "heatvalue" and the label on the screen.
		assertEquals("16~30", PreferenceManager.getDefaultSharedPreferences(settings).getString("heatvalue", null));
		assertEquals("16~30", ((TextView) settings.findViewById(R.id.heat_range_value)).getText().toString());

		settings.findViewById(R.id.sync_now_button).performClick();
		String time = FromIndoorList.awaitRequest(gateway, "PUT /devices/0/configuration/time");
		// The time sync body names the JVM's default time zone id, so the check holds on any
		// machine's zone.
		assertTrue(time, time.contains("\"tzID\":\"" + java.util.TimeZone.getDefault().getID() + "\""));
	}

	@Test
	public void aKitWithoutStepsHidesTheStepAndTheSameUnitSendsNothing() throws Exception {
		GatewayStandIn gateway = GatewayStandIn.start();
		// Set before opening, so the screen reads this description when it builds its rows and
		// hides the step row.
		gateway.model.device("0").put("description", "DisableTempIncrement");
		DVMSettingsActivity settings = openSettings(gateway);
		assertEquals(View.GONE, settings.findViewById(R.id.temp_numerical_values_view).getVisibility());

		settings.findViewById(R.id.temp_unit_view).performClick();
		// Row 0 is the unit the kit already has, per the test's name.
		choose(0);
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		// Both a looper advance and a real sleep are needed before checking for absence, since a
		// PUT would arrive asynchronously and a check made at once would pass even if one were
		// coming.
		Thread.sleep(500);
		assertFalse(gateway.model.requests.toString(), gateway.model.requests.toString().contains("PUT /devices/0/temperatures"));
	}
}
