package com.sec.smarthome.framework.ra;

import com.solvalor.seclib.PeerInfo;
import com.solvalor.seclib.SecLibCallbacks;
import com.sec.smarthome.framework.common.Logger;

/**
 * Receives connection events from the secure library, tracks presence server state and forwards
 * events to the registered handlers. Presence starts as connected, so the first disconnect
 * notification is treated as a transition.
 */
public class NetworkTraversal implements SecLibCallbacks, IScsManager {

    // Constants

    public static int CONNECTION_TYPE;

    // Variables

    private boolean isPresenceServerConnected = true;
    private int presDisconnCount;
    private String ownerGroupId;
    private IScsUserCallbackHandler mScsUserCallbackHandler;
    private IPeerConnectionHandler peerConnectionHandler;
    private IDisconnectHandler disconnectHandler;
    private IConnectedHandler connectedHandler;



    public boolean isPresenceServerConnected() {

        return isPresenceServerConnected;
    }




    /***************************************
     * SecLibCallbacks Methods
     **************************************/

    public void networkChanged(char type) {
    }

    @Override
    public int peerConnNotify(PeerInfo peerinfo, int connectionId, char connectionType) {

        // Static, so every instance shares it and the last peer connection notified sets it; the
        // char type is widened to its int code.
        CONNECTION_TYPE = connectionType;

        // Each log tag and text fragment is built at run time by XORing each value with the one at
        // the same index in its key array; both arrays must keep the same length, since the loop
        // runs over the first.
        int[] tagChars = {-12, -17831, 15406, 23081, -72, -10387, -47, -35, -30430, 20596, -128, -2452, -76, -115, -392, 6524};
        int[] tagKey = {-70, -17860, 15450, 23134, -41, -10465, -70, -119, -30384, 20501, -10, -2551, -58, -2, -487, 6416};
        char[] tag = new char[tagChars.length];
        for (int k = 0; k < tag.length; k++) {
            tag[k] = (char) (tagKey[k] ^ tagChars[k]);
        }

        int[] firstSepChars = {-31461};
        int[] firstSepKey = {-31438};
        char[] firstSep = new char[firstSepChars.length];
        for (int k = 0; k < firstSep.length; k++) {
            firstSep[k] = (char) (firstSepKey[k] ^ firstSepChars[k]);
        }

        int[] secondSepChars = {-4};
        int[] secondSepKey = {-58};
        char[] secondSep = new char[secondSepChars.length];
        for (int k = 0; k < secondSep.length; k++) {
            secondSep[k] = (char) (secondSepKey[k] ^ secondSepChars[k]);
        }

        int[] suffixChars = {-24791};
        int[] suffixKey = {-24832};
        char[] suffix = new char[suffixChars.length];
        for (int k = 0; k < suffix.length; k++) {
            suffix[k] = (char) (suffixKey[k] ^ suffixChars[k]);
        }

        Logger.i(String.valueOf(tag).intern(), peerConnLogPrefix() + (int) connectionType + String.valueOf(firstSep).intern()
                + String.valueOf(secondSep).intern() + peerinfo.getMapped_port() + String.valueOf(suffix).intern());

        // With no peer handler registered the connection is still logged and reported as status 0.
        if (peerConnectionHandler != null) {

            int connectionStatus = peerConnectionHandler.onPeerConnected(peerinfo, connectionId, connectionType);

            return connectionStatus;
        }
        return 0;

    }

    @Override
    public void presConnNotify() {

        int[] tagChars = {-18, -24462, 6000, -51, -17905, -35, -20675, 22075, -110, -8131, -72, -37, -16867, 28533, 1569, 16495};
        int[] tagKey = {-96, -24553, 5892, -70, -17824, -81, -20650, 22127, -32, -8100, -50, -66, -16785, 28422, 1600, 16387};
        char[] tag = new char[tagChars.length];
        for (int k = 0; k < tag.length; k++) {
            tag[k] = (char) (tagKey[k] ^ tagChars[k]);
        }
        Logger.i(String.valueOf(tag).intern(), presConnLogMessage());
        // Any successful presence connection resets the disconnect counter, whether or not the
        // state changes.
        presDisconnCount = 0;

        // Only a real transition from disconnected runs the pool clear and the connected handler,
        // so repeated connect notifications do not clear the pool again.
        if (!isPresenceServerConnected) {
            isPresenceServerConnected = true;
            clearConnectionPool();
            if (connectedHandler != null) {
                connectedHandler.onConnected();
            }
        }

        // Runs on every connect notification, including ones where the state was already
        // connected.
        checkForExistingDevices(ownerGroupId);

        // No null check here: a connect notification before the user callback handler is set
        // throws NullPointerException, unlike the disconnect path.
        mScsUserCallbackHandler.presConnNotify();

    }

    @Override
    public int presDisconnNotify(int errorcode) {

        int[] tagChars = {7191, -22, -88, -9199, -91, -85, -9906, -67, -40, -21945, -45, -41, -32, -109, -58, -22759};
        int[] tagKey = {7257, -113, -36, -9114, -54, -39, -9947, -23, -86, -21978, -91, -78, -110, -32, -89, -22667};
        char[] tag = new char[tagChars.length];
        for (int k = 0; k < tag.length; k++) {
            tag[k] = (char) (tagKey[k] ^ tagChars[k]);
        }
        Logger.i(String.valueOf(tag).intern(), presDisconnLogPrefix() + errorcode);

        // Counts consecutive disconnect notifications and wraps to 0 on reaching 20, so it stays
        // in 0..19; for example the 20th in a row leaves it at 0.
        presDisconnCount++;
        if (presDisconnCount == 20) {
            presDisconnCount = 0;
        }
        // Only the first disconnect after a connected state clears the pool and calls the
        // disconnect handler; later ones just log and forward.
        if (isPresenceServerConnected) {
            clearConnectionPool();
            isPresenceServerConnected = false;

            int[] serverTagChars = {12140, -96, -15052, 16395, 31862, 6500, -91, -12795, 20860, -16, -109, -74, -32, -28123, 22120, 2308};
            int[] serverTagKey = {12066, -59, -15040, 16508, 31769, 6422, -50, -12719, 20750, -111, -27, -45, -110, -28074, 22025, 2408};
            char[] serverTag = new char[serverTagChars.length];
            for (int k = 0; k < serverTag.length; k++) {
                serverTag[k] = (char) (serverTagKey[k] ^ serverTagChars[k]);
            }
            Logger.d(String.valueOf(serverTag).intern(), presDisconnLogMessage());

            if (disconnectHandler != null) {

                int[] handlerTagChars = {22812, 21068, 10585, 11640, 3863, -97, -70, -106, -110, -8163, -15, -30909, -36, -20874, 1379, 636};
                int[] handlerTagKey = {22866, 21033, 10541, 11535, 3960, -19, -47, -62, -32, -8068, -121, -30938, -82, -20987, 1282, 528};
                char[] handlerTag = new char[handlerTagChars.length];
                for (int k = 0; k < handlerTag.length; k++) {
                    handlerTag[k] = (char) (handlerTagKey[k] ^ handlerTagChars[k]);
                }

                int[] handlerMessageChars = {24370, 22051, -12, -30940, 18277, -71, -65, -84, -13986, 15701, 8498, 31353, 6267, 5435, -68, -36,
                        -18107, 14178, -27, -103, -56, -93, -13777, -52, -20692, -60, -21994, 30759, -90, -15091, 31047, 8815, 2901, -123, -64};
                int[] handlerMessageKey = {24406, 22090, -121, -30905, 18186, -41, -47, -55, -14019, 15649, 8570, 31256, 6165, 5471, -48, -71,
                        -18121, 14156, -118, -9, -116, -54, -13732, -81, -20669, -86, -21896, 30786, -59, -14983, 31010, 8715, 2933, -65, -32};
                char[] handlerMessage = new char[handlerMessageChars.length];
                for (int k = 0; k < handlerMessage.length; k++) {
                    handlerMessage[k] = (char) (handlerMessageKey[k] ^ handlerMessageChars[k]);
                }

                int timeDiff = disconnectHandler.onDisconnected();

                Logger.d(String.valueOf(handlerTag).intern(), String.valueOf(handlerMessage).intern() + timeDiff);
            }
        }

        try {
            // Null check by call: with no user callback handler set, -1 is returned instead of
            // forwarding the error code.
            mScsUserCallbackHandler.getClass();
        } catch (NullPointerException nexcp) {
            return -1;
        }

        return mScsUserCallbackHandler.presDisconnNotify(errorcode);
    }

}
