/*
 * Opens DVMListActivity the way the host app does, by following SmartHomeLauncherActivity to the
 * Intent it starts against a GatewayStandIn. It then drives the indoor list's rows, title bar
 * menu, rename dialog and drag reorder through their views. Outgoing commands are checked as
 * entries in the gateway model's request log, each holding method, path and JSON body in one
 * string. Gateway-side changes are made by calling the model's handle directly. freshStart runs
 * before each test and resets the app's static singletons. awaitTrue waits for work on other
 * threads by alternating real sleeps with main-looper time.
 */
package com.samsung.smarthome.dvm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.samsung.common.titlebar.device.DeviceActionBarBackTitlePowerIcon2;
import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.fragments.DVMIndoorsFragments;
import com.samsung.smarthome.dvm.shp.SubscriptionRegisterer;
import com.samsung.smarthome.dvm.shp.controller.DVMShpController;
import com.samsung.smarthome.dvm.shp.dataset.DVMGroupManager;
import com.samsung.smarthome.dvm.shp.dataset.SmartHomeDVMData;
import com.sec.smarthome.framework.gateway.HomeGatewayService;

import stubs.gateway.GatewayStandIn;
import stubs.host.HostAppExample;
import stubs.host.HostLogs;
import stubs.seclib.ShadowSecLibJNI;

/** The indoor unit list, opened from the start as the host app opens it. */
@RunWith(RobolectricTestRunner.class)
public class DVMListActivityTest {

	/**
	 * gateway is set before each test; controller and list only once openTheList(Intent) has run,
	 * so the row and menu helpers need that call first.
	 */
	GatewayStandIn gateway;
	ActivityController<DVMListActivity> controller;
	DVMListActivity list;

	@Before
	public void startGateway() throws Exception {
		gateway = freshStart();
	}

	@After
	public void stopGateway() {
		GatewayStandIn.stop();
	}

	/**
	 * Each test is a fresh start of the app: its process-wide singletons hold the first context they were given, and
	 * the subscription thread of an earlier start would keep a new one from starting.
	 */
	public static GatewayStandIn freshStart() throws Exception {
		// The subscription is stopped first, and 300 ms of real time pass before the singletons
		// are cleared and a new gateway starts.
		SubscriptionRegisterer.getInstance().stopSubscription();
		Thread.sleep(300);
		// The static fields are cleared by name through reflection, so renaming them in the app
		// breaks every test here.
		ReflectionHelpers.setStaticField(DVMListManager.class, "mDvmListManager", null);
		ReflectionHelpers.setStaticField(DVMGroupManager.class, "instance", null);
		ReflectionHelpers.setStaticField(DVMShpController.class, "mDvmShpController", null);
		return GatewayStandIn.start();
	}

	/** The host app launches the app, which opens the indoor list. */
	public static ActivityController<DVMListActivity> openTheList(GatewayStandIn gateway, Intent launch) throws Exception {
		// The launcher's next Intent, expected to name DVMListActivity, is used unchanged to build
		// the list, so the list gets the launcher's extras.
		Intent next = HostAppExample.follow(Robolectric.buildActivity(com.samsung.smarthome.dvm.SmartHomeLauncherActivity.class, launch)
				.setup().get(), 20000);
		assertNotNull("no list opened; gateway saw " + gateway.model.requests, next);
		ActivityController<DVMListActivity> controller = Robolectric.buildActivity(DVMListActivity.class, next).setup();
		// Runs the list's pending main-looper work before tests read rows.
		idle();
		return controller;
	}

	void openTheList(Intent launch) throws Exception {
		controller = openTheList(gateway, launch);
		list = controller.get();
	}

	@Test
	public void theListShowsEachUnitInTheSavedOrderWithItsStateAndRefreshesOnResume() throws Exception {
		// The saved order is by id; the expected names show the list following it, with EHS-0001
		// first as Heat pump and IDU-0002 second as Bedroom.
		List<String> saved = new ArrayList<String>(Arrays.asList("EHS-0001", "IDU-0002", "IDU-0001", "ERV-0002", "ERV-0001"));
		DVMListManager.getInstance(RuntimeEnvironment.getApplication()).insertNewDVM(gateway.model.kitUuid(), saved);
		// Device 2, the Bedroom, gets a defrost alarm and device 1, the Living room, a
		// remoteControl one; the latter row shows the remote-lock icon and a disabled power
		// button.
		gateway.model.device("2").withArray("Alarms").addObject().put("id", "1").put("code", "defrost");
		gateway.model.device("1").withArray("Alarms").addObject().put("id", "1").put("code", "remoteControl");
		openTheList(HostAppExample.launchIntent(gateway));

		assertEquals(Arrays.asList("Heat pump", "Bedroom", "Living room", "Office ERV plus", "Ventilation"), rowNames());
		View bedroom = row(1);
		assertEquals(Arrays.asList("Bedroom", "19", "24"), shownTexts(bedroom, R.id.ac_name, R.id.current_temp, R.id.setting_temp));
		assertEquals(View.VISIBLE, bedroom.findViewById(R.id.dvm_list_icon).getVisibility());
		assertEquals(R.drawable.das_defrost, shadowOf(((android.widget.ImageView) bedroom.findViewById(R.id.dvm_list_icon)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.das_network_remoterock, shadowOf(((android.widget.ImageView) row(2).findViewById(R.id.dvm_list_icon)).getDrawable()).getCreatedFromResId());
		assertFalse(row(2).findViewById(R.id.power_button_container).isEnabled());

		((com.fasterxml.jackson.databind.node.ObjectNode) gateway.model.device("2").get("Temperatures").get(0)).put("current", 21.0);
		controller.pause().resume();
		awaitTrue(() -> "21".equals(shownTexts(row(1), R.id.current_temp).get(0)));
	}

	@Test
	public void powerOneUnitSendsTheBodyOfItsKind() throws Exception {
		openTheList(HostAppExample.launchIntent(gateway));

		row(1).findViewById(R.id.power_button_container).performClick(); // Bedroom, normal, Off
		row(2).findViewById(R.id.power_button_container).performClick(); // Ventilation, ERV, ventilation On
		row(4).findViewById(R.id.power_button_container).performClick(); // Heat pump, EHS, On

		// Each kind sends its own Operation body: a plain unit only power, an ERV also
		// ventilationPower, an EHS also dhwPower, each set to the opposite of the unit's current
		// state.
		awaitRequest("PUT /devices/2/operation {\"Operation\":{\"power\":\"On\"}}");
		awaitRequest("PUT /devices/3/operation {\"Operation\":{\"power\":\"Off\",\"ventilationPower\":\"Off\"}}");
		awaitRequest("PUT /devices/5/operation {\"Operation\":{\"power\":\"Off\",\"dhwPower\":\"Off\"}}");
		// The Bedroom row's data is expected to read On once the command is sent.
		assertEquals("On", String.valueOf(rows().get(1).getPower()));
	}

	@Test
	public void aControlActionWritesAnEventLogToTheHostsLogProvider() throws Exception {
		HostLogs.rows.clear();
		// HostLogs is registered under the authority com.samsung.smarthome, so the log rows the
		// app writes there land in HostLogs.rows, which is cleared first.
		Robolectric.setupContentProvider(HostLogs.class, "com.samsung.smarthome");
		openTheList(HostAppExample.launchIntent(gateway));

		row(1).findViewById(R.id.power_button_container).performClick(); // Bedroom on

		assertEquals(1, HostLogs.rows.size());
		ContentValues log = HostLogs.rows.get(0);
		assertEquals(gateway.model.kitUuid(), log.getAsString("uuid"));
		assertEquals("420", log.getAsString("device_type")); // System_Air_Conditioner
		assertEquals("110", log.getAsString("control_type")); // DvmSinglePowerOn
	}

	@Test
	public void theTitleBarButtonPowersAllUnitsThroughTheWifiKit() throws Exception {
		openTheList(HostAppExample.launchIntent(gateway));

		// The title bar's left button targets device 0 with all three power fields at once.
		list.findViewById(com.samsung.smarthome.ui_chalie.R.id.left_btn_wrapper).performClick();

		awaitRequest("PUT /devices/0/operation {\"Operation\":{\"power\":\"Off\",\"dhwPower\":\"Off\",\"ventilationPower\":\"Off\"}}");
	}

	@Test
	public void aDraggedOrderIsSavedToTheListFile() throws Exception {
		openTheList(HostAppExample.launchIntent(gateway));
		menu(R.id.reorderMode);
		// layOut gives the ListView a 480 by 1000 size, so its children have positions for drag
		// and centre to use.
		ListView view = layOut(indoors().getDvmListView());

		// Dragging row 0 to row 2 moves the Living room (IDU-0001) below the Bedroom and
		// Ventilation; the saved ids follow the same order.
		drag(view, 0, 2);
		// Saving writes the new order to DVMListManager under the kit's uuid, read back below.
		list.findViewById(R.id.editsaveparent).performClick();

		List<String> expected = Arrays.asList("IDU-0002", "ERV-0001", "IDU-0001", "ERV-0002", "EHS-0001");
		assertEquals(expected, DVMListManager.getInstance(list).getListForUUID(gateway.model.kitUuid()));
		assertEquals(Arrays.asList("Bedroom", "Ventilation", "Living room", "Office ERV plus", "Heat pump"), rowNames());
	}

	@Test
	public void renameSendsTheNewNameOfTheUnit() throws Exception {
		openTheList(HostAppExample.launchIntent(gateway));
		menu(R.id.renameMode);

		// Surrounding spaces are trimmed, so "  Study " is sent and stored as Study; no toast
		// means the dialog closed.
		assertEquals(null, rename(1, "  Study "));

		awaitRequest("PUT /devices/2 {\"Device\":{\"name\":\"Study\"}}");
		assertEquals("Study", rows().get(1).getDvmName());
	}

	@Test
	public void renameRefusesAnEmptyDuplicateTooLongOrSpecialNameAndIgnoresAnUnchangedOne() throws Exception {
		openTheList(HostAppExample.launchIntent(gateway));
		menu(R.id.renameMode);

		assertEquals(list.getString(R.string.DVMMOB_enter_appliance_name), rename(1, "   "));
		assertEquals(list.getString(R.string.DVMMOB_name_already_exists), rename(1, "Living room"));
		// This name is 31 characters long, one over the limit the toast names.
		assertEquals(list.getString(R.string.DVMMOB_device_name_max30), rename(1, "A name of thirty-one characters"));
		assertEquals(list.getString(R.string.DVMMOB_special_character_exists), rename(1, "Bed#room"));
		// Renaming a unit to its current name closes the dialog without a toast; the loop below
		// checks that nothing was sent.
		assertEquals(null, rename(1, "Bedroom"));
		// 300 ms of real time plus an idle give a stray PUT time to reach the gateway before the
		// log is scanned.
		Thread.sleep(300);
		idle();
		for (String request : gateway.model.requests) {
			// The space after 2 matches only the rename path, not /devices/2/operation.
			assertFalse(request, request.startsWith("PUT /devices/2 "));
		}
	}

	@Test
	public void aChangePushedByTheGatewayReachesTheOpenList() throws Exception {
		openTheList(HostAppExample.launchIntent(gateway));
		HostAppExample.startTheServiceTheAppAskedFor(HomeGatewayService.class);
		Thread.sleep(2000); // the service opens its notification server on a thread of its own
		DeviceActionBarBackTitlePowerIcon2 titleBar = (DeviceActionBarBackTitlePowerIcon2) list.findViewById(R.id.title_bar);
		// A selected left button goes with the system being on; the pushed Off must clear it.
		assertTrue(titleBar.getLeftBtnSelected());

		// another controller of the gateway turns the whole system off
		gateway.model.handle("PUT", "/devices/0/operation", "{\"Operation\":{\"power\":\"Off\"}}");

		awaitTrue(() -> !titleBar.getLeftBtnSelected());
	}

	@Test
	public void aPushThatAlsoNamesAUnitNotInTheListStillUpdatesTheListedUnit() throws Exception {
		openTheList(HostAppExample.launchIntent(gateway));
		HostAppExample.startTheServiceTheAppAskedFor(HomeGatewayService.class);
		Thread.sleep(2000); // the service opens its notification server on a thread of its own
		assertEquals("Off", String.valueOf(rows().get(1).getPower())); // Bedroom, id 2

		// a unit installed after the list was loaded, then another controller switches it and the Bedroom on at once
		com.fasterxml.jackson.databind.node.ObjectNode root = ReflectionHelpers.getField(gateway.model, "root");
		// root is reached by reflection to add unit 6, Hall, as a copy of device 2, so the gateway
		// knows a unit the list never loaded.
		root.withArray("Devices").add(gateway.model.device("2").deepCopy().put("id", "6").put("name", "Hall"));
		gateway.model.handle("POST", "/actions",
				"{\"Action\":{\"disposable\":true,\"Actuators\":[{\"deviceIDs\":[\"6\",\"2\"],\"Operation\":{\"power\":\"On\"}}]}}");

		awaitTrue(() -> "On".equals(String.valueOf(rows().get(1).getPower())));
		// The order stays the default and Hall does not appear, because it was not in the loaded
		// list.
		assertEquals(Arrays.asList("Living room", "Bedroom", "Ventilation", "Office ERV plus", "Heat pump"), rowNames());
	}

	@Test
	public void aGatewayGoingOfflineOrALostPresenceShowsTheConnectErrorAndOkLeavesTheList() throws Exception {
		openTheList(HostAppExample.launchIntent(gateway));

		gateway.setOnline(false);
		// setOnline(false) alone is followed by notifyPeerStatus so the app is told of the change;
		// the connect-error popup is expected right after.
		ShadowSecLibJNI.notifyPeerStatus(gateway);
		idle();
		Dialog popup = ShadowDialog.getLatestDialog();
		assertTrue(popup != null && popup.isShowing());
		assertTrue(texts(popup.getWindow().getDecorView()).contains(list.getString(R.string.DVMMOB_connect_error)));

		ShadowSecLibJNI.dropPresence();
		idle();
		// dropPresence must not raise a second popup: the same dialog stays latest and showing.
		assertTrue(popup == ShadowDialog.getLatestDialog() && popup.isShowing());

		// OK is found by its text among TextViews with a click listener; it starts an Intent with
		// exitapp true, and a list created from that Intent finishes at once.
		click(popup.getWindow().getDecorView(), list.getString(R.string.CONMOB_ok));
		Intent exit = shadowOf(list).getNextStartedActivity();
		assertTrue(exit.getBooleanExtra("exitapp", false));
		assertTrue(Robolectric.buildActivity(DVMListActivity.class, exit).create().get().isFinishing());
	}

	@Test
	public void afterTheScreenWasOffTheHostLockScreenAsksForThePassword() throws Exception {
		Intent launch = HostAppExample.launchIntent(gateway);
		launch.putExtra("isLockScreenModeOn", true);
		launch.putExtra("lockScreenPassword", "1234");
		openTheList(launch);
		// Empties the queue of screens the start opened, so the lock screen's Intent is the next
		// one read.
		while (shadowOf(list).getNextStartedActivity() != null) {
			// what the start opened
		}

		// SCREEN_OFF is broadcast, then the list goes through a full stop and restart; on resume
		// it must start HomeScreenPassword with the launch password under orignal_password.
		list.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle();
		controller.pause().stop().restart().start().resume();

		Intent lock = shadowOf(list).getNextStartedActivity();
		assertEquals("com.samsung.smarthome.HomeScreenPassword", lock.getComponent().getClassName());
		assertEquals("1234", lock.getStringExtra("orignal_password"));
	}

	// --- helpers ---

	DVMIndoorsFragments indoors() {
		return (DVMIndoorsFragments) list.getIndoorFragment();
	}

	List<SmartHomeDVMData> rows() {
		return indoors().getDvmIndoorAdatper().getDataList();
	}

	View row(int position) {
		ListView view = indoors().getDvmListView();
		// Builds a fresh row view from the adapter instead of reading an attached child, so it
		// reflects the data at call time without any layout.
		return view.getAdapter().getView(position, null, view);
	}

	List<String> rowNames() {
		List<String> names = new ArrayList<String>();
		for (SmartHomeDVMData data : rows()) {
			names.add(data.getDvmName());
		}
		return names;
	}

	/** Opens the title bar's menu and picks the item. */
	void menu(int itemId) {
		// right_icon2_wrapper opens a PopupMenu; the chosen item's listener is then called through
		// Robolectric's shadow instead of clicking the menu.
		list.findViewById(com.samsung.smarthome.ui_chalie.R.id.right_icon2_wrapper).performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
		idle();
	}

	/** Renames the row through its dialog; returns the toast shown, or null when the dialog closed without one. */
	String rename(int position, String name) {
		// Resetting toasts first means a null latest toast can only mean that this rename raised
		// none.
		ShadowToast.reset();
		ListView view = indoors().getDvmListView();
		View row = view.getAdapter().getView(position, null, view);
		row.findViewById(R.id.indoor_name).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.appliance_nick_name)).setText(name);
		dialog.findViewById(R.id.common_dialog_ok_button).performClick();
		idle();
		if (ShadowToast.getLatestToast() == null) {
			assertFalse(dialog.isShowing());
			return null;
		}
		// A toast means the name was refused: the dialog must still be open, and it is dismissed
		// so the next rename opens a new one.
		assertTrue(dialog.isShowing());
		dialog.dismiss();
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textToShow)).getText().toString();
	}

	public static ListView layOut(ListView view) {
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 1000);
		return view;
	}

	/** Long-presses row from, then moves the finger over each row down to row to, and lifts it. */
	public static void drag(ListView view, int from, int to) {
		long down = SystemClock.uptimeMillis();
		long t = down;
		view.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_DOWN, 10, centre(view, from), 0));
		// Event times put the first MOVE, still over the first row, past the long-press timeout;
		// later moves step 20 ms apart over each row.
		t += ViewConfiguration.getLongPressTimeout() + 10;
		view.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_MOVE, 10, centre(view, from), 0));
		for (int p = from + 1; p <= to; p++) {
			t += 20;
			view.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_MOVE, 10, centre(view, p), 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(down, t + 20, MotionEvent.ACTION_UP, 10, centre(view, to), 0));
	}

	public static float centre(ListView view, int position) {
		// The index is relative to the first visible position because ListView children are only
		// the visible rows; a position off screen gives no child and throws.
		View child = view.getChildAt(position - view.getFirstVisiblePosition());
		return (child.getTop() + child.getBottom()) / 2f;
	}

	void awaitRequest(String request) throws InterruptedException {
		awaitTrue(() -> gateway.model.requests.contains(request));
		// The check is repeated with the request log in the message, so a timeout shows what was
		// sent.
		assertTrue(request + " not in " + gateway.model.requests, gateway.model.requests.contains(request));
	}

	public static void awaitTrue(java.util.function.BooleanSupplier condition) throws InterruptedException {
		// Up to 10 seconds of real time; each pass sleeps 50 ms for background threads and
		// advances main-looper time by 50 ms for posted work, and the final assert fails if the
		// condition is still false.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
		}
		assertTrue(condition.getAsBoolean());
	}

	public static void idle() {
		// Runs only the main-looper work that is due now, without advancing the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> shownTexts(View row, int... ids) {
		List<String> out = new ArrayList<String>();
		for (int id : ids) {
			out.add(((TextView) row.findViewById(id)).getText().toString());
		}
		return out;
	}

	public static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		// Collects the text of every TextView in the tree, depth first in child order.
		if (view instanceof TextView) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out;
	}

	public static boolean click(View view, String text) {
		// Only a matching TextView that has a click listener is clicked; the first one found depth
		// first wins, and its performClick result is returned.
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.hasOnClickListeners()) {
			return view.performClick();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (click(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}
}
