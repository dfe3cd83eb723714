/*
 * Points the gateway address at a local port with nothing listening and asks for the device list.
 * It then waits until the response callback fires and checks that the callback got null.
 */
package com.samsung.appliance.com.devinterface;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sec.smarthome.framework.common.SgwConfig;
import com.sec.smarthome.framework.protocol.device.DevicesJs;
import com.sec.smarthome.framework.ra.RemoteAccessConstants;
import com.sec.smarthome.framework.security.SSLswitch;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShpControllerSingleToneTest {

	/** When the gateway can't be reached, the response callback still comes, with no device list. */
	@Test
	public void unreachableGatewayGivesTheCallbackNoList() throws Exception {
		// Plain HTTP and no remote access make the request go straight to the address set below.
		SSLswitch.setRunSSL(RuntimeEnvironment.getApplication(), false);
		RemoteAccessConstants.isRA = false;
		int closedPort;
		// Binding port 0 gets a free port from the system. Closing the socket right away leaves
		// that port with no listener, so the connection is refused.
		try (ServerSocket free = new ServerSocket(0)) {
			closedPort = free.getLocalPort();
		}
		SgwConfig.setGwAddress("http://127.0.0.1:" + closedPort);
		final boolean[] called = new boolean[1];
		// Starts as a non-null list, so a null after the wait proves the callback overwrote it.
		final DevicesJs[] list = new DevicesJs[] { new DevicesJs() };
		ShpControllerSingleTone.getInstance().setonShpRespCallBack(respBody -> {
			called[0] = true;
			list[0] = respBody;
		});
		ShpControllerSingleTone.setContext(RuntimeEnvironment.getApplication());

		ShpControllerSingleTone.getDevice();
		// Polls for up to 200 times 50 ms, that is 10 seconds. Each pass idles the main looper so
		// that callbacks posted to the main thread run.
		for (int i = 0; i < 200 && !called[0]; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(called[0]);
		assertTrue(list[0] == null);
	}
}
