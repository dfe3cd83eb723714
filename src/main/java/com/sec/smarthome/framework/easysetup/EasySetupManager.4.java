package com.sec.smarthome.framework.easysetup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.common.SgwConfig;
import com.sec.smarthome.framework.ssdp.ShpControlPoint;
import java.util.Timer;

/**
 * Keeps one EasySetupInstance per token in easySetupMap, and drops it when that token's setup
 * completes.
 */
public class EasySetupManager implements IEasySetup {
    static String TAG;

    /**
     * Callback notified when the easy setup operation for one token finishes.
     */
    private static class EasySetupStateIndicator {
        /**
         * This method will get called when easy setup is completed.
         */
        public void easySetupCompleted(String tocken, boolean success) {
            // The entry may already be gone, for example when completion is reported twice for the
            // same token. In that case nothing is removed.
            EasySetupInstance obj = easySetupMap.get(tocken);
            try {
                // This call works as a null check. A token missing from the map throws here and
                // the method returns before the remove.
                obj.getClass();
            } catch (NullPointerException e) {
                return;
            }
            // The entry is removed only when the token is still present, so later lookups of this
            // token find nothing.
            easySetupMap.remove(tocken);

        }
    }

    /**
     * Each instance of this maintains the state for one EasySetup operation.
     */
    class EasySetupInstance {

        private EasySetupStateIndicator callBack ;
        private String selfToken ;
        private String homeAPSSID;
        private IEasySetup.SHSManagerUtility shsManagerUtility;
        private Context mContext;
        Timer mTimer = null;
        private int count = 0;

        /**
         * The instance holds only the token and the completion callback. mContext, homeAPSSID and
         * shsManagerUtility must be set before the receiver or getAuthCodeFromSHS runs, because
         * both use them without a null guard.
         */
        public EasySetupInstance(String token, EasySetupStateIndicator callBack) {
            this.selfToken = token;
            this.callBack = callBack;

        }

        /**
         * The gateway address is stored in SgwConfig and SSDP is unregistered before the auth code
         * is requested. The later steps then run against the new gateway.
         */
        private void getAuthCodeFromSHS(String sgwGatewayAddress) {
            SgwConfig.setGwAddress(sgwGatewayAddress);
            ShpControlPoint.getInstance().unregister(mContext);

            // Get authcode from SHS
            boolean requested = shsManagerUtility.getFreshAuthCode(new IEasySetup.ISHSAuthCodeRequestCallback() {

                // On success the state moves to AUTH_CODE_RECEIVED before the code is forwarded to
                // the device, so observers see the received state first.
                @Override
                public void onSuccess(String authCode, String accountId, String
                        countryCode, String userId, String shsCloudBaseUrl, String accountServerBaseUrl) {
                    updateESStatus(IEasySetup.IEasySetupStatus.EasySetupStates.AUTH_CODE_RECEIVED);
                    sendAuthCodeToDevice(authCode, accountId, countryCode, userId,
                            shsCloudBaseUrl, accountServerBaseUrl);
                }

                @Override
                public void onFailure(int arg1) {
                    long[] array = new long[2];
                    array[1] = 1L;
                    if ((int) array[array.length - 1] <= 0) {
                        throw new ArrayIndexOutOfBoundsException(new Integer(0).toString());
                    }
                    long first = array[0];
                    array[0] = (first != 0L ? first ^ 0x2f7e9f7346742b2aL : first) >>> 32 << 32 ^ (long) arg1 << 32 >>> 32
                            ^ 0x2f7e9f7346742b2aL;
                    // Every failure code passed in as arg1 is reported as the same auth code
                    // reception error.
                    updateESError(IEasySetup.IEasySetupStatus.EasySetupErrorStates.ES_ERROR_AUTH_CODE_RECEPTION);
                }

            });

            // AUTH_CODE_REQUESTED is set only when the request was accepted. A rejected request is
            // reported at once as a reception error.
            if (requested) {
                updateESStatus(IEasySetup.IEasySetupStatus.EasySetupStates.AUTH_CODE_REQUESTED);
            }
            else {
                updateESError(IEasySetup.IEasySetupStatus.EasySetupErrorStates.ES_ERROR_AUTH_CODE_RECEPTION);
            }

        }

        /**
         * Broadcast receiver to receive and process the Wi-Fi network connect and disconnect events.
         */
        private BroadcastReceiver mNetworkConnectReceiver = new BroadcastReceiver() {

            // Returns true only when the active network is connected Wi-Fi and its SSID contains
            // homeAPSSID. Every other case, including any exception, returns false.
            private boolean checkInternetConnection(Intent intent) {
                // Each char of the service name is the XOR of the matching entries in the two
                // arrays. Both arrays must keep the same length.
                int[] connectivityEncoded = { -71, -9713, -86, -15326, 19560, 3423, -12, -32709, -111, -6359, 16437, 16704 };
                int[] connectivityMask = { -38, -9632, -60, -15284, 19469, 3388, -128, -32686, -25, -6336, 16449, 16697 };
                for (int i = 0; i < connectivityMask.length; i++) {
                    connectivityEncoded[i] = connectivityMask[i] ^ connectivityEncoded[i];
                }
                char[] connectivityChars = new char[connectivityEncoded.length];
                for (int i = 0; i < connectivityChars.length; i++) {
                    connectivityChars[i] = (char) connectivityEncoded[i];
                }
                ConnectivityManager connectivityManager =
                        (ConnectivityManager)
                                mContext.getSystemService(new String(connectivityChars).intern());

                try {
                    NetworkInfo networkInfo = connectivityManager
                            .getActiveNetworkInfo();
                    // The Wi-Fi service name is built the same way, by XOR of the two arrays entry
                    // by entry.
                    int[] wifiEncoded = { -62, -15, -95, -14567 };
                    int[] wifiMask = { -75, -104, -57, -14480 };
                    for (int i = 0; i < wifiMask.length; i++) {
                        wifiEncoded[i] = wifiMask[i] ^ wifiEncoded[i];
                    }
                    char[] wifiChars = new char[wifiEncoded.length];
                    for (int i = 0; i < wifiChars.length; i++) {
                        wifiChars[i] = (char) wifiEncoded[i];
                    }
                    WifiManager wm = (WifiManager)
                            mContext.getSystemService
                                    (new String(wifiChars).intern());
                    WifiInfo wInfo = wm.getConnectionInfo();

                    //should check null because in air plan mode it will be null
                    if (networkInfo != null &&
                            networkInfo.isAvailable() &&
                            networkInfo.isConnected() &&
                            (networkInfo.getType() == connectivityManager.TYPE_WIFI)) {

                        // The log text below is rebuilt the same way, by XOR of the two arrays.
                        int[] connectedEncoded = { -6, -108, -1522, -111, -115, -149, -31, -31679, 13649, 29037, 11797,
                                -17, -97, -53, -20972, 30483, 26456, 12611, 11305, -15, -5, -73, -51, -4809, -33, -22229,
                                -16, -77, -8323, -44, -95, -63 };
                        int[] connectedMask = { -77, -6, -1414, -12, -1, -251, -124, -31691, 13681, 28974, 11898,
                                -127, -15, -82, -20873, 30567, 26417, 12588, 11335, -47, -110, -60, -19, -4746, -87, -22198,
                                -103, -33, -8420, -74, -51, -92 };
                        for (int i = 0; i < connectedMask.length; i++) {
                            connectedEncoded[i] = connectedMask[i] ^ connectedEncoded[i];
                        }
                        char[] connectedChars = new char[connectedEncoded.length];
                        for (int i = 0; i < connectedChars.length; i++) {
                            connectedChars[i] = (char) connectedEncoded[i];
                        }
                        Logger.e(TAG, new String(connectedChars).intern());

                        int[] homeEncoded = { -88, -6, -27855, -94, -13567, 21021, 28172, 25959, -58, -43, -4243 };
                        int[] homeMask = { -33, -109, -27817, -53, -13486, 21102, 28261, 25859, -26, -17, -4275 };
                        for (int i = 0; i < homeMask.length; i++) {
                            homeEncoded[i] = homeMask[i] ^ homeEncoded[i];
                        }
                        char[] homeChars = new char[homeEncoded.length];
                        for (int i = 0; i < homeChars.length; i++) {
                            homeChars[i] = (char) homeEncoded[i];
                        }
                        Logger.e(TAG, new String(homeChars).intern() + homeAPSSID);

                        int[] currentEncoded = { -27308, -104, -3782, -17, -38, -63, -19955, -26, -32172, 26169, 6426, 8254 };
                        int[] currentMask = { -27357, -15, -3748, -122, -119, -78, -19868, -126, -32154, 26137, 6432, 8222 };
                        for (int i = 0; i < currentMask.length; i++) {
                            currentEncoded[i] = currentMask[i] ^ currentEncoded[i];
                        }
                        char[] currentChars = new char[currentEncoded.length];
                        for (int i = 0; i < currentChars.length; i++) {
                            currentChars[i] = (char) currentEncoded[i];
                        }
                        Logger.e(TAG, new String(currentChars).intern() + wInfo.getSSID());

                        // The match is by substring, not equality. Android may return the SSID
                        // wrapped in quotes, and contains still matches in that case.
                        if (wInfo != null && wInfo.getSSID().contains(homeAPSSID))
                            return true;
                    }
                } catch (Exception e) {
                    int[] errorEncoded = { -21210, -38, -19438, 26141, 30747, 26896, -57, -23985, 15125, -17, -87, -37,
                            -109, -37, -51, -79, -15066, -111, -29, -29433, -54, -31695, 24129, 13670, 17985, -49, -17118,
                            18283, 6182, 17279, 4414, -5, -9367, -55 };
                    int[] errorMask = { -21137, -76, -19354, 26232, 30825, 27006, -94, -24005, 15157, -84, -58, -75,
                            -3, -66, -82, -59, -15025, -2, -115, -29401, -124, -31650, 24117, 13638, 17937, -67, -17081,
                            18200, 6211, 17169, 4426, -37, -9389, -23 };
                    for (int i = 0; i < errorMask.length; i++) {
                        errorEncoded[i] = errorMask[i] ^ errorEncoded[i];
                    }
                    char[] errorChars = new char[errorEncoded.length];
                    for (int i = 0; i < errorChars.length; i++) {
                        errorChars[i] = (char) errorEncoded[i];
                    }
                    Logger.e(TAG, new String(errorChars).intern() + e.getMessage());
                    Logger.e(TAG, "" + e.getStackTrace());
                }
                return false;
            }

            @Override
            public void onReceive(Context context, Intent intent) {


                // The whole block runs on every connectivity broadcast that passes the check, not
                // just the first one.
                if (checkInternetConnection(intent)) {
                    int[] backEncoded = { -74, -56, -5330, -49, -67, -75, -47, -20443, 19248, -36, -64, -8181, -121,
                            -48, -24511, 12669, 6232, 13940, 4469 };
                    int[] backMask = { -107, -21, -5363, -17, -2, -35, -80, -20405, 19287, -71, -32, -8093, -26,
                            -96, -24527, 12568, 6198, 13841, 4369 };
                    for (int i = 0; i < backMask.length; i++) {
                        backEncoded[i] = backMask[i] ^ backEncoded[i];
                    }
                    char[] backChars = new char[backEncoded.length];
                    for (int i = 0; i < backChars.length; i++) {
                        backChars[i] = (char) backEncoded[i];
                    }
                    Logger.d(TAG, new String(backChars).intern());
                    // The timer may never have been started. A null mTimer is ignored here.
                    try{
                        mTimer.cancel() ;
                    } catch (NullPointerException e){}
                    try {
                        // This waits one second before the status update and SSDP registration.
                        // The wait blocks the thread delivering the broadcast.
                        Thread.sleep(1000);
                        int[] sleptEncoded = { 32597, 12612, -21, -30975, 24616, -123, -116, -114, -51, -15 };
                        int[] sleptMask = { 32561, 12577, -121, -30880, 24657, -91, -67, -66, -3, -63 };
                        for (int i = 0; i < sleptMask.length; i++) {
                            sleptEncoded[i] = sleptMask[i] ^ sleptEncoded[i];
                        }
                        char[] sleptChars = new char[sleptEncoded.length];
                        for (int i = 0; i < sleptChars.length; i++) {
                            sleptChars[i] = (char) sleptEncoded[i];
                        }
                        Logger.i(TAG, new String(sleptChars).intern());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if(count != 0) {
                        updateESStatus(IEasySetup.IEasySetupStatus.EasySetupStates.CONNECTED_BACK_TO_HOME_AP);
                        count = count + 1;
                    }
                    // SSDP registration runs after every successful check, including repeated
                    // broadcasts.
                    registerForSSDP();
                }
            }
        };
    }
}
