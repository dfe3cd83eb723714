package com.sec.smarthome.framework.common.network;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Shared view of the Wi-Fi state: whether Wi-Fi is on and this device's address on it.
 */
public class WiFiManagerEx {
	private static WiFiManagerEx instance = null;

	private WifiManager mWifiManager;

	private WiFiManagerEx(Context context) {
		// Keeps the application context, so the singleton never holds on to an Activity.
		mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	/**
	 * Only the first call's Context is used, and later ones are ignored.
	 */
	public static synchronized WiFiManagerEx getInstance(Context context) {
		if (instance == null) {
			instance = new WiFiManagerEx(context);
		}
		return instance;
	}

	public boolean isEnabled() {
		return mWifiManager.isWifiEnabled();
	}

	/**
	 * The address as dotted text, e.g. "192.168.0.10"; WifiInfo holds it lowest byte first.
	 */
	public String getIPAddr() {
		int ip = mWifiManager.getConnectionInfo().getIpAddress();
		return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
	}
}
