package com.samsung.smarthome.dvm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.samsung.component.Switch;
import com.samsung.smarthome.dvm.R;

import stubs.gateway.GatewayStandIn;

/** The schedule list from the indoor list's menu: its rows, one switched on, one deleted. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleMainControllerTest {

	@After
	public void stopGateway() {
		GatewayStandIn.stop();
	}

	private static ScheduleMainController open(GatewayStandIn gateway) throws InterruptedException {
		// Taps the schedule entry of the indoor list's menu and returns the intent the list
		// starts.
		Intent intent = FromIndoorList.pick(FromIndoorList.open(gateway), R.id.schedule);
		assertEquals(ScheduleMainController.class.getName(), intent.getComponent().getClassName());
		ScheduleMainController schedules = Robolectric.buildActivity(ScheduleMainController.class, intent).setup().get();
		FromIndoorList.awaitRequest(gateway, "GET /actions");
		ListView list = (ListView) schedules.findViewById(R.id.listSchedule);
		// Polls for up to 200 rounds of 50 ms of looper time plus 50 ms of sleep, about 10 s. It
		// returns even if the list is still empty, and the tests then assert the count.
		for (int i = 0; i < 200 && rows(list).getCount() == 0; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(50, java.util.concurrent.TimeUnit.MILLISECONDS);
			Thread.sleep(50);
		}
		return schedules;
	}

	private static String toastText() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textToShow)).getText().toString();
	}

	private static ListAdapter rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		// Header rows would shift positions and counts, so the schedule adapter is read underneath
		// them.
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	@Test
	public void listSwitchOnAndDelete() throws Exception {
		GatewayStandIn gateway = GatewayStandIn.start();
		ScheduleMainController schedules = open(gateway);

		ListView list = (ListView) schedules.findViewById(R.id.listSchedule);
		ListAdapter rows = rows(list);
		assertEquals(2, rows.getCount());
		View night = rows.getView(1, rows.getView(0, null, list), list); // the switched-off Night in Morning's reused row
		assertEquals("Night", ((TextView) night.findViewById(R.id.scheduleName)).getText().toString());
		assertTrue(night.findViewById(R.id.sun).isSelected());
		assertFalse(night.findViewById(R.id.mon).isSelected());

		((Switch) night.findViewById(R.id.onOffSwitch)).setChecked(true);
		String put = FromIndoorList.awaitRequest(gateway, "PUT /actions/2");
		assertTrue(put, put.contains("\"enabled\":true"));

		// Delete mode is entered from the header popup. The first row is then marked, the save
		// button pressed and the confirmation accepted.
		schedules.findViewById(R.id.header_menu).performClick();
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.deleteSchedule));
		rows = rows(list);
		rows.getView(0, null, list).findViewById(R.id.scheduleListItem).performClick();
		schedules.findViewById(R.id.editsaveparent).performClick();
		ShadowDialog.getLatestDialog().findViewById(com.samsung.smarthome.ui_chalie.R.id.common_dialog_right_button).performClick();

		FromIndoorList.awaitRequest(gateway, "DELETE /actions/1");
		// Only the marked schedule 1 may be deleted, and the message lists every request made.
		assertTrue(gateway.model.requests.toString(), !gateway.model.requests.contains("DELETE /actions/2"));
	}

	@Test
	public void aSwitchTheGatewayRefusesFailsAndTenSchedulesAreTheLimit() throws Exception {
		GatewayStandIn gateway = GatewayStandIn.start();
		// The body of schedule 1 without its id, posted 8 times. With the 2 seeded schedules this
		// makes the 10 the limit allows.
		String action = gateway.model.handle("GET", "/actions/1", null).body.replace("\"id\":\"1\",", "");
		for (int i = 0; i < 8; i++) {
			gateway.model.handle("POST", "/actions", action);
		}
		ScheduleMainController schedules = open(gateway);
		ListView list = (ListView) schedules.findViewById(R.id.listSchedule);
		assertEquals(10, rows(list).getCount());

		// Position 0 of the full adapter, header included if there is one. With 10 schedules this
		// only shows the max10 toast and starts no screen.
		list.getAdapter().getView(0, null, list).performClick();
		assertEquals(schedules.getString(R.string.DVMMOB_schedule_max10), toastText());
		assertNull(shadowOf(schedules).getNextStartedActivity());

		// Schedule 2 is removed on the gateway behind the screen, so the PUT that follows is
		// refused and the screen must show the fail toast.
		gateway.model.handle("DELETE", "/actions/2", null);
		((Switch) rows(list).getView(1, null, list).findViewById(R.id.onOffSwitch)).setChecked(true);
		FromIndoorList.awaitRequest(gateway, "PUT /actions/2");
		// Polls for up to 100 rounds, about 5 s, until the fail toast is the latest one.
		for (int i = 0; i < 100 && !schedules.getString(R.string.DVMMOB_schedule_fail).equals(toastText()); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(50, java.util.concurrent.TimeUnit.MILLISECONDS);
			Thread.sleep(50);
		}
		assertEquals(schedules.getString(R.string.DVMMOB_schedule_fail), toastText());
	}
}
