package com.samsung.smarthome.dvm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.fragments.DVMIndoorsFragments;
import com.samsung.smarthome.dvm.shp.dataset.SmartHomeDVMData;
import com.samsung.smarthome.dvm.views.dropdown.DropDownMenu;

import com.sec.smarthome.framework.gateway.HomeGatewayService;

import stubs.gateway.GatewayStandIn;
import stubs.host.HostAppExample;

/** An indoor unit's controller, opened from its row in the list; what the gateway gets and what the screen then shows. */
@RunWith(RobolectricTestRunner.class)
public class ControllerScreensTest {

	private GatewayStandIn gateway;
	private DVMListActivity list;
	/**
	 * Set by each open() call. It keeps the lifecycle controller of the last screen, so a test can
	 * pause and resume it.
	 */
	private ActivityController<? extends Activity> opened;

	@Before
	public void openTheList() throws Exception {
		gateway = DVMListActivityTest.freshStart();
		list = FromIndoorList.open(gateway);
	}

	@After
	public void stopGateway() {
		GatewayStandIn.stop();
	}

	/** Taps the row of the unit with this name and starts the screen the list asks for. */
	private <T extends Activity> T open(String name, Class<T> expected) {
		DVMIndoorsFragments indoors = (DVMIndoorsFragments) list.getIndoorFragment();
		ListView view = indoors.getDvmListView();
		// Counts the data entries before the first one with this name and uses that count as the
		// adapter position of the row.
		int position = 0;
		for (SmartHomeDVMData data : indoors.getDvmIndoorAdatper().getDataList()) {
			if (data.getDvmName().equals(name)) {
				break;
			}
			position++;
		}
		View row = view.getAdapter().getView(position, null, view);
		// Sends a down and an up at the same instant at point (1,1). This is a tap that goes
		// through the row's touch handling rather than a performClick call.
		long now = SystemClock.uptimeMillis();
		row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		// Takes the intent the list started, and removes it from the shadow's queue. It is null
		// when the tap started nothing.
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertNotNull("the row opened nothing", intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		opened = Robolectric.buildActivity(expected, intent).setup();
		T screen = expected.cast(opened.get());
		settle();
		return screen;
	}

	/**
	 * Lets the screen's progress time out (20 s), which has the app read the devices again from the gateway, then
	 * waits until the screen shows what condition checks.
	 */
	private static boolean refreshedTo(java.util.function.BooleanSupplier condition) {
		// Advances the looper clock by 20 100 ms, which is the 20 s timeout plus 100 ms of margin.
		// The condition then gets up to 5 s of real time.
		shadowOf(Looper.getMainLooper()).idleFor(20100, TimeUnit.MILLISECONDS);
		return waitFor(condition, 5000);
	}

	/** Lets the screen's delayed set-up and the gateway's answers arrive. */
	private void settle() {
		// The condition is never true, so this always spends the full second of wall-clock time
		// pumping the looper, and its false result is ignored.
		waitFor(() -> false, 1000);
	}

	/** Runs the main looper until condition holds (or timeoutMs passes); the gateway answers on other threads. */
	private static boolean waitFor(java.util.function.BooleanSupplier condition, long timeoutMs) {
		// The deadline is in wall-clock time. The looper's own clock moves only 50 ms per round,
		// independently of it.
		long end = System.currentTimeMillis() + timeoutMs;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
			// The condition is checked only after an idle round. On timeout the method returns
			// false rather than throwing, so the caller's assertion reports the failure.
			if (condition.getAsBoolean()) {
				return true;
			}
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				// Restores the interrupt flag. The loop still runs on until the deadline.
				Thread.currentThread().interrupt();
			}
		}
		return false;
	}


	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Opens the drop down under anchor and picks the entry with this text. */
	private static void pick(View anchor, String entry) {
		// The click opens the menu. The search starts from the anchor's root view, because the
		// menu is not a child of the anchor.
		anchor.performClick();
		DropDownMenu menu = findDropDown(anchor.getRootView());
		assertNotNull("no drop down opened", menu);
		for (int i = 0; i < menu.getListItems().size(); i++) {
			if (menu.getListItems().get(i).getName().equals(entry)) {
				// Selects by position i with a null view and id 0. If no entry's name matches, the
				// loop ends and the AssertionError below is thrown.
				menu.performItemClick(null, i, 0);
				return;
			}
		}
		throw new AssertionError(entry + " is not offered");
	}

	/**
	 * Depth-first pre-order search for the first DropDownMenu, or null when the tree holds none.
	 */
	private static DropDownMenu findDropDown(View view) {
		if (view instanceof DropDownMenu) {
			return (DropDownMenu) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				DropDownMenu found = findDropDown(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void aNormalUnitChangesModeWindAndPowerOnTheGateway() throws Exception {
		DvmControllerActivity screen = open("Living room", DvmControllerActivity.class);
		assertEquals(screen.getString(R.string.DVMMOB_ac_mode_cool), text(screen, R.id.mode_dropdown));
		assertEquals("22", text(screen, R.id.temp_desired));
		assertNotNull("the power button shows nothing", screen.findViewById(R.id.right_one_btn).getBackground());

		pick(screen.findViewById(R.id.mode_btn_layout), screen.getString(R.string.DVMMOB_ac_mode_heat));
		settle();
		// The gateway receives the heat mode at once. The screen shows it only after the refresh
		// that follows the progress timeout.
		assertTrue(FromIndoorList.awaitRequest(gateway, "PUT /devices/1/mode").contains("Opmode_Heat"));
		String heat = screen.getString(R.string.DVMMOB_ac_mode_heat);
		assertTrue("the screen still shows " + text(screen, R.id.mode_dropdown),
				refreshedTo(() -> heat.equals(text(screen, R.id.mode_dropdown))));

		pick(screen.findViewById(R.id.wind_level_btn_layout), screen.getString(R.string.DVMMOB_wind_level_high));
		settle();
		assertTrue(FromIndoorList.awaitRequest(gateway, "PUT /devices/1/wind").contains("\"speedLevel\":2"));

		// Toggles the power. The unit was on, so the request must carry "Off", and after the
		// refresh the mode control is disabled.
		screen.findViewById(R.id.right_icon_wrapper).performClick();
		settle();
		assertTrue(FromIndoorList.awaitRequest(gateway, "PUT /devices/1/operation").contains("\"power\":\"Off\""));
		assertTrue("the mode stays usable with the power off",
				refreshedTo(() -> !screen.findViewById(R.id.mode_btn_layout).isEnabled()));
	}

	@Test
	public void anErvPlusSwitchesVentilationAndAirConditionerMode() throws Exception {
		// This unit is device 4 on the gateway; the heat pump below is device 5.
		DVMERVControllerActivity screen = open("Office ERV plus", DVMERVControllerActivity.class);
		assertEquals(screen.getString(R.string.DVMMOB_erv_mode_heatex), text(screen, R.id.erv_text));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.secondary_layout).getVisibility());
		assertNotNull("the ventilation power shows nothing", screen.findViewById(R.id.right_one_btn).getBackground());

		screen.findViewById(R.id.right_icon_wrapper).performClick();
		settle();
		assertTrue(FromIndoorList.awaitRequest(gateway, "PUT /devices/4/operation").contains("\"ventilationPower\":\"Off\""));
		assertTrue("the ERV mode stays usable with the ventilation off",
				refreshedTo(() -> !screen.findViewById(R.id.erv_mode).isEnabled()));
	}

	@Test
	public void theHeatPumpGoesAwayAndKeepsItsOtherModes() throws Exception {
		DVMEHSControllerActivity screen = open("Heat pump", DVMEHSControllerActivity.class);
		View away = screen.findViewById(R.id.ehs_away_mode);
		String hotWater = text(screen, R.id.ehs_mode_name);
		assertFalse(away.isSelected());

		((View) away.getParent()).performClick();
		assertTrue(FromIndoorList.awaitRequest(gateway, "PUT /devices/5/mode").contains("Away_On"));
		assertTrue("the screen does not show Away", refreshedTo(away::isSelected));
		// Going away must leave the hot-water mode text and the heat mode name as they were
		// before.
		assertEquals(hotWater, text(screen, R.id.ehs_mode_name));
		assertEquals(screen.getString(R.string.DVMMOB_ac_mode_heat), text(screen, R.id.dhw_name));
	}

	@Test
	public void theHeatPumpFollowsAPushAfterItWasLeftAndAnUnknownUnitClosesTheScreen() throws Exception {
		HostAppExample.startTheServiceTheAppAskedFor(HomeGatewayService.class);
		Thread.sleep(2000); // the service opens its notification server on a thread of its own
		DVMEHSControllerActivity screen = open("Heat pump", DVMEHSControllerActivity.class);
		View away = screen.findViewById(R.id.ehs_away_mode);
		// Pausing and resuming checks that a screen that was left and reopened still receives
		// pushes.
		opened.pause().resume();
		settle();
		assertFalse(away.isSelected());

		// another controller of the gateway sends the heat pump away
		gateway.model.handle("PUT", "/devices/5/mode", "{\"Mode\":{\"modes\":[\"Away_On\"]}}");
		// Each round advances the looper by 50 ms, so 5 s of rounds stays well under the 20 s
		// refresh. The change therefore has to arrive by push.
		assertTrue("the resumed screen missed the push", waitFor(away::isSelected, 5000));

		// Device 99 is not on the gateway, so once its delayed set-up runs, the screen must be
		// finishing.
		Intent unknown = new Intent(list, DVMEHSControllerActivity.class).putExtra("id", "99");
		ActivityController<DVMEHSControllerActivity> closed = Robolectric.buildActivity(DVMEHSControllerActivity.class, unknown).setup();
		settle(); // the screen's delayed set-up would run here
		assertTrue(closed.get().isFinishing());
		// Takes the closed screen through the rest of its lifecycle so it releases what it
		// registered.
		closed.pause().stop().destroy();
	}
}
