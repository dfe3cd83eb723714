/*
 * Sets out Wi-Fi operations keyed by SSID: connecting with a password, disconnecting, removing,
 * reading the current SSID and checking scan results.
 */
package com.sec.owlclient.utils;

import android.net.wifi.ScanResult;

public interface IWifiHelper {
	public void removeNetwork(String ssid);
	public void connect(String ssid, final String password);
	public void connect(ScanResult result, final String password);
	public void disconnect(String ssid);
	public String getCurrentSsid();
	public boolean isExistInScanResult(String ssid);
}
