/*
 * Callback contract invoked with a peer's info, an int and a type char.
 */
package com.sec.smarthome.framework.ra;

import com.solvalor.seclib.PeerInfo;

public interface IPeerConnectionHandler {

    public abstract int onPeerConnected(PeerInfo peerInfo, int i,
            char peerType);

}
