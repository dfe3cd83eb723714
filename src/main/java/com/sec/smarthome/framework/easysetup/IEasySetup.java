/*
 * Defines the contract for starting and cancelling device easy setup in several variants. Each
 * start method returns an Object and reports progress and results through an IEasySetupStatus.
 * cancelEasySetup takes an Object tag. Variants that take an SHSManagerUtility use it to fetch
 * fresh auth codes and register devices, and results come back through the two SHS callback
 * interfaces.
 */
package com.sec.smarthome.framework.easysetup;

import android.content.Context;

import com.sec.smarthome.framework.protocol.device.DeviceJs;
import com.sec.smarthome.framework.protocol.device.DeviceTokenJs;

public interface IEasySetup {

    /**
     * Full setup: takes the device AP credentials, home AP credentials, an auth code, a user id, a
     * server URL and homeApDelay, a long that bounds the wait to reconnect to the home AP.
     */
    Object startEasySetup(Context context, EasySetupType easysetupType, String apSsId,
                          String apPassword, String homeApSsId, String homeApPassword,
                          String authCode, String userId, String serverUrl, long homeApDelay,
                          SHSManagerUtility shsUtility, IEasySetupStatus setupStatus);

    /**
     * Restarts setup for a device whose token has expired, using its unregistered id and its
     * existing DeviceJs instead of AP credentials.
     */
    Object startEasySetupForTokenExpiration(Context context, EasySetupType easysetupType,
                                            String unregDeviceId, DeviceJs unregDeviceTokenJs,
                                            SHSManagerUtility shsUtility, IEasySetupStatus setupStatus);

    /**
     * For a device already in soft AP mode. Unlike startEasySetup, it takes no SHSManagerUtility.
     */
    Object startEasySetupForAlreadySoftAPMode(Context context, EasySetupType easysetupType,
                                              String apSsId, String apPassword, String homeApSsId,
                                              String homeApPassword, String authCode, String userId,
                                              String serverUrl, long homeApDelay,
                                              IEasySetupStatus setupStatus);

    /**
     * Ethernet-connected variant: it takes only home AP credentials plus selfDeviceInfo, with no
     * device AP credentials or auth code.
     */
    Object startEasySetupForEthernetControlled(Context context, EasySetupType easysetupType,
                                               String homeApSsId, String homeApPassword,
                                               DeviceJs selfDeviceInfo, SHSManagerUtility shsUtility,
                                               IEasySetupStatus setupStatus);

    Object startEasySetupForHomeAP(Context context, EasySetupType easysetupType, String apSsId,
                                   String apPassword, String homeApSsId, String homeApPassword,
                                   String authCode, String userId, String serverUrl, long homeApDelay,
                                   IEasySetupStatus setupStatus);

    /**
     * Returns a boolean success flag for cancelling the setup identified by tag.
     */
    boolean cancelEasySetup(Object tag);

    /**
     * Selects the transport used to reach the device during setup.
     */
    public static enum EasySetupType {
        SOFT_AP,
        WIFI_P2P,
        PLAN9
    };

    /**
     * Callbacks reporting easy setup progress and results.
     */
    public static interface IEasySetupStatus {
        void onSuccess();
        /**
         * Success variant that also supplies an address string and a DeviceJs for the device.
         */
        void onSuccessWithIP(String addr, DeviceJs virtualDeviceInfo);
        /**
         * Failure reasons passed to onFailure; each value names the setup step that failed.
         */
        public static enum EasySetupErrorStates {
            ES_ERROR_CONNECTING_TO_DEVICE,
            ES_ERROR_RECEIVING_DEVICE_INFO,
            ES_ERROR_CONNECTING_TO_HOME_AP,
            ES_ERROR_CONNECTING_TO_DEVICE_IN_HOME_AP,
            ES_ERROR_RECEIVING_DEVICE_TOKEN,
            ES_ERROR_AUTH_CODE_RECEPTION,
            ES_ERROR_AUTH_CODE_DELIVERY,
            ES_ERROR_ACCOUNT_SERVER_ACCESS_FAILURE_IN_DEVICE,
            ES_ERROR_DEVICE_REGISTRATION_IN_SHS_FAILED,
            ES_ERROR_FAILED_TO_DELIVER_PEERID_TO_DEVICE,
            ES_ERROR_ALEADY_REGISTRATION
        }
        /**
         * Progress states passed to onUpdate; ERROR_OCCURED is one of these states alongside the
         * step states.
         */
        public static enum EasySetupStates {
            CONNECTING_TO_DEVICE_FIRST_TIME,
            HOME_AP_INFO_SENT,
            DEVICE_DETAILS_RECEIVED,
            CONNECTED_BACK_TO_HOME_AP,
            DEVICE_SSDP_RECEIVED_IN_HOME_AP,
            DEVICE_TOKEN_RECEIVED,
            AUTH_CODE_REQUESTED,
            AUTH_CODE_RECEIVED,
            AUTH_CODE_SENT_TO_DEVICE,
            DEVICE_REGISTRATION_REQUEST_SENT,
            PEERID_SENT_TO_DEVICE,
            ERROR_OCCURED
        }
        void onUpdate(EasySetupStates state);
        void onFailure(EasySetupErrorStates errorStates);
    }

    /**
     * Both methods return a boolean immediately and deliver their real outcome later through the
     * given listener.
     */
    public static interface SHSManagerUtility{

        boolean getFreshAuthCode(ISHSAuthCodeRequestCallback listener);

        boolean registerDevice(DeviceJs deviceInfo,
                               DeviceTokenJs deviceTokenJs,
                               ISHSDeviceRegCallback listener);

    }
    /**
     * Error codes are plain ints, not an enum, and their values are scoped to this interface.
     */
    public static interface ISHSAuthCodeRequestCallback {

        int SHS_ERROR_CONNECTING_SHS=0;
        int SHS_ERROR_INVALID_PARAMETER=1;

        /**
         * Called with the fresh auth code and token details.
         */
        public void onSuccess(String authCode, String accessToken,
                              String refreshToken, String authUserId, String expiresIn, String tokenType);

        /**
         * @param errorCode one of the SHS_ERROR_* constants
         */
        public void onFailure(int errorCode);
    }
    /**
     * These codes reuse names from ISHSAuthCodeRequestCallback with different values:
     * SHS_ERROR_INVALID_PARAMETER is 2 here but 1 there. Compare a code only against the interface
     * whose callback delivered it.
     */
    public static interface ISHSDeviceRegCallback {

        int SHS_ERROR_CONNECTING_SHS=0;
        int SHS_ERROR_DEVICE_ALREADY_PRESENT=1;
        int SHS_ERROR_INVALID_PARAMETER=2;
        int SHS_ERROR_MANDATORY_PARAMETER_MISSING=3;


        /**
         * Supplies the registered device id, its token and a peer id.
         */
        public void onSuccess(String deviceId, String deviceToken,
                              String peerId);

        public void onFailure(int errorCode);
    }
    /**
     * Returns the device description of the device running this code.
     */
    DeviceJs getSelfDeviceInfo();
    /**
     * Same parameters as startEasySetupForHomeAP, used for setup while already in the home
     * network.
     */
    Object startEasySetupForInHome(Context context, EasySetupType easysetupType, String apSsId,
                                   String apPassword, String homeApSsId, String homeApPassword,
                                   String authCode, String userId, String serverUrl, long homeApDelay,
                                   IEasySetupStatus setupStatus);
}
