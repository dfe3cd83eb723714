package com.sec.owlclient.utils;

/**
 * Build switches and process-wide settings. The non-final static fields are shared and can be
 * reassigned by any caller.
 */
public class OwlDefines {
    public static final boolean IS_SIMULATOR_BUILD = true;
    public static final boolean USE_SAMSUNG_ACCOUNT_LOGIN = true;
    public static final boolean USE_NFC_EASY_SETUP = false;
    public static final boolean USE_DEBUG_MESSAGE = false;
    /**
     * These start null and hold no value until assigned.
     */
    public static String AUTH_CODE = null;
    public static String ACCESS_TOKEN = null;
    public static String USER_ID = null;
    public static String MOBILE_DUID = "0013778e-972c-0000-5fs4-1C55D866CA9C";

    public static String USER_EMAIL = null;
    public static String CERT_PATH = "ssl-cert/mycacert.bks";
    public static String CERT_PASS = "";

    public static boolean isStaging = false;

    /**
     * Base URLs that replace the fixed account host ("https://host:port/", ends in '/') and cloud
     * host ("https://host:port", no '/'), e.g. to reach local stand-ins; null keeps the fixed hosts.
     */
    public static String ACCOUNT_SERVER = System.getProperty("owl.account.server");
    public static String CLOUD_SERVER = System.getProperty("owl.cloud.server");

    /**
     * Client identifiers and secrets are plain static fields, readable and replaceable at run
     * time.
     */
    public static class SamsungAccount {
        public static String CLIENT_ID_FOR_DEVICE = "YOUR_DEVICE_CLIENT_ID";
        public static String CLIENT_SECRET_FOR_DEVICE = "YOUR_DEVICE_CLIENT_SECRET";
        public static String CLIENT_ID = "YOUR_CLIENT_ID";
        public static String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    }

}
