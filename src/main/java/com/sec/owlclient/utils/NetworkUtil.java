/*
 * Static helpers that use Android's ConnectivityManager and WifiManager to report the connection
 * type and Wi‑Fi state, switch Wi‑Fi on or off, join a named network, check scan results and find
 * a usable local IP address. Every method looks up the system service from the given Context on
 * each call, and the class keeps no state of its own. Most methods catch any exception, print it
 * and return their default value: NETWORK_NONE, null, false or WIFI_STATE_UNKNOWN.
 * connectWifiToSSID either enables a saved configuration whose SSID matches, or builds and adds a
 * new one from the latest scan results and the passcode.
 */
package com.sec.owlclient.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class NetworkUtil {
    /**
     * Result codes of checkStatus; isNetworkAvailable treats every code except NETWORK_NONE as
     * online.
     */
    public static final int NETWORK_WIFI = 0;
    public static final int NETWORK_3G = 1;
    public static final int NETWORK_NONE = 2;


    public static int checkStatus(Context context) {
        int ret = NETWORK_NONE;

        try {
            ConnectivityManager connMgr =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if (wifi != null && wifi.isConnected() && wifi.getState() == NetworkInfo.State.CONNECTED)
                ret = NETWORK_WIFI;
            // Mobile is tested after Wi‑Fi and overwrites its result, so when both report
            // connected the method returns NETWORK_3G.
            if (mobile != null && mobile.isConnected() && mobile.getState() == NetworkInfo.State.CONNECTED)
                ret = NETWORK_3G;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static boolean isNetworkAvailable(Context context) {
        int nwstate = checkStatus(context);

        return nwstate != NETWORK_NONE;
    }

    public static String getCurrentWifiSSID(Context context) {
        String ret = null;

        try {
            WifiManager wifiManager =
                    (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);

            WifiInfo info = wifiManager.getConnectionInfo();

            // The SSID is read only after the supplicant reports COMPLETED; during association or
            // while disconnected the method returns null.
            if (info.getSupplicantState() == SupplicantState.COMPLETED) {
                // Connected.
                ret = info.getSSID();
                // An empty SSID or the literal "0x" is reported as null, the same as being
                // disconnected.
                if (ret.length() <= 0 || ret.equals("0x")) {
                    ret = null;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static boolean isWifiAvailable(Context context) {
        boolean ret = false;

        try {
            WifiManager wifiManager =
                    (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);

            // Only the ENABLED state counts, so Wi‑Fi that is still ENABLING returns false.
            if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /*
     * WifiManager.WIFI_STATE_DISABLED
     * WifiManager.WIFI_STATE_DISABLING
     * WifiManager.WIFI_STATE_ENABLED
     * WifiManager.WIFI_STATE_ENABLING
     * WifiManager.WIFI_STATE_UNKNOWN
     */
    public static int getWifiState(Context context) {
        // Returned as-is when the service lookup or the state query throws.
        int ret = WifiManager.WIFI_STATE_UNKNOWN;

        try {
            WifiManager wifiManager =
                    (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);

            ret = wifiManager.getWifiState();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static void setWifiEnabled(Context context, boolean enabled) {
        try {
            WifiManager wifiManager =
                    (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);

            wifiManager.setWifiEnabled(enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void connectWifiToSSID(Context context, String ssid, String passcode) {

        try {
            WifiManager wifiManager =
                    (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);

            // Wi‑Fi is switched on without waiting for it to finish, so the saved-network list
            // read below may still be empty.
            wifiManager.setWifiEnabled(true);

            int netId = -1;
            boolean findSSID = false;

            List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
            // While Wi-Fi is still being switched on the list is null: the network is then added.
            for (WifiConfiguration c : list != null ? list : new ArrayList<WifiConfiguration>()) {

                // Saved configurations hold the SSID wrapped in double quotes, so the plain name
                // is quoted before comparing: MyNet matches "MyNet" in quotes.
                if (c.SSID.equals("\"" + ssid + "\"")) {
                    findSSID = true;
                    netId = c.networkId;
                    break;
                }
            }

            if (findSSID) {
                wifiManager.enableNetwork(netId, true);
            }

            // Scan results hold the SSID without quotes. The BSSID of the first match pins the new
            // configuration, and it stays null if the network was not seen in the last scan.
            List<ScanResult> scanResults = wifiManager.getScanResults();
            String strBSSID = null;
            for (ScanResult result : scanResults) {
                if (result.SSID.equals(ssid)) {
                    strBSSID = result.BSSID;
                    break;
                }
            }

            if (!findSSID) {
                WifiConfiguration wc = new WifiConfiguration();

                wc.SSID = "\"" + ssid + "\"";
                wc.BSSID = strBSSID;
                // A new entry is marked hidden and allows open and shared authentication and every
                // listed cipher, with key management NONE, so the passcode is used only as WEP key
                // 0.
                wc.hiddenSSID = true;
                wc.status = WifiConfiguration.Status.DISABLED;
                wc.priority = 1;

                wc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                wc.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);

                wc.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                wc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);

                wc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);

                int len = passcode.length();
                // A hex-only passcode of length 10, 26 or 58 is stored raw, for example
                // 0123456789. Any other passcode is wrapped in quotes, so secret is stored as
                // "secret".
                if ((len == 10 || len == 26 || len == 58) && passcode.matches("[0-9A-Fa-f]*")) {
                    wc.wepKeys[0] = passcode;
                } else {
                    wc.wepKeys[0] = '"' + passcode + '"';
                }
                wc.wepTxKeyIndex = 0;

                // The id returned here replaces the initial -1 and is enabled below.
                netId = wifiManager.addNetwork(wc);
            }

            // Runs in both branches, so a matched saved network is enabled a second time here.
            wifiManager.enableNetwork(netId, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static boolean isExistInScanResult(Context context, String ssid) {
        boolean ret = false;

        try {
            WifiManager wifiManager =
                    (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);

            // Compares the plain SSID against the last scan, which may be stale until a new scan
            // completes.
            List<ScanResult> scanResults = wifiManager.getScanResults();
            for (ScanResult result : scanResults) {
                if (result.SSID.equals(ssid)) {
                    ret = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static String getLocalIpAddress() {
        try {
            // Both enumerations are null-checked. The first address that passes the filter wins,
            // so interface order decides the result, and it may be an IPv6 address.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en != null && en.hasMoreElements();) {
                NetworkInterface i = en.nextElement();
                for (Enumeration<InetAddress> ip = i.getInetAddresses(); ip != null && ip.hasMoreElements();) {
                    InetAddress inetAddress = ip.nextElement();
                    if ( ! inetAddress.isLoopbackAddress() && ! inetAddress.isLinkLocalAddress() )
                        return inetAddress.getHostAddress().toLowerCase(Locale.ENGLISH);
                }
            }
        } catch (SocketException  e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Null when no interface has a qualifying address or the enumeration throws.
        return null;
    }
}
