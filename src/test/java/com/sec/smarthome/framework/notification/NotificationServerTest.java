/*
 * Loads two devices into DVMDataManager and registers a notification UI listener. It then POSTs a
 * device event to a NotificationServer on a free loopback port. After the 201 answer, the main
 * looper is idled so the receiver's work runs, and the listener must have received the device
 * whose power the event switched off. The device list is loaded before the POST because the event
 * refers to device id 1, which that list holds.
 */
package com.sec.smarthome.framework.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.samsung.smarthome.dvm.shp.dataset.DVMDataManager;
import com.samsung.smarthome.dvm.shp.dataset.SmartHomeDVMData;
import com.samsung.smarthome.dvm.update.UiUpdateListener;
import com.sec.smarthome.framework.common.UtilForJson;
import com.sec.smarthome.framework.protocol.device.DevicesJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationServerTest {

	/**
	 * A notification POSTed on loopback is answered 201 and reaches the app's HomeGatewayReceiver (the
	 * NotificationReceiver of the manifest), which applies the device event and tells the UI listener.
	 */
	@Test
	public void postedNotificationIsAnsweredAndReachesTheReceiver() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Both devices start with power On, so the Off read later can only come from the event.
		DVMDataManager.getInstance().parseDVMData(context, (DevicesJs) UtilForJson.Json2Obj("{\"Devices\":["
				+ "{\"id\":\"0\",\"uuid\":\"kit-1\",\"resources\":[\"Operation\"],\"Operation\":{\"power\":\"On\"}},"
				+ "{\"id\":\"1\",\"uuid\":\"idu-1\",\"description\":\"RAC\",\"resources\":[\"Operation\"],"
				+ "\"Operation\":{\"power\":\"On\"}}]}", DevicesJs.class));
		// A one-element array lets the anonymous listener hand its argument out of the callback.
		final SmartHomeDVMData[] updated = new SmartHomeDVMData[1];
		UiUpdateListener.setNotificationUpdateListener(new UiUpdateListener.NotificationUpdateListener() {
			public void onUpdate(SmartHomeDVMData dvmData) {
				updated[0] = dvmData;
			}

			public void onError() {
			}
		});

		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		NotificationServer server = new NotificationServer(context, false);
		// Port and parameters are set before start, the same order EasySetupManagerTest uses.
		server.setServerPort(port);
		server.setParams(5000, 8192);
		server.start();
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/notifications").openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				// The event's own uuid is kit-1, yet the listener is expected to get idu-1, the
				// loaded device with id 1 that resourceURI and Device.id name.
				out.write(("{\"Notification\":{\"Events\":[{\"uuid\":\"kit-1\",\"resourceURI\":\"/devices/1\","
						+ "\"Device\":{\"id\":\"1\",\"resources\":[\"Operation\"],\"Operation\":{\"power\":\"Off\"}}}]}}").getBytes(StandardCharsets.UTF_8));
			}
			assertEquals(201, connection.getResponseCode());
			assertEquals("v1.5.0", connection.getHeaderField("X-API-Version"));

			// Delivery to the listener happens on the main looper, so without idling it updated[0]
			// would still be null.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("idu-1", updated[0].getUuid());
			assertEquals(OnType.Off, updated[0].getPower());
		} finally {
			server.stop();
		}
	}
}
