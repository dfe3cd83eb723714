/*
 * Callback that receives a peer's status change within its group, returning an int.
 */
package com.sec.smarthome.framework.ra;

import com.solvalor.seclib.PeerInfo;

public interface IGroupPeerStatusHandler {
	
	public int onGroupPeerStatusChanged(PeerInfo peerInfo);
}
