/*
 * Drives the ShpControlPoint singleton through SSDP by sending NOTIFY datagrams from a local UDP
 * socket to port 1900, then checking what its listener and getShpDevices report. setUp gives the
 * shadowed Wi-Fi a loopback address and installs a listener that stores each added or removed
 * device list. It then registers the control point for network-state broadcasts and delivers a
 * connected broadcast by idling the main looper; tearDown unregisters it and closes the socket.
 * Each test polls with short sleeps and reads the stored lists or the device list once they
 * change.
 */
package com.sec.smarthome.framework.ssdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

/**
 * SSDP discovery and alive tracking: a stand-in device announces itself to the control point on
 * 127.0.0.1 (the build sets ssdp.group.addr to 127.0.0.1, which keeps all SSDP traffic on this machine).
 */
@RunWith(RobolectricTestRunner.class)
public class ShpControlPointTest {
	private static final String NL = "\r\n";

	private Application context;
	private ShpControlPoint controlPoint;
	/**
	 * The listener may run on another thread than the test, so the lists pass through
	 * AtomicReferences; awaitAfter clears one to null and waits for it to be set again.
	 */
	private final AtomicReference<ArrayList<ShpControlPoint.ShpDevice>> added = new AtomicReference<>();
	private final AtomicReference<ArrayList<ShpControlPoint.ShpDevice>> removed = new AtomicReference<>();
	private DatagramSocket device;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
		shadowOf(wifiInfo).setInetAddress(InetAddress.getByName("127.0.0.1"));
		shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);

		controlPoint = ShpControlPoint.getInstance();
		controlPoint.setOnShpDeviceListener(new ShpControlPoint.ShpDeviceListener() {
			@Override
			public void onAddDevice(ArrayList<ShpControlPoint.ShpDevice> deviceList) {
				added.set(deviceList);
			}

			@Override
			public void onRemoveDevice(ArrayList<ShpControlPoint.ShpDevice> deviceList) {
				removed.set(deviceList);
			}

			@Override
			public void onUnregister() {
			}
		});
		// As the easy setup does once it is back on the home AP: register, then Wi-Fi reports a connection
		context.registerReceiver(controlPoint, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
		NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		context.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
				.putExtra(WifiManager.EXTRA_NETWORK_INFO, connected));
		// Broadcasts are delivered only when the main looper runs, so idle() makes the control
		// point handle the connected state before the socket is opened.
		shadowOf(Looper.getMainLooper()).idle();
		// Port 0 lets the system pick a free port, and binding to loopback keeps the sends on this
		// machine.
		device = new DatagramSocket(0, InetAddress.getLoopbackAddress());
	}

	@After
	public void tearDown() {
		controlPoint.unregister(context);
		device.close();
	}

	/**
	 * The USN is "uuid:<uuid>::urn:<schema>", so uuid dev-1 gives "USN: uuid:dev-1::urn:" plus the
	 * schema; the two trailing CRLFs end the headers.
	 */
	private String notice(String nts, String uuid, int maxAge, String location) {
		return "NOTIFY * HTTP/1.1" + NL + "HOST: 127.0.0.1:1900" + NL + "CACHE-CONTROL: max-age=" + maxAge + NL
				+ "LOCATION: " + location + NL + "NT: urn:" + ShpControlPoint.schema + NL + "NTS: " + nts + NL
				+ "SERVER: Stand-in/1.0 UPnP/1.0" + NL + "USN: uuid:" + uuid + "::urn:" + ShpControlPoint.schema + NL + NL;
	}

	private void announce(String message) throws Exception {
		byte[] data = message.getBytes("UTF-8");
		device.send(new DatagramPacket(data, data.length, InetAddress.getByName("127.0.0.1"), 1900));
	}

	/** Sends the notice until the listener reports (the SSDP socket starts on its own thread). */
	private ArrayList<ShpControlPoint.ShpDevice> awaitAfter(String message, AtomicReference<ArrayList<ShpControlPoint.ShpDevice>> report)
			throws Exception {
		report.set(null);
		// Up to 100 rounds of 100 ms is about ten seconds, and the notice is resent every fifth
		// round (every half second), so a notice sent before the socket was listening is not the
		// only one. With a null message nothing is sent and the loop only waits.
		for (int i = 0; i < 100 && report.get() == null; i++) {
			if (i % 5 == 0 && message != null) {
				announce(message);
			}
			Thread.sleep(100);
			// Idling runs whatever is queued on the main looper, so the check below also sees
			// reports delivered through it.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull("no report from the control point", report.get());
		return report.get();
	}

	@Test
	public void aliveAddsTheDeviceUpdateRefreshesItAndByebyeRemovesIt() throws Exception {
		ArrayList<ShpControlPoint.ShpDevice> devices = awaitAfter(
				notice("ssdp:alive", "dev-1", 1800, "http://127.0.0.1:8888/"), added);
		assertEquals(1, devices.size());
		assertEquals("dev-1", devices.get(0).getUUID());
		assertEquals("http://127.0.0.1:8888/", devices.get(0).location);

		// No listener call is awaited for an update, so the loop polls the first device's
		// location, up to 50 rounds of 100 ms, until it shows the new port.
		announce(notice("ssdp:update", "dev-1", 1800, "http://127.0.0.1:8890/"));
		for (int i = 0; i < 50 && !"http://127.0.0.1:8890/".equals(controlPoint.getShpDevices().get(0).location); i++) {
			Thread.sleep(100);
		}
		assertEquals("http://127.0.0.1:8890/", controlPoint.getShpDevices().get(0).location);

		// After byebye for the only device, onRemoveDevice reports the remaining list, which is
		// empty.
		assertTrue(awaitAfter(notice("ssdp:byebye", "dev-1", 1800, "http://127.0.0.1:8890/"), removed).isEmpty());
	}

	/** An update whose USN has no uuid to take out (no "::" after it) and an alive with an unreadable max-age leave the listener running for the next device. */
	@Test
	public void noticesItCannotUseDoNotStopTheListener() throws Exception {
		awaitAfter(notice("ssdp:alive", "dev-3", 1800, "http://127.0.0.1:8888/"), added);
		// The replace cuts "::urn:" and the schema after the uuid, leaving "USN: uuid:dev-4".
		announce(notice("ssdp:update", "dev-4", 1800, "http://127.0.0.1:8888/").replace("dev-4::urn:" + ShpControlPoint.schema, "dev-4"));
		// "max-age=soon" cannot be read as a number.
		announce(notice("ssdp:alive", "dev-5", 1800, "http://127.0.0.1:8888/").replace("max-age=1800", "max-age=soon"));
		announce(notice("ssdp:alive", "dev-6", 1800, "http://127.0.0.1:8888/"));
		ArrayList<String> uuids = new ArrayList<>();
		// The list is rebuilt each round, so the assertion message shows the latest set of uuids.
		for (int i = 0; i < 50 && !uuids.contains("dev-6"); i++) {
			Thread.sleep(100);
			uuids.clear();
			for (ShpControlPoint.ShpDevice device : controlPoint.getShpDevices()) {
				uuids.add(device.getUUID());
			}
		}
		assertTrue(uuids.toString(), uuids.contains("dev-6"));
	}

	@Test
	public void aDeviceThatStopsAnnouncingIsDroppedAfterItsMaxAge() throws Exception {
		// With a max-age of 1 second and no further notices, dev-2 expires; awaitAfter with a null
		// message only waits, about ten seconds at most, for the removal report.
		assertEquals(1, awaitAfter(notice("ssdp:alive", "dev-2", 1, "http://127.0.0.1:8888/"), added).size());
		assertTrue(awaitAfter(null, removed).isEmpty());
	}
}
