/*
 * Runs NotificationSDKServer on a free loopback port with SSL off and POSTs one notification
 * through HttpURLConnection. It checks the HTTP answer, then the last broadcast Intent that
 * Robolectric recorded: its action, its URI extra and the body stored under the time key it
 * carries. The server is shut down through onWiFiDisconnecting in finally, so a failed assertion
 * does not leave it running.
 */
package com.sec.smarthome.framework.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.sec.smarthome.framework.common.UtilForNotification;
import com.sec.smarthome.framework.notification.receiver.HomeGatewayIntentAction;
import com.sec.smarthome.framework.security.SSLswitch;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationSDKServerTest {

	/**
	 * On the LAN, a notification POSTed to the SHP server is answered 201 and broadcast to the receivers, its body
	 * (with a Korean unit name) unchanged.
	 */
	@Test
	public void postedNotificationIsAnsweredAndBroadcast() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		SSLswitch.setRunSSL(context, false);
		// Opening a ServerSocket on port 0 and closing it at once yields a port that was free a
		// moment ago, which the server then binds.
		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		NotificationSDKServer notificationServer = new NotificationSDKServer(context, port, false);
		// The inner server field is started directly rather than through a method of
		// NotificationSDKServer.
		notificationServer.server.start();
		try {
			// The name holds non-ASCII characters, so any encoding mismatch between the UTF-8
			// bytes written and the stored text would change the body.
			String body = "{\"Notification\":{\"Events\":[{\"name\":\"\uAC70\uC2E4\"}]}}";
			HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/notifications").openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body.getBytes(StandardCharsets.UTF_8));
			}
			assertEquals(201, connection.getResponseCode());
			assertEquals("v1.5.0", connection.getHeaderField("X-API-Version"));

			// The last recorded broadcast is taken as the notification, so nothing else may
			// broadcast after the POST.
			List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
			Intent notification = sent.get(sent.size() - 1);
			assertEquals(HomeGatewayIntentAction.PREFIX_INTENT_ACTION_NOTIFICATION, notification.getAction());
			assertEquals("/notifications", notification.getStringExtra(UtilForNotification.URI));
			// The Intent carries only a time key; the body is fetched from UtilForNotification
			// with it and must match the posted text exactly.
			assertEquals(body, UtilForNotification.getnotificationData(notification.getStringExtra(UtilForNotification.KEY_TIME)));
		} finally {
			notificationServer.onWiFiDisconnecting();
		}
	}
}
