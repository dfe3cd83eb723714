package com.sec.smarthome.framework.ra;

import android.content.Context;

import com.solvalor.seclib.PeerInfo;

import java.io.IOException;
import java.util.Vector;

/**
 * Connectivity Service Manager Interface
 */
public interface IScsManager {

    /**
     * Network type codes; the values are distinct and used as plain ints, so reordering changes
     * meaning.
     */
    int NETWORK_TYPE_WIFI = 0;
    int NETWORK_TYPE_3G = 1;
    int NETWORK_TYPE_LTE = 2;
    int NETWORK_TYPE_2G = 3;
    /**
     * Authentication type codes, numbered from zero independently of the network type codes above.
     */
    int AUTH_TYPE_OSP_v1 = 0;
    int AUTH_TYPE_OSP_v2 = 1;
    int AUTH_TYPE_OSP_IDM = 2;

    /**
     * Initialize Connectivity Service(SCS).
     *
     * @param accountId
     *            User's account ID
     * @param accountToken
     *            User's account Token
     * @param csIp
     *            Server IP
     * @param csPort
     *            Server Port
     * @param appId
     *            Application identifier
     * @param appKey
     *            Application key
     * @param timeoutSec
     *            Timeout (unit : second)
     * @param keepAliveIntervalSec
     *            Keep alive interval (unit: second)
     * @param deviceId
     *            Device ID
     * @param deviceType
     *            Device Type ID
     * @param thirdPartyId
     *            Third party ID
     * @param credential3rdparty
     *            Credential for the third party
     * @param n2gOneNetworkType
     *            2G one network type
     * @param lgscJoinEventMode
     *            LGSC join event mode
     * @return result code
     */
    int initializeScs(String accountId, String accountToken, String csIp,
            int csPort, String appId, String appKey, int timeoutSec,
            int keepAliveIntervalSec, String deviceId, String deviceType,
            String thirdPartyId, String credential3rdparty, int n2gOneNetworkType,
            int lgscJoinEventMode);

    /**
     * Terminate Connectivity Service(SCS).
     */
    void terminateScs();

    /**
     * Get SCS current status.
     *
     * @return current SCS status
     */
    int getScsStatus();

    /**
     * Get Group Peer List.
     *
     * @param groupId
     *            Group identifier
     * @param seedSidList
     *            Vector of {@link com.solvalor.seclib.PeerInfo}
     * @throws IOException
     */
    void getGroupPeerList(String groupId, Vector<PeerInfo> seedSidList) throws IOException;

    /**
     * Get login state for Connectivity Service(SCS).
     *
     * @return true if login is performed, false if not
     */
    boolean getIsLoggedIn();

    /**
     * Set log path to save log.
     */
    void setScsLogPath(String path);

    /**
     * Setting Log Level for Connectivity Service
     */
    void setScsLogLevel(int level);

    /**
     * Set Context
     */
    void setScsManagerContext(Context ctx);

    /**
     * Interface for set SCS handler
     */
    public interface IScsUserCallbackHandler {

        /**
         * Interface for notifying if user values are changed
         */
        public void presConnNotify();
        /**
         * Interface for notifying failure of the registering user values
         * @param errorCode : error code
         * @return result code
         */
        public int presDisconnNotify(int errorCode);
        /**
         * Interface for notifying if peer status has been changed
         * @param peerInfo peer information
         */
        public void onGroupPeerStatusChanged(PeerInfo peerInfo);
    }

    /**
     * Set SCS handler.
     */
    void setScsUserCallbackHandler(IScsUserCallbackHandler handler);

}
