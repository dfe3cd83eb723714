/*
 * Creates a device on the SAMI REST API and obtains a device token for it, holding all
 * configuration and session state in static fields. Call SHPinitialize and setAccessToken, then
 * initialize, and only then registerDevice. registerDevice stores the type and name and starts
 * AddDeviceInBG. On success, that task stores the new id in did and starts
 * CallTokenApiInBackground. That task stores the token in dtoken and calls putToken, which saves
 * did and dtoken through UtilProviderJs.
 */
package com.sec.smarthome.framework.easysetup;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.sec.smarthome.framework.protocol.foundation.SamiJs;
import com.sec.smarthome.framework.service.util.UtilProviderJs;

import io.samsungsami.api.DevicesApi;
import io.samsungsami.client.ApiException;
import io.samsungsami.model.Device;
import io.samsungsami.model.DeviceEnvelope;
import io.samsungsami.model.DeviceTokenEnvelope;

public class SAMIManager {
    /**
     * Used only by putToken, together with handler, and set by SHPinitialize.
     */
    public static Context context;
    public static Handler handler;
	public static final String SAMI_AUTH_BASE_URL = "https://accounts.samsungsami.io";

    /**
     * Base path of the SAMI REST API
     */
    public static final String SAMIHUB_BASE_PATH = "https://api.samsungsami.io/v1.1";
	

	
	public static void SHPinitialize(Context con,Handler han) {
		context = con;
        handler = han;
	}
    /**
     * OAuth client id of the app at SAMI
     */
    public static String CLIENT_ID = "YOUR_CLIENT_ID";
    
   
    public static final String SAMI_REMOTE_CONTROL_PREFERENCES = "SamiRemoteControlPrefs";
    /**
     * Read by initialize when it builds the Authorization headers, so changing it afterwards does
     * not affect the existing API clients until initialize runs again.
     */
    private static String accessToken = null;


    public static String deviceTypeId;
    public static String deviceName;
    public static String did;
    private static DevicesApi devicesApi;
    private static DevicesApi tokenApi;

    public static long delay =0;
    public static String dtoken;

    
    private static String userId = null;

    /**
     *
     * @return accessToken
     */
    public static String getAccessToken() {
        return accessToken;
    }

    /**
     * accessToken setter
     * @param accessToken
     */
    public static void setAccessToken(String accessToken) {
        SAMIManager.accessToken = accessToken;
    }

    /**
     * @return the SAMI authorization URL
     */
    public static String getAuthorizationRequestUri() {
        // Builds the authorize path on SAMI_AUTH_BASE_URL with client=mobile, response_type=token
        // and client_id set to CLIENT_ID, asking for an implicit-grant token.
        return (SAMI_AUTH_BASE_URL + "/authorize?client=mobile" + "&response_type=token&client_id=" + SAMIManager.CLIENT_ID);
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String userId) {
        SAMIManager.userId = userId;
    }

    /**
     * Creates the device and token API clients with the current access token.
     */
    public static void initialize() {

        // add the deviceRequestApi
        devicesApi = new DevicesApi();
        devicesApi.setBasePath(SAMIHUB_BASE_PATH);
        // String concatenation turns a null access token into the literal header value "bearer
        // null".
        devicesApi.getInvoker().addDefaultHeader("Authorization", "bearer " + getAccessToken());

        // add the token api
        tokenApi = new DevicesApi();
        tokenApi.setBasePath(SAMIHUB_BASE_PATH);
        tokenApi.getInvoker().addDefaultHeader("Authorization", "bearer " + getAccessToken());
    }

    /**
     * Returns true at once whatever the outcome, because the add and token steps run
     * asynchronously afterwards.
     */
    public static boolean registerDevice(String i_deviceTypeId,String i_deviceName){
        deviceTypeId = i_deviceTypeId;
        deviceName = i_deviceName;
        // An instance is needed only because AddDeviceInBG is an inner class; all the state it
        // touches is static.
        new SAMIManager().addDevice();
        return true;
    }



    /**
     * Add device
     */
    public void addDevice() {
        new AddDeviceInBG().execute(devicesApi);
    }


    public class AddDeviceInBG extends AsyncTask<DevicesApi, Void, DeviceEnvelope> {
        @Override
        protected DeviceEnvelope doInBackground(DevicesApi... deviceses) {
               // Stays null if addDevice throws ApiException, and onPostExecute treats null as
               // failure.
               DeviceEnvelope ret=null;
            try {
                Device device = new Device();
                // The owner is whatever setUserId stored last, possibly null.
                device.setUid(getUserId());
                device.setDtid(deviceTypeId);
                device.setName(deviceName);
                // deviceses[0] is devicesApi, passed by addDevice, so initialize must have run
                // first or this call throws NullPointerException.
                ret = deviceses[0].addDevice(device);
            } catch (ApiException e) {
                Log.d("AddDevice", e.toString());
            }
            return ret;
        }

        @Override
        protected void onPostExecute(DeviceEnvelope result) {
            // A null result ends the chain silently, leaving did and dtoken unchanged.
            if (result != null) {
                did = result.getData().getId();
                // Runs on the UI thread after did is set, so the token request always uses the id
                // just created.
                getDeviceToken();
            }
        }
    }

    /**
     * GetDeviceToken
     */
    public void getDeviceToken() {
        // Uses the separate tokenApi client, which is configured the same way as devicesApi in
        // initialize.
        new CallTokenApiInBackground().execute(tokenApi);
    }

    /**
     * Obtains a new device token for the added device.
     */
    class CallTokenApiInBackground extends AsyncTask<DevicesApi, Void, DeviceTokenEnvelope> {

        @Override
        protected DeviceTokenEnvelope doInBackground(DevicesApi... deviceses) {
            DeviceTokenEnvelope deviceTokenEnvelope=null;
            try {
                // Asks SAMI for a new token for the device id stored by AddDeviceInBG.
                deviceTokenEnvelope = deviceses[0].updateDeviceToken(did);
            } catch (ApiException e) {
                Log.d("SAMIManager", e.toString());
            }
            return deviceTokenEnvelope;
        }
        
        /**
         * Stores the received device token and saves it through putToken.
         * 
         * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
         */
        @Override
        protected void onPostExecute(DeviceTokenEnvelope result) {

            if (result != null) {
                // Overwrites any token kept from an earlier registration.
                dtoken = result.getData().getAccessToken();
                putToken();
            }
        }
    }



    /**
     * Any exception, for example from a null context, is caught and only logged, so callers get no
     * signal that saving failed.
     */
    public  void putToken(){
        try {
            UtilProviderJs utilProviderJs = new UtilProviderJs(context,handler);
            SamiJs samiJs = new SamiJs();
            samiJs.did = did;
            samiJs.token = dtoken;
            utilProviderJs.putSami(samiJs);
        } catch (Exception e) {
            Log.e("putDeviceInfo", "step4 error: " + e);
        }

    }
}
