/*
 * Drives the current-power screen in Robolectric and reads the value its power field shows. One
 * test fills the shared DVMDataManager by running the app's launch path against a GatewayStandIn;
 * the other empties it, so the screen has no outdoor reading. Each test builds the activity
 * itself, and the gateway is stopped after every test.
 */
package com.samsung.smarthome.dvm.activity;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;
import android.widget.TextView;

import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.shp.dataset.DVMDataManager;

import stubs.gateway.GatewayStandIn;

/** The current power screen shows the outdoor unit's power from the start's data (nothing in the app starts it; started here as the start leaves the data). */
@RunWith(RobolectricTestRunner.class)
public class DVMPowerUsageActivityTest {

	@After
	public void stopGateway() {
		// Runs after each test, including the one that never starts a gateway.
		GatewayStandIn.stop();
	}

	private static DVMPowerUsageActivity open() {
		// An explicit Intent with no extras is enough to open the screen; everything shown comes
		// from the singleton data manager.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DVMPowerUsageActivity.class);
		return Robolectric.buildActivity(DVMPowerUsageActivity.class, intent).setup().get();
	}

	@Test
	public void showsTheOutdoorUnitsPowerFromTheStart() throws Exception {
		GatewayStandIn gateway = GatewayStandIn.start();
		// The returned list activity is unused. The launch is run for its side effect of filling
		// DVMDataManager from the gateway's answers.
		FromIndoorList.open(gateway);
		assertEquals("1.5", ((TextView) open().findViewById(R.id.power_value)).getText().toString());
	}

	@Test
	public void withoutAnOutdoorReadingItShowsThePlaceholder() {
		// DVMDataManager is a process-wide singleton, so a reading left by another test would leak
		// in; resetting it forces the no-reading branch, which shows " -- " with its surrounding
		// spaces.
		DVMDataManager.getInstance().resetData();
		assertEquals(" -- ", ((TextView) open().findViewById(R.id.power_value)).getText().toString());
	}
}
