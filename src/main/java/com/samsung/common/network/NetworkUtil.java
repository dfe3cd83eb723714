/*
 * Static helpers that read Android connectivity and Wi-Fi services, plus Java network interfaces,
 * to report connection type, Wi-Fi state and IP addresses. Each context-based method fetches its
 * system service on every call, and no state is shared between calls. Most methods catch failures
 * and return a default instead of throwing: NETWORK_NONE, false, WIFI_STATE_UNKNOWN, null or
 * 127.0.0.1.
 */
package com.samsung.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;

public class NetworkUtil {
	private static final String TAG = NetworkUtil.class.getSimpleName();

	/**
	 * 네트워크 상태 (wifi or 3g)
	 */
	public static final int NETWORK_WIFI = 0;
	public static final int NETWORK_3G = 1;
	public static final int NETWORK_NONE = 2;
	
	/**
	 * 현재 네트워크 상태를 체크한다.
	 * 
	 * @param context
	 * @return NETWORK_WIFI or NETWORK_3G or NETWORK_NONE
	 */
	public static int checkStatus(Context context) {
		int nRetValue = NETWORK_NONE;
		
		try {
			// If either getNetworkInfo lookup returns null, the NullPointerException from the
			// checks below is caught and NETWORK_NONE is returned.
			ConnectivityManager mConnectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo infoWifi = mConnectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo infoMobile = mConnectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			
			// Wi-Fi availability is checked first and takes precedence. If Wi-Fi is available but
			// not connected, mobile is never checked and the result stays NETWORK_NONE.
			if (infoWifi.isAvailable()) {
				if(infoWifi.getState() == NetworkInfo.State.CONNECTED)
					nRetValue = NETWORK_WIFI;
			} else if (infoMobile.isAvailable()) {
				if(infoMobile.getState() == NetworkInfo.State.CONNECTED)
					nRetValue = NETWORK_3G;
			} else { 
				nRetValue = NETWORK_NONE;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return nRetValue;
	}
	
	/**
	 * 네트워크 상태 체크
	 * 
	 * @param context
	 * @return always true, whatever the network status is
	 */
	public static boolean isNetworkAvailable(Context context) {
		if (checkStatus(context) == NETWORK_NONE) {
		}
		return true;
	}

	/**
	 * wifi 상태 체크
	 * 
	 * @param context
	 * @return true if wifi is enabled
	 */
	public static boolean isWifiAvailable(Context context) {
		boolean ret = false;
		try {
			WifiManager wifiMgr = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
			// Only WIFI_STATE_ENABLED counts as true; a state of enabling, disabling or unknown
			// gives false.
			ret = (wifiMgr.getWifiState() == WifiManager.WIFI_STATE_ENABLED); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret ;
	}

	/**
	 * Wifi Manager
	 * 
	 * @param context
	 * @return WIFI_STATE_DISABLING (0), WIFI_STATE_DISABLED (1), WIFI_STATE_ENABLING (2), WIFI_STATE_ENABLED (3), WIFI_STATE_UNKNOWN (4) 
	 */
	public static int getWifiState(Context context) {
		// Returned unchanged if the service lookup or the state query throws.
		int ret = WifiManager.WIFI_STATE_UNKNOWN;
		try {
            WifiManager wifiMgr = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
            ret =  wifiMgr.getWifiState(); 
        } catch (Exception e) {
        	e.printStackTrace();
        }
		return ret ;
	}

	/**
	 * Wifi Manager
	 * 
	 * @param context
	 * @param enable
	 */
	public static void setWifiEnabled(Context context, boolean enable) {
		try {
            WifiManager wifiMgr = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
            wifiMgr.setWifiEnabled(enable);
        } catch (Exception e) {
        	e.printStackTrace();
        }
	}

	/**
	 * 클라이언트 IP Address 조회
	 * 
	 * @return IpAddress
	 */
	public static String getLocalIpAddress() {
		try {
	        // Walks every interface and its addresses in enumeration order and returns the first
	        // one that is neither loopback nor link-local. Whether that is IPv4 or IPv6 depends on
	        // which address comes first.
	        for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
	            NetworkInterface intf = en.nextElement();
	            for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
	                InetAddress inetAddress = enumIpAddr.nextElement();
	                if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
	                    Log.i(TAG, "getLocalIpAddress: using " + inetAddress.getHostAddress().toString());
	                    return inetAddress.getHostAddress().toString();
	                }
	            }
	        }
	    } catch (SocketException ex) {
	        Log.e(TAG, "getLocalIpAddress: " + ex.toString());
	    }
	    // Reached when no such address exists or the interface listing throws SocketException.
	    return "127.0.0.1";
    }


	/**
	 * IP Address 조회
	 * 
	 * @param remoteAddr
	 * @return IpAddress
	 */
	public static String getIpFromDnsCache(String remoteAddr) {
		String IP = null;
		try {
	         // getByName accepts a host name or a literal address. An unresolvable name throws
	         // UnknownHostException, which leaves IP as null.
	         InetAddress address = InetAddress.getByName(remoteAddr);
	         String host = address.getHostName();
	         IP = address.getHostAddress();
	         Log.e(TAG, "The host name was: "+host);
	         Log.e(TAG, "The hosts IP address is: "+IP);
	      } catch (UnknownHostException e) {
	    	  Log.e(TAG, "Unrecognized host");
	      }
		return IP;
	}

	public static String getWifiIpAddress(Context context) {
		String strRetIP = null;

		try	{		
			WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
			// The IPv4 address is packed with its first octet in the lowest byte. For example,
			// 0x0100A8C0 yields 192.168.0.1.
			int ip = wifiInfo.getIpAddress();

			int[] ipAddr = new int[4];
			// The 0xFF mask keeps just one octet, so the sign bits that >> copies in from a
			// negative int are dropped. An int of 0 formats as 0.0.0.0.
			ipAddr[0]= ((ip >> 0)  & 0xFF);
			ipAddr[1]= ((ip >> 8)  & 0xFF);
			ipAddr[2]= ((ip >> 16) & 0xFF);
			ipAddr[3]= ((ip >> 24) & 0xFF);

			strRetIP = String.format("%d.%d.%d.%d", ipAddr[0], ipAddr[1], ipAddr[2], ipAddr[3]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strRetIP;
	}
}
