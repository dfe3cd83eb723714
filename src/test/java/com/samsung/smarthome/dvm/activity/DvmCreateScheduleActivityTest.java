/*
 * Tests the schedule create/edit screen, opened the way the schedule list opens it, against a
 * GatewayStandIn started and walked through the indoor list before each test. A new schedule is
 * filled in through the screen's views and an indoor picker result faked with pickIndoors; saving
 * must POST /actions. An edited schedule arrives as a ScheduleData extra and must PUT
 * /actions/<id>. After each request, waitFor runs the looper until the screen is finishing, and
 * the ScheduleData it hands back in its result intent is checked.
 */
package com.samsung.smarthome.dvm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.shp.dataset.ScheduleData;

import stubs.gateway.GatewayStandIn;

/** A schedule written on the create / edit screen, as the schedule list opens it, and sent to the gateway. */
@RunWith(RobolectricTestRunner.class)
public class DvmCreateScheduleActivityTest {

	/**
	 * Set in startTheApp and read by both tests to await the gateway's requests.
	 */
	private GatewayStandIn gateway;

	@Before
	public void startTheApp() throws Exception {
		gateway = GatewayStandIn.start();
		// Runs the app's launch path first, so the shared data the schedule screen reads is
		// already loaded from the gateway.
		FromIndoorList.open(gateway);
	}

	@After
	public void stopGateway() {
		GatewayStandIn.stop();
	}

	/**
	 * Polls until the condition holds or the time runs out, and returns false on timeout. Each
	 * round advances the main looper 50 ms, then sleeps 25 ms of real time so background threads
	 * can post their results.
	 */
	private static boolean waitFor(java.util.function.BooleanSupplier condition, long timeoutMs) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMs;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
			if (condition.getAsBoolean()) {
				return true;
			}
			Thread.sleep(25);
		}
		return false;
	}


	/** Picks the units on the indoor picker the screen opens, as the picker returns them. */
	private static void pickIndoors(Activity screen, String... uuids) {
		screen.findViewById(R.id.add_indoor_parent).performClick();
		// Takes the picker launch the click queued, rather than running the picker screen.
		ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
		// The picker must be told it was opened for schedules.
		assertEquals("schedulers", picker.intent.getStringExtra("launchedFor"));
		// Builds the result the picker would return: a count in "indoorNum" and the uuid list in
		// "indoorListuuids", kept consistent with each other.
		Intent result = new Intent().putExtra("indoorNum", uuids.length)
				.putStringArrayListExtra("indoorListuuids", new ArrayList<String>(Arrays.asList(uuids)));
		// Delivers the result to the screen's onActivityResult as if the picker had closed with
		// OK.
		shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, result);
	}

	@Test
	public void aNewScheduleIsPostedAndHandedBackToTheList() throws Exception {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), DvmCreateScheduleActivity.class).putExtra("", false);
		DvmCreateScheduleActivity screen = Robolectric.buildActivity(DvmCreateScheduleActivity.class, open).setup().get();

		((EditText) screen.findViewById(R.id.schedule_name)).setText("Evening");
		pickIndoors(screen, "IDU-0001");
		screen.findViewById(R.id.monday_timer).performClick();
		// A single press of plus; the POST body is then expected to carry desired 25.0.
		screen.findViewById(R.id.schedule_btn_plus).performClick();
		screen.findViewById(R.id.editsaveparent).performClick();

		String posted = FromIndoorList.awaitRequest(gateway, "POST /actions");
		assertTrue(posted, posted.contains("\"name\":\"Evening\"") && posted.contains("\"deviceIDs\":[\"IDU-0001\"]")
				&& posted.contains("\"dayOfWeek\":[\"Mon\"]") && posted.contains("\"desired\":25.0"));
		// The result code and intent are read only once the screen is finishing, because saving
		// goes through the gateway first.
		assertTrue(waitFor(screen::isFinishing, 5000));
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		// New schedules come back under "createdSchedule"; edits use "editSchedule" instead.
		ScheduleData created = shadowOf(screen).getResultIntent().getParcelableExtra("createdSchedule");
		assertEquals("Evening", created.getScheduleName());
		assertEquals(Arrays.asList("IDU-0001"), created.getIndoorListuuids());
	}

	@Test
	public void anEditedScheduleReplacesItsActionOnTheGateway() throws Exception {
		ScheduleData data = new ScheduleData();
		data.setSchedulerId("1");
		data.setScheduleName("Morning");
		data.setPowerOn(false);
		data.setEnabled(true);
		data.setRepeatPeriod("Weekly");
		// Fixed dates keep the PUT's startTime check independent of the clock.
		data.setStartTime("2030-01-07T07:00:00");
		data.setEndTime("2030-02-01T00:00:00");
		// Index 1 of the week flags is set, so the schedule has one selected day.
		data.getWeekSelection()[1] = true;
		data.getIndoorListuuids().add("IDU-0001");
		Intent open = new Intent(RuntimeEnvironment.getApplication(), DvmCreateScheduleActivity.class)
				.putExtra("isEditMode", true).putExtra("data", data);
		DvmCreateScheduleActivity screen = Robolectric.buildActivity(DvmCreateScheduleActivity.class, open).setup().get();

		// Power starts false, so one toggle press should make the PUT carry power On.
		screen.findViewById(R.id.toggle_turn_on).performClick();
		screen.findViewById(R.id.editsaveparent).performClick();

		// The PUT path ends in the scheduler id "1" set above, so the edit replaces that action
		// rather than posting a new one.
		String put = FromIndoorList.awaitRequest(gateway, "PUT /actions/1");
		assertTrue(put, put.contains("\"power\":\"On\"") && put.contains("\"startTime\":\"2030-01-07T07:00:00\""));
		assertTrue(waitFor(screen::isFinishing, 5000));
		ScheduleData edited = shadowOf(screen).getResultIntent().getParcelableExtra("editSchedule");
		assertTrue(edited.isPowerOn());
		assertEquals("1", edited.getSchedulerId());
	}
}
