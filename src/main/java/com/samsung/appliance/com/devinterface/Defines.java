/*
 * Holds app-wide settings as static members: fixed Wi-Fi access-point defaults per device group,
 * service port numbers, server and auth kind enums, and mutable flags and values that any class
 * can read or overwrite directly. The final fields stay constant. Non-final ones such as SSL_ON,
 * COUNTRY_LOCATION, the lock-screen state and the air-quality readings act as shared global state
 * with no locking or validation, so the last write wins.
 */
package com.samsung.appliance.com.devinterface;

public class Defines
{
    /**
     * Non-final, so any caller can change the version number at runtime.
     */
    public static class DataBase {
        public static int DATABASE_VERSION = 6;
    }

    /**
     * Each nested group offers the same four names (default IP, instance id, AP-mode SSID and
     * password), so they are read the same way for every device kind.
     */
    public static class Wifi
    {
        public static class REF {
            public static final String strDefaultIP = "192.168.5.1";
            public static final String strSCS_INSTANCEID = "00000000000005E28E18";
            public static final String strSSID_APMODE = "DIRECT-SMARTREF";
            public static final String strPASSWORD_APMODE = "1111122222";
        }

        public static class OV {

            public static final String strDefaultIP = "192.168.6.1";
            public static final String strSCS_INSTANCEID = "00000000000000F8CE18";
            public static final String strSSID_APMODE = "DIRECT-SMARTOVEN";
            public static final String strPASSWORD_APMODE = "1111122222";
        }

        public static class WM {
            public static final String strDefaultIP = "192.168.3.1";
            public static final String strSCS_INSTANCEID = "00000000000012BDCE18";
            public static final String strSSID_APMODE = "DIRECT-SMARTWASHER";
            public static final String strPASSWORD_APMODE = "1111122222";
        }

        public static class DVM {
            public static final String strDefaultIP = "192.168.2.10";
            public static final String strSCS_INSTANCEID = "0000000000043B64CE18";
            public static final String strSSID_APMODE = "DIRECT-SMASUNGAIRCLEANER";
            public static final String strPASSWORD_APMODE = "1111122222";
        }

        public static class AP {
            public static final String strDefaultIP = "192.168.2.10";
            public static final String strSCS_INSTANCEID = "00000000004A873C4E18";
            public static final String strSSID_APMODE = "DIRECT-SMASUNGAIRCLEANER";
            public static final String strPASSWORD_APMODE = "1111122222";
         }

        /**
         * SH, TV and LED fill in only the instance id and leave the IP, SSID and password blank.
         */
        public static class SH {
            public static final String strDefaultIP = "";
            public static final String strSCS_INSTANCEID = "00000000000128A30E18";
            public static final String strSSID_APMODE = "";
            public static final String strPASSWORD_APMODE = "";
        }

        public static class TV
        {
            public static final String strDefaultIP = "";
            public static final String strSCS_INSTANCEID = "000000000000001A0E18";
            public static final String strSSID_APMODE = "";
            public static final String strPASSWORD_APMODE = "";
        }

        public static class LED {
            public static final String strDefaultIP = "";
            public static final String strSCS_INSTANCEID = "00000000000000F8CE18";
            public static final String strSSID_APMODE = "";
            public static final String strPASSWORD_APMODE = "";
        }

        public static class AC {
            public static final String strDefaultIP = "192.168.2.1";
            public static final String strSCS_INSTANCEID = "00000000000010EC4E18";
            public static final String strSSID_APMODE = "DIRECT-SAMSUNGAIRCON";
            public static final String strPASSWORD_APMODE = "1111122222";
        }

        public static class RC {
            public static final String strDefaultIP = "192.168.4.1";
            public static final String strSCS_INSTANCEID = "00000000012D73B68E18";
            public static final String strSSID_APMODE = "SAMSUNGVCR";
            public static final String strPASSWORD_APMODE = "1111122222";
        }
    }

    /**
     * A final constant, unlike SSL_ON below, which stays writable and starts as true.
     */
    public static final boolean USE_DEBUG_MESSAGE = false;

    public static boolean SSL_ON = true;    // Default : true

    public enum eSCSServerType {
        Procuction, Staging
    }

    public enum eServiceServerKind {
        UserPortal, SmartHome, SCS_SDK
    }

    public enum eAuthTye {
        OSP1_0, OSP2_0, IDM
    }

    /**
     * Evaluated once at class initialisation from CountryEnum.UNITED_STATES, giving "US". Later
     * writes replace it for all readers, and CountryEnum.parse can turn the stored code back into
     * a constant.
     */
    public static String COUNTRY_LOCATION = CountryEnums.CountryEnum.UNITED_STATES.getCountryCode();   // Default : CountryEnums.CountryEnum.UNITED_STATES.getCountryCode()
    public static int REGION_INDEX = 0;
    public static boolean ENABLE_TOAST = true;

    /**
     * The port numbers are final constants, one per service name.
     */
    public final static int nSCSServicePort = 5058;
    public final static int nDWSHPport = 8898;
    public final static int nDVMSHPport = 8895;
    public final static int nAPSHPport = 8894;
    public final static int nRCSHPport = 8891;

    /**
     * Lock settings live in plain static fields, so a password written here is visible to every
     * class in the process until it is overwritten.
     */
    public static boolean isLockScreenOn = false;
    public static String lockScreenPassword = "";

    public static boolean isHomeActivityShown = false;
    public static boolean isAppInBackground = false;
    /**
     * onPauseFlag starts as true and onResumeFlag as false; nothing in this class changes either
     * one.
     */
    public static boolean onPauseFlag = true;
    public static boolean onResumeFlag = false;

    public static boolean isHomeViewLockOn = false;
    public static String homeviewLockPassword = "";

    // Outdoor Air Quality
    public static String APOutdoorUrlLeft = "http://openapi.airkorea.or.kr/openapi/services/rest/ArpltnInforInqireSvc/getMsrstnAcctoRltmMesureDnsty?stationName=";
    /**
     * A request URL is formed by joining APOutdoorUrlLeft, a station name and this right-hand
     * part, in that order.
     */
    public static String APOutdoorUrlRight = "&dataTerm=month&pageNo=1&numOfRows=1&ServiceKey=YOUR_SERVICE_KEY";
    /**
     * The four dust readings start at 0.0f and keep that value until something assigns them.
     */
    public static float apSensorUltraFineValue = 0.0f;
    public static float apSensorFineDustValue = 0.0f;
    public static float  apSensorUltraFineLevel = 0.0f;
    public static float apSensorFineDustLevel = 0.0f;
    /**
     * The only setter in this class. isAppInBackground can also be assigned directly, and both
     * routes write the same static field.
     */
    public static void setAppInBackground(boolean isBackground){
        Defines.isAppInBackground = isBackground;
    }
}
