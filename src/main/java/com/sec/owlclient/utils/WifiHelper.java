/*
 * Wraps the system WifiManager to find access points in the latest scan, reuse or save network
 * configurations, and join or leave networks by SSID. connect(ssid, password) looks up a
 * ScanResult, and connect(ScanResult, password) matches it against saved configurations by quoted
 * SSID and security code through getWifiConfig and equal. When nothing matches, it builds a
 * configuration with makeWifiConfiguration and adds it, then connect(int) lifts its priority above
 * the highest saved one and enables it. Most methods catch exceptions and print the trace, so a
 * failure turns into null, false or no action. WifiSecurityUtil maps both scan results and
 * configurations onto the same four codes so they can be compared.
 */
package com.sec.owlclient.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.sec.owlclient.debug.DebugLoggerOwl;

import java.util.Iterator;
import java.util.List;

public class WifiHelper implements IWifiHelper{
	
	private static final String TAG = WifiHelper.class.getSimpleName();
	
    /**
     * Obtained once in the constructor and used by every method; protected so subclasses share the
     * same manager.
     */
    protected WifiManager mWifiManager = null;
    
    public WifiHelper(Context context) {
        mWifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
    }

    
	/**
	 * find the scan result with the given SSID
	 * @param ssid
	 * @return matching scan result, or null
	 */
	private ScanResult getScanResult(String ssid){
        // Returns the first entry of the latest scan whose SSID equals the argument exactly (scan
        // SSIDs carry no quotes). A null argument or a null scan list throws inside the try and
        // ends as null.
        ScanResult tempResult = null;
        try{
            for(ScanResult result  : mWifiManager.getScanResults()){
                if(result.SSID != null){
                    if(ssid.equals(result.SSID)){
                        tempResult = result;
                        break;
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return tempResult;		
	}
	
	

    /**
     * @param ssid
     */
    @Override
    public void disconnect(String ssid){
        // For each scan entry with this SSID, the saved configuration with the same SSID and
        // security is disabled and its priority reset to 0. This runs once per matching scan
        // entry, so an SSID heard from several access points is handled repeatedly.
        if(ssid != null){
            String currentSSID = getCurrentSsid();
            try{
                for(ScanResult scanResult : mWifiManager.getScanResults()){
                    // The inner try lets the loop go on to the remaining scan entries when one of
                    // them fails.
                    try{
                        if(ssid.equals(scanResult.SSID)){
                            // Requires only that some network is currently connected, not that it
                            // is this SSID.
                            if(currentSSID != null){
                                WifiConfiguration wcCurrent = getWifiConfig(scanResult);
                                if(wcCurrent != null){
                                    mWifiManager.disableNetwork(wcCurrent.networkId);
                                    wcCurrent.priority = 0;
                                    mWifiManager.updateNetwork(wcCurrent);
                                }
                            }
                        }
                    }catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
	}

	
    /**
     * @param ssid
     * @param password
     */
    @Override
    public void connect(String ssid, String password) {
        // Only the cached scan list is consulted; if the SSID is absent, nothing is attempted
        // beyond the log line.
        ScanResult scanResult = getScanResult(ssid);
        if(scanResult == null){
            DebugLoggerOwl.debugMessage(TAG, "ScanResult is NULL! SSID : " + ssid );
        }else{
            try {
                connect(scanResult, password);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
	/**
	 * @param ssid
	 */
	@Override
	public void removeNetwork(String ssid){
		// Saved configurations store the SSID in quotes, so "Home" is compared as "\"Home\"".
		// Every saved entry with that SSID is removed, whatever its security type, and a failing
		// entry does not stop the loop.
		List<WifiConfiguration> configuredNetworks = mWifiManager.getConfiguredNetworks();
		if(configuredNetworks != null)
		{
			for(WifiConfiguration wifiConfiguration : configuredNetworks)
			{
				try {
					if(wifiConfiguration.SSID.equals(convertToQuotedString(ssid)))
					{
						mWifiManager.removeNetwork(wifiConfiguration.networkId);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * remove saved networks matching both the SSID and the security type
	 */
	public void removeNetwork(String ssid, int capa){
		// capa is one of the WifiSecurityUtil codes; an entry is removed only if both its quoted
		// SSID and its derived code match.
		List<WifiConfiguration> configuredNetworks = mWifiManager.getConfiguredNetworks();
		if(configuredNetworks != null)
		{
			for(WifiConfiguration wifiConfiguration : configuredNetworks)
			{
				try {
					if(wifiConfiguration.SSID.equals(convertToQuotedString(ssid)) && 
							WifiSecurityUtil.getSecurity(wifiConfiguration) == capa){
						mWifiManager.removeNetwork(wifiConfiguration.networkId);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
    
	/**
	 * @param scanResult
	 * @param password
	 */
	@Override
	public void connect(ScanResult scanResult, String password){
		int id = -1;
		// Looked up before the disconnect below, so an existing saved entry is reused rather than
		// duplicated.
		WifiConfiguration wcSaved = getWifiConfig(scanResult);
		
		// try to disconnect current AP
		String currentSSID = getCurrentSsid();
		// currentSSID has its quotes stripped by getCurrentSsid, so it can be compared with the
		// unquoted scan SSID; nothing is disconnected when the target is already current.
		if(currentSSID != null && !currentSSID.equals(scanResult.SSID)){
			disconnect(currentSSID);
		}
		
		if (wcSaved == null) {
			wcSaved = makeWifiConfiguration(scanResult, password);
			// addNetwork returns -1 when the system rejects the configuration, and connect(int)
			// then does nothing.
			id = mWifiManager.addNetwork(wcSaved);
		}else{
			id = wcSaved.networkId;
		}
		
		// connection
		connect(id);
	}
	
	/**
	 * @param id
	 */
	public void connect(int id){
		if(id != -1){
			try {
	            // A new configuration carrying only the network id and the new priority is passed
	            // to updateNetwork for the saved entry with that id.
	            WifiConfiguration wifiConfig = new WifiConfiguration();
	            wifiConfig.networkId = id;
	            // Example: saved priorities 3, 7 and 0 give 8, so this network ranks above all
	            // others.
	            wifiConfig.priority = getLastPriority() + 1;
	            mWifiManager.updateNetwork(wifiConfig);
				// Passing true asks the system to disable the other networks while this one is
				// tried; reconnect then starts the attempt.
				mWifiManager.enableNetwork(id,true); 
				mWifiManager.reconnect();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * check saved configuration by searched scan result
	 * @param scan
	 * @return
	 */
	public WifiConfiguration getWifiConfig(ScanResult scan){
		WifiConfiguration wc = null;
		// Returns the first saved configuration matching on quoted SSID and security code, or null
		// when none matches or the list is unavailable.
		List<WifiConfiguration> configuredNetworks = mWifiManager.getConfiguredNetworks();
		if(configuredNetworks != null){
			for(WifiConfiguration configNet : configuredNetworks){
				if(configNet.SSID != null && equal(scan, configNet)){
					wc = configNet;
					break;
				}
			}
		}
		return wc;
	}

	/**
	 * compare ScanResult with WifiConfiguration
	 * @param scan
	 * @param config
	 * @return
	 */
	private boolean equal(ScanResult scan, WifiConfiguration config){
		// Example: scan SSID "Cafe" with capabilities "[WPA2-PSK-CCMP]" gives code 2 and matches a
		// saved SSID "\"Cafe\"" whose key management includes WPA_PSK.
		return  (config.SSID.equals(convertToQuotedString(scan.SSID)) &&
				WifiSecurityUtil.getSecurity(scan) == WifiSecurityUtil.getSecurity(config));
	}
	
	@Override
	public String getCurrentSsid(){
		String ssid = null;
		try {
			final WifiInfo connectionInfo = mWifiManager.getConnectionInfo();
			ssid = connectionInfo.getSSID();
			ssid = removeQuotationsForSsid(ssid);
			// Empty SSIDs and the literal "0x" are treated as not connected and reported as null.
			if (ssid == null || ssid.length() <= 0 || ssid.equals("0x"))
				ssid = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ssid;
	}
	
    public String getCurrentBssid(){
        String bssid = null;
        try{
            WifiInfo connectionInfo = mWifiManager.getConnectionInfo();
            bssid = connectionInfo.getBSSID();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return bssid;
    }
	
	/**
	 * make config obj for connection
	 * @param scanResult
	 * @param password
	 * @return
	 */
    protected WifiConfiguration makeWifiConfiguration(ScanResult scanResult, String password){
        // Protocols and ciphers are enabled broadly for every security type; only key management,
        // auth algorithms and keys depend on the scan result's security.
        WifiConfiguration wc = new WifiConfiguration();
        wc.SSID = convertToQuotedString(scanResult.SSID);
        wc.status = WifiConfiguration.Status.DISABLED;
        wc.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
        wc.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
        wc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
        wc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
        wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
        wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        wc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);

        // EAP networks fall to the default branch, so no key management or credentials are set for
        // them.
        switch (WifiSecurityUtil.getSecurity(scanResult)) {
            case WifiSecurityUtil.SECURITY_NONE:
                wc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
            case WifiSecurityUtil.SECURITY_WEP:
                wc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                wc.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                wc.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                // With an empty password the WEP key stays unset.
                if (password.length() != 0) {
                    int length = password.length();
                    // hex keys of 10, 26 or 58 digits are used as is
                    if ((length == 10 || length == 26 || length == 58) &&
                            password.matches("[0-9A-Fa-f]*")) {
                        wc.wepKeys[0] = password;
                    } else {
                        // Any other password is quoted as an ASCII key, e.g. "abcde" becomes
                        // "\"abcde\"".
                        wc.wepKeys[0] = '"' + password + '"';
                    }
                }
                wc.wepTxKeyIndex = 0;
                break;
            case WifiSecurityUtil.SECURITY_PSK:
                wc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                wc.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                if (password.length() != 0) {
                    // Exactly 64 hex digits are used as a raw key; any other passphrase is quoted,
                    // e.g. "secret123" becomes "\"secret123\"".
                    if (password.matches("[0-9A-Fa-f]{64}")) {
                        wc.preSharedKey = password;
                    } else {
                    	wc.preSharedKey = convertToQuotedString(password);
                    }
                }
                break;
            default:
                break;
        }

        return wc;
    }

    private static String convertToQuotedString(String string) {
		// String concatenation turns a null argument into "\"null\"" rather than throwing.
		return "\"" + string + "\"";
	}
    
    /**
     * get last priority no
     */
    public int getLastPriority() {
        // Starting at 0 means negative priorities are ignored and an empty or unavailable list
        // yields 0.
        int priority = 0;
        List<WifiConfiguration> list = mWifiManager.getConfiguredNetworks();
        if (list != null) {
            for (WifiConfiguration i : list) {
                if (priority < i.priority)
                    priority = i.priority;
            }
        }
        return priority;
    }
    
	@Override
	public boolean isExistInScanResult(String ssid){
		// Uses the same exact, unquoted comparison as getScanResult; any exception yields false.
		boolean existSsid = false;
        try{
            for(ScanResult result  : mWifiManager.getScanResults()){
                if(result.SSID != null){
                    if(ssid.equals(result.SSID)){
                        existSsid = true;
                        break;
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return existSsid;
	}
	
	public WifiManager getWifiManager()
	{
		return mWifiManager;
	}
	
    public static String removeQuotationsForSsid(String ssid){
        // strip the surrounding quotes on API level 17 or higher
        String result = ssid;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            // Example: "\"Home\"" becomes "Home", while "Home" without quotes is returned
            // unchanged.
            if ((ssid.startsWith("\"") && ssid.endsWith("\""))){
                result = ssid.substring(1, ssid.length() - 1);
            }
        }
        return result;
    }

    public static class WifiSecurityUtil {

        public static final int SECURITY_NONE  = 0;
        public static final int SECURITY_WEP   = 1;
        public static final int SECURITY_PSK   = 2;
        public static final int SECURITY_EAP   = 3;

        public static int getSecurity(WifiConfiguration config) {
            // Checked in order PSK, then EAP or 802.1X, then WEP when key slot 0 is set; a
            // configuration with none of these is NONE.
            if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
                return SECURITY_PSK;
            }
            if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) ||
                    config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
                return SECURITY_EAP;
            }
            return (config.wepKeys[0] != null) ? SECURITY_WEP : SECURITY_NONE;
        }

        public static int getSecurity(ScanResult result) {
            // Substring tests in the order WEP, PSK, EAP: "[WEP][ESS]" gives 1,
            // "[WPA2-PSK-CCMP][ESS]" gives 2, "[ESS]" gives 0, and a string containing both PSK
            // and EAP gives PSK.
            if (result.capabilities.contains("WEP")) {
                return SECURITY_WEP;
            } else if (result.capabilities.contains("PSK")) {
                return SECURITY_PSK;
            } else if (result.capabilities.contains("EAP")) {
                return SECURITY_EAP;
            }
            return SECURITY_NONE;
        }
    }
}
