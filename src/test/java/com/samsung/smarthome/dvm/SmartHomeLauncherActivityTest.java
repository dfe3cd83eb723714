/*
 * Starts SmartHomeLauncherActivity the way HostAppExample does, against a GatewayStandIn started
 * for the test, then waits until the launcher starts its next screen or a time limit passes. The
 * gateway's model keeps every request it receives as a string, which the assertions and failure
 * messages read. A gateway is started in each test and stopped after it. setOnline(false) stops it
 * answering, to reach the retry and connect-error paths.
 */
package com.samsung.smarthome.dvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.smarthome.dvm.activity.DVMListActivity;

import stubs.gateway.GatewayStandIn;
import stubs.host.HostAppExample;

/** The start from the host app's Intent: login, the gateway's devices, the indoor list; Cancel; the connect error. */
@RunWith(RobolectricTestRunner.class)
public class SmartHomeLauncherActivityTest {

	@After
	public void stopGateway() {
		GatewayStandIn.stop();
	}

	@Test
	public void startLogsInLoadsTheDevicesAndOpensTheIndoorList() throws Exception {
		GatewayStandIn gateway = GatewayStandIn.start();
		SmartHomeLauncherActivity launcher = HostAppExample.launch(gateway).get();

		// follow returns the Intent the launcher started, or null if none came within its limit,
		// which the retry test relies on.
		Intent next = HostAppExample.follow(launcher, 20000);

		assertNotNull("the launcher opened no screen; gateway saw " + gateway.model.requests, next);
		assertEquals(DVMListActivity.class.getName(), next.getComponent().getClassName());
		// The uuid extra must carry the kit's id, so the list opens for that gateway.
		assertEquals(gateway.model.kitUuid(), next.getStringExtra("uuid"));
		assertTrue(gateway.model.requests.contains("GET /devices"));
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void aStartWhileTheEarlierLauncherIsStillAliveStillLogsInAndOpensTheIndoorList() throws Exception {
		GatewayStandIn gateway = startedGateway();
		gateway.setOnline(false); // not answering yet
		ActivityController<SmartHomeLauncherActivity> earlier = HostAppExample.launch(gateway);

		// the host starts the app again: the earlier launcher pauses, the new one is created, then the earlier one goes
		earlier.pause();
		SmartHomeLauncherActivity launcher = HostAppExample.launch(gateway).get();
		// The earlier launcher is destroyed only after the new one exists, the order the host
		// produces; its teardown must not stop the new launcher from logging in.
		earlier.stop().destroy();
		assertEquals(null, HostAppExample.follow(launcher, 2000)); // it keeps trying
		gateway.setOnline(true);

		Intent next = HostAppExample.follow(launcher, 20000);
		assertNotNull("the launcher opened no screen; gateway saw " + gateway.model.requests, next);
		assertEquals(DVMListActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void cancelFinishesTheLauncher() {
		SmartHomeLauncherActivity launcher = HostAppExample.launch(startedGateway()).get();

		launcher.findViewById(R.id.launcher_button_cancel).performClick();

		assertTrue(launcher.isFinishing());
	}

	@Test
	public void aGatewayThatDoesNotAnswerGivesTheConnectErrorPopupAfter40Seconds() throws Exception {
		GatewayStandIn gateway = startedGateway();
		gateway.setOnline(false);
		SmartHomeLauncherActivity launcher = HostAppExample.launch(gateway).get();

		// Main-looper time is advanced, not real time: after 39 seconds there is no screen and no
		// shown dialog, and 2 seconds later the popup must be up, which brackets the 40-second
		// limit.
		shadowOf(Looper.getMainLooper()).idleFor(39, TimeUnit.SECONDS);
		assertEquals(null, shadowOf(launcher).getNextStartedActivity());
		assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

		Dialog popup = ShadowDialog.getLatestDialog();
		assertTrue(popup.isShowing());
		assertTrue(showsText(popup.getWindow().getDecorView(), launcher.getString(R.string.DVMMOB_connect_error)));
	}

	/**
	 * Wraps the checked IOException so tests without a throws clause, such as the Cancel test, can
	 * start a gateway.
	 */
	private static GatewayStandIn startedGateway() {
		try {
			return GatewayStandIn.start();
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Walks the view tree depth first and stops at the first TextView whose text equals text;
	 * contentEquals also matches styled CharSequence text.
	 */
	static boolean showsText(View view, String text) {
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (showsText(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}
}
