/*
 * Builds a DUID-style identifier from the device's Wi-Fi MAC address and keeps account client
 * settings as static fields.
 */
package com.samsung.common.mobile;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class MobileInfo {
	public static String mobilePeerId = null;
	/**
	 * Overwritten on each getMobileDUID call, including with null when no MAC is reported.
	 */
	private static String mobileDuid = null;

	public static String getMobileDUID(Context mContext) 
	{		
		WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		
		String wifiMACAdd = info.getMacAddress();
		
		if(wifiMACAdd != null)
		{
			String[] macParts = null;
			macParts = wifiMACAdd.split(":");
			// The first four octets form the first group and the last two the second, so
			// aa:bb:cc:dd:ee:ff becomes aabbccdd-eeff-0000-0000-000000000000.
			mobileDuid = macParts[0] + macParts[1] + macParts[2] + macParts[3]
					+ "-" + macParts[4] + macParts[5] + "-0000-0000-000000000000";
		}
		else
		{
			mobileDuid = null;
		}
		return mobileDuid;
	}
	
	public static class SamsungAccount{
		public static  String CLIENT_ID = "YOUR_CLIENT_ID";
		public static  String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
	}

}
