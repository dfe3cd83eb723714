/*
 * Keeps process-wide device and mobile identifiers, the country code and Wi-Fi kit details in
 * static fields behind static getters and setters. A private constructor means no instance is
 * made. Each value is null until its setter runs, and nothing synchronizes access, so a value set
 * on one thread carries no visibility guarantee for another.
 */
package com.samsung.smarthome.dvm.common;

import com.samsung.appliance.com.devinterface.CountryEnums;

public final class DVMIDs {
    /**
     * Assigned once in the static initializer and exposed read-only through getDeviceControl.
     */
    private static final String DEVICE_CONTROL;
    private static CountryEnums.CountryEnum countryCode;
    private static String mobilePeerId;
    private static String mobileUuid;
    private static String peerId;
    private static String uuid;
    private static String wifiKitUuid;
    private static String wifiKitVersion;
    
    static {
        DEVICE_CONTROL = "";
    }
    
    private DVMIDs() {
        
    }

    public static CountryEnums.CountryEnum getCountryCode() {
        return countryCode;
    }
    
    public static String getDeviceControl() {
        return DEVICE_CONTROL;
    }
    
    public static String getMobilePeerId() {
        return mobilePeerId;
    }
    
    public static String getMobileUuid() {
        return mobileUuid;
    }
    
    public static String getPeerId() {
        return peerId;
    }
    
    public static String getUuid() {
        return uuid;
    }
    
    public static String getWifiKitUuid() {
        return wifiKitUuid;
    }
    
    public static String getWifiKitVersion() {
        return wifiKitVersion;
    }

    public static void setCountryCode(CountryEnums.CountryEnum countryCode) {
        DVMIDs.countryCode = countryCode;
    }
    
    public static void setMobilePeerId(String mobilePeerId) {
        DVMIDs.mobilePeerId = mobilePeerId;
    }
    
    public static void setMobileUuid(String mobileUuid) {
        DVMIDs.mobileUuid = mobileUuid;
    }
    
    public static void setPeerId(String peerId) {
        DVMIDs.peerId = peerId;
    }
    
    public static void setUuid(String uuid) {
        DVMIDs.uuid = uuid;
    }
    
    public static void setWifiKitUuid(String wifiKitUuid) {
        DVMIDs.wifiKitUuid = wifiKitUuid;
    }
    
    public static void setWifiKitVersion(String wifiKitVersion) {
        // String concatenation turns a null argument into the text "null", so once this runs the
        // stored value is never null.
        DVMIDs.wifiKitVersion = "" + wifiKitVersion;
    }
}
