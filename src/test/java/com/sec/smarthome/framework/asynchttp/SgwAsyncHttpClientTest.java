/*
 * Checks that DeviceProviderJs requests reach a GatewayLan over plain HTTP when SSL and remote
 * access are off. Each request posts its SHPResponse to a main-looper Handler. await pumps the
 * looper until the Handler has stored a copy of the message, returns its body, and clears it for
 * the next request. GatewayModel records the requests and the device state, so tests can check
 * what the gateway saw.
 */
package com.sec.smarthome.framework.asynchttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sec.smarthome.framework.common.SgwConfig;
import com.sec.smarthome.framework.protocol.device.DevicesJs;
import com.sec.smarthome.framework.protocol.device.function.OperationJs;
import com.sec.smarthome.framework.protocol.foundation.ErrorJs;
import com.sec.smarthome.framework.protocol.foundation.SHPResponse;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;
import com.sec.smarthome.framework.ra.RemoteAccessConstants;
import com.sec.smarthome.framework.security.SSLswitch;
import com.sec.smarthome.framework.service.device.DeviceProviderJs;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.gateway.GatewayLan;
import stubs.gateway.GatewayModel;

/**
 * Requests over the LAN (not in remote-access mode) go through the SHP HTTP client (its stand-in does HTTP on
 * loopback) to the gateway at the address set by SgwConfig.
 */
@RunWith(RobolectricTestRunner.class)
public class SgwAsyncHttpClientTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private GatewayLan gateway;
	private Message received;
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Message.obtain takes a copy, because the looper recycles the original once
			// handleMessage returns.
			received = Message.obtain(msg);
		}
	};

	@Before
	public void startGateway() throws Exception {
		gateway = GatewayLan.start(new GatewayModel());
		// With SSL off and isRA false, requests take the LAN path over plain HTTP to the address
		// set below.
		SSLswitch.setRunSSL(context, false);
		RemoteAccessConstants.isRA = false;
		SgwConfig.setGwAddress(gateway.address());
	}

	@After
	public void stopGateway() {
		gateway.stop();
	}

	private SHPResponse await() throws InterruptedException {
		// Polls up to 200 times at 50 ms apart, about 10 s in all, idling the main looper after
		// each sleep.
		for (int i = 0; i < 200 && received == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull("no answer reached the handler", received);
		SHPResponse response = (SHPResponse) received.obj;
		// Reset so that the next await waits for a fresh answer.
		received = null;
		return response;
	}

	@Test
	public void devicesComeOverTheLan() throws Exception {
		new DeviceProviderJs(context, handler).getDevices();
		SHPResponse response = await();
		assertEquals(200, response.statusCode);
		assertEquals("0", ((DevicesJs) response.body).devices.get(0).id);
		// The gateway logs each request as its method and path.
		assertEquals("GET /devices", gateway.model.requests.get(0));
	}

	/** A body is sent with its method; an error status gives an ErrorJs; an unreachable gateway gives -1. */
	@Test
	public void bodyErrorStatusAndUnreachableGateway() throws Exception {
		OperationJs operation = new OperationJs();
		operation.power = OnType.Off;
		new DeviceProviderJs(context, handler).putDeviceOperationById("1", operation);
		assertEquals(200, await().statusCode);
		// The PUT body changed the stored device state, so the gateway now reports power as Off.
		assertEquals("Off", gateway.model.device("1").get("Operation").get("power").asText());

		new DeviceProviderJs(context, handler).getDevicesById("404");
		SHPResponse error = await();
		// Requesting device "404" gets status 404, and its body is parsed as ErrorJs.
		assertEquals(404, error.statusCode);
		assertTrue(error.body instanceof ErrorJs);

		int closedPort;
		// Binding port 0 picks a free port; closing the socket leaves nothing listening there, so
		// the connection is refused.
		try (ServerSocket free = new ServerSocket(0)) {
			closedPort = free.getLocalPort();
		}
		SgwConfig.setGwAddress("http://127.0.0.1:" + closedPort);
		new DeviceProviderJs(context, handler).getDevices();
		// A failed connection is reported to the handler as status -1 rather than thrown.
		assertEquals(-1, await().statusCode);
	}
}
