/*
 * Sets up remote access before each test in a fixed order. GatewayStandIn is started and
 * AppContext initialized. An SCS user callback handler with empty bodies is registered, and SCS is
 * initialized with the group id. The gateway peer and group are then given to SgwAsyncHttpClient,
 * and isRA is set last. Each test calls a DeviceProviderJs method with a main-looper Handler and
 * waits until the handler has copied a Message, whose obj is the SHPResponse.
 */
package com.sec.smarthome.framework.service.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sec.smarthome.framework.asynchttp.SgwAsyncHttpClient;
import com.sec.smarthome.framework.protocol.device.DevicesJs;
import com.sec.smarthome.framework.protocol.foundation.ErrorJs;
import com.sec.smarthome.framework.protocol.foundation.SHPResponse;
import com.sec.smarthome.framework.ra.IScsManager;
import com.sec.smarthome.framework.ra.NetworkTraversal;
import com.sec.smarthome.framework.ra.RemoteAccessConstants;
import com.sec.smarthome.framework.security.AppContext;
import com.solvalor.seclib.PeerInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.gateway.GatewayStandIn;

/**
 * The SHP providers over the app's own request path: SgwAsyncHttpClient over remote access (secLib stand-in) to the gateway stand-in on
 * 127.0.0.1. The SHP natives run as Robolectric no-ops.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceProviderJsTest {
	private GatewayStandIn gateway;
	/**
	 * Set on the main looper by the handler and polled by await; it must be reset to null before a
	 * second request in the same test.
	 */
	private Message received;
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Message.obtain(msg) keeps a copy, because the Looper recycles the original Message
			// once handleMessage returns.
			received = Message.obtain(msg);
		}
	};

	@Before
	public void logIn() throws Exception {
		gateway = GatewayStandIn.start();
		AppContext.init(RuntimeEnvironment.getApplication());
		NetworkTraversal.getInstance().setScsUserCallbackHandler(new IScsManager.IScsUserCallbackHandler() {
			@Override
			public void presConnNotify() {
			}

			@Override
			public int presDisconnNotify(int errorCode) {
				return 0;
			}

			@Override
			public void onGroupPeerStatusChanged(PeerInfo peerInfo) {
			}
		});
		// The callback handler is registered before SCS is initialized, and the gateway's peer and
		// group reach SgwAsyncHttpClient before isRA turns remote access on.
		NetworkTraversal.getInstance().initializeScs(GatewayStandIn.GROUP_ID, "guid", "APP-PEER-1", 5058, "token", "secret",
				0, 0, "app", "instance", "user@example.com", "GB", 0, 0);
		SgwAsyncHttpClient.setSgwGwRADetails(GatewayStandIn.PEER_ID, GatewayStandIn.GROUP_ID);
		RemoteAccessConstants.isRA = true;
	}

	@After
	public void stop() {
		GatewayStandIn.stop();
	}

	/**
	 * Polls up to 200 times with 50 ms sleeps, about 10 seconds, idling the main looper each time
	 * so queued Messages reach the handler; it fails if none arrived.
	 */
	private SHPResponse await() throws InterruptedException {
		for (int i = 0; i < 200 && received == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull("no answer reached the handler", received);
		return (SHPResponse) received.obj;
	}

	/** GET /devices reaches the caller's Handler as an SHPResponse holding the parsed DevicesJs. */
	@Test
	public void devicesReachTheHandlerParsed() throws Exception {
		new DeviceProviderJs(RuntimeEnvironment.getApplication(), handler).getDevices();
		SHPResponse response = await();
		assertEquals(200, response.statusCode);
		// The reply is parsed before it reaches the handler, so body is already a DevicesJs
		// object, not text.
		assertTrue(response.body instanceof DevicesJs);
		assertEquals("0", ((DevicesJs) response.body).devices.get(0).id);
	}

	/** An error status comes as an ErrorJs body; no answer at all comes as status -1. */
	@Test
	public void errorStatusAndNetworkFailure() throws Exception {
		// The id "404" is expected to bring back status 404, with the body parsed as an ErrorJs
		// instead of device data.
		new DeviceProviderJs(RuntimeEnvironment.getApplication(), handler).getDevicesById("404");
		SHPResponse response = await();
		assertEquals(404, response.statusCode);
		assertTrue(response.body instanceof ErrorJs);

		// Cleared so that await waits for the next answer instead of returning the 404 one at
		// once.
		received = null;
		// With the gateway offline no reply comes, yet the provider still reports to the handler,
		// with status -1.
		gateway.setOnline(false);
		new DeviceProviderJs(RuntimeEnvironment.getApplication(), handler).getDevices();
		assertEquals(-1, await().statusCode);
	}
}
