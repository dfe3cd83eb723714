package com.sec.smarthome.framework.easysetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.sec.smarthome.framework.easysetup.IEasySetup.IEasySetupStatus;
import com.sec.smarthome.framework.easysetup.IEasySetup.IEasySetupStatus.EasySetupErrorStates;
import com.sec.smarthome.framework.easysetup.IEasySetup.IEasySetupStatus.EasySetupStates;
import com.sec.smarthome.framework.notification.NotificationServer;
import com.sec.smarthome.framework.protocol.device.DeviceJs;
import com.sec.smarthome.framework.ra.RemoteAccessConstants;
import com.sec.smarthome.framework.security.SSLswitch;
import com.sec.smarthome.framework.ssdp.ShpControlPoint;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import stubs.gateway.EasySetupDevice;

/**
 * Easy setup as a library caller runs it: the phone on the new device's soft AP hands it the home AP, gets its
 * details, goes back to the home AP (Robolectric's Wi-Fi shadows stand for the platform joining it), finds the device
 * there over SSDP on 127.0.0.1, gets its device token, registers it with the cloud devices service (stand-in) and reports completion.
 */
@RunWith(RobolectricTestRunner.class)
public class EasySetupManagerTest {
	private final Application context = RuntimeEnvironment.getApplication();
	private final WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	private final List<Object> reports = new CopyOnWriteArrayList<Object>();
	private NotificationServer phone;
	private String phoneAddress;
	private EasySetupDevice device;

	private final IEasySetupStatus listener = new IEasySetupStatus() {
		public void onSuccess() {
			reports.add("success");
		}

		public void onSuccessWithIP(String addr, DeviceJs virtualDeviceInfo) {
			reports.add("success " + addr);
		}

		public void onUpdate(EasySetupStates state) {
			reports.add(state);
		}

		public void onFailure(EasySetupErrorStates errorStates) {
			reports.add(errorStates);
		}
	};

	@Before
	public void setUp() throws Exception {
		SSLswitch.setRunSSL(context, false);
		RemoteAccessConstants.isRA = false;
		WifiInfo onDeviceAp = ShadowWifiInfo.newInstance();
		shadowOf(onDeviceAp).setInetAddress(InetAddress.getByName("127.0.0.1"));
		shadowOf(onDeviceAp).setSSID("\"AC_SoftAP\"");
		shadowOf(wifi).setConnectionInfo(onDeviceAp);
		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		phone = new NotificationServer(context, false);
		phone.setServerPort(port);
		phone.setParams(5000, 8192);
		phone.start();
		phoneAddress = "http://127.0.0.1:" + port;
		SAMIManager.setAccessToken("cloud-access-1");
		SAMIManager.setUserId("user-1");
	}

	@After
	public void tearDown() {
		ShpControlPoint.getInstance().unregister(context);
		device.stop();
		phone.stop();
	}

	/**
	 * Starts the device and the setup (arguments in the order EasySetupInstance reads them: device type, home AP ssid,
	 * key, security and encryption type, the device's address on its soft AP, this phone's uuid); runs the main looper
	 * until a final report, and joins the home AP once the app has asked the platform for it.
	 */
	private void runSetup(String deviceUuid, String samiDid, boolean alreadyOnSoftAp) throws Exception {
		device = new EasySetupDevice(deviceUuid, "Wi-Fi Kit", phoneAddress, ShpControlPoint.schema);
		if (samiDid != null) {
			device.sami.put("did", samiDid);
		}
		Object tag = alreadyOnSoftAp
				? new EasySetupManager().startEasySetupForAlreadySoftAPMode(context, IEasySetup.EasySetupType.SOFT_AP, "AC",
						"HomeAP", "secret", "WPA2", "AES", "127.0.0.1", "phone-uuid-1", 0, listener)
				: new EasySetupManager().startEasySetupForHomeAP(context, IEasySetup.EasySetupType.SOFT_AP, "AC",
						"HomeAP", "secret", "WPA2", "AES", "127.0.0.1", "phone-uuid-1", 0, listener);
		assertNotNull(tag);
		boolean joined = false;
		for (int i = 0; i < 400 && !(reports.get(reports.size() - 1) instanceof String
				|| reports.get(reports.size() - 1) instanceof EasySetupErrorStates); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
			if (!joined && homeApEnabled()) {
				joined = true;
				WifiInfo onHomeAp = ShadowWifiInfo.newInstance();
				shadowOf(onHomeAp).setInetAddress(InetAddress.getByName("127.0.0.1"));
				shadowOf(onHomeAp).setSSID("\"HomeAP\"");
				shadowOf(wifi).setConnectionInfo(onHomeAp);
				NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
						ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
				shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(connected);
				context.sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
						.putExtra(WifiManager.EXTRA_NETWORK_INFO, connected));
				context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
						.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, connected));
			}
		}
	}

	private boolean homeApEnabled() {
		for (WifiConfiguration c : wifi.getConfiguredNetworks()) {
			if ("\"HomeAP\"".equals(c.SSID) && "\"secret\"".equals(c.preSharedKey)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void newDeviceGetsTheHomeApIsFoundAgainAndIsRegistered() throws Exception {
		runSetup("dev-uuid-7", null, false);
		assertEquals(device.requests.toString(), Arrays.asList(EasySetupStates.CONNECTING_TO_DEVICE_FIRST_TIME,
				EasySetupStates.HOME_AP_INFO_SENT, EasySetupStates.DEVICE_DETAILS_RECEIVED,
				EasySetupStates.CONNECTED_BACK_TO_HOME_AP, EasySetupStates.DEVICE_SSDP_RECEIVED_IN_HOME_AP,
				EasySetupStates.DEVICE_TOKEN_RECEIVED, "success"), reports);
		assertEquals("HomeAP", device.homeAp.path("ssid").asText());
		assertEquals("secret", device.homeAp.path("securityKey").asText());
		assertTrue(device.requests.toString(), device.requests.contains("GET /devicetoken/?UUID=phone-uuid-1"));
		assertEquals(SAMIManager.did, device.sami.path("did").asText());
		assertEquals(SAMIManager.dtoken, device.sami.path("token").asText());
		assertEquals("Wi-Fi Kit", SAMIManager.deviceName);
	}

	/** A device that was already in soft AP mode gets its device token and, with no auth code to fetch, the run ends with its address. */
	@Test
	public void aDeviceAlreadyInSoftApModeEndsWithItsAddress() throws Exception {
		runSetup("dev-uuid-9", null, true);
		assertTrue(reports.toString(), reports.contains(EasySetupStates.DEVICE_TOKEN_RECEIVED));
		assertEquals(reports.toString(), "success http://127.0.0.1:8888", reports.get(reports.size() - 1));
	}

	/** A device that already holds a cloud devices registration is not registered again: the run fails. */
	@Test
	public void aDeviceAlreadyRegisteredWithSamiFails() throws Exception {
		runSetup("dev-uuid-8", "d-9", false);
		assertEquals(EasySetupErrorStates.ES_ERROR_ALEADY_REGISTRATION, reports.get(reports.size() - 1));
		assertEquals("d-9", device.sami.path("did").asText());
		assertTrue(device.requests.toString(), device.requests.get(device.requests.size() - 1).startsWith("GET /samiinfo"));
	}
}
