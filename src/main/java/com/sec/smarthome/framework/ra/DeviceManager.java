/*
 * Keeps a map from peer ID to device info, fed by peer status callbacks from a NetworkTraversal.
 * The constructor registers this object for both group peer status and connected callbacks before
 * any lookups. Each status change replaces that peer's entry. getInstanceId reads the entry back
 * and falls back to the traversal's own instance id for peers it has not seen.
 */
package com.sec.smarthome.framework.ra;

import com.solvalor.seclib.PeerInfo;
import com.sec.smarthome.framework.ra.utility.logger.LoggerFactory;

import java.net.ConnectException;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceManager  implements IGroupPeerStatusHandler, IConnectedHandler{

	private NetworkTraversal nat  = null;
	private LoggerFactory    mLogger  = null;
	private ConcurrentHashMap<String, DeviceInfo> deviceMap = new ConcurrentHashMap<String, DeviceInfo>();
	private String selfMappedIp = null;
	
	public DeviceManager(NetworkTraversal nat) {
		this.nat = nat;
		this.nat.setCallbackGroupPeerStatusNotify(this);
		this.nat.setCallbackConnected(this);
		this.mLogger = LoggerFactory.getLoggerInstance(this.getClass().getName(), 1, true);
	}

	/**
	 * A fresh DeviceInfo replaces any earlier entry, so deviceUUID and deviceName are always null
	 * here and every peer is marked as an RA device.
	 */
	private void updateDevice(PeerInfo peerInfo) {
		DeviceInfo devInfo = new DeviceInfo();
		devInfo.deviceId = peerInfo.getPeer_id();
		devInfo.devLocalIp = peerInfo.getLocal_ip();
		devInfo.devMappedIp = peerInfo.getMapped_ip();
		devInfo.deviceType = DeviceType.SHP_RA_DEVICE;
		
		devInfo.instaceId = peerInfo.getInstance_id();
		devInfo.connectedStatus = peerInfo.getPeer_status();
		this.deviceMap.put(peerInfo.getPeer_id() , devInfo);
	}
	
	public String getInstanceId(String urlDevID, String urlPath ) throws ConnectException {
		// A null urlDevID makes ConcurrentHashMap throw NullPointerException; a known peer whose
		// instance id is null yields null, not the fallback.
		if(this.deviceMap.containsKey(urlDevID)) {
			return this.deviceMap.get(urlDevID).instaceId;
		}
		return this.nat.ownInstanceId;
	}
	
	public String getOwnPeerId() {
		return this.nat.getOwnPeerId();
	}
	
	public boolean isPresenceServerConnected() {
		return this.nat.isPresenceServerConnected();
	}
	
	public enum DeviceType {
		SHP_NATIVE_DEVICE,
		SHP_LOCAL_DEVICE,
		SHP_RA_DEVICE
	}
	
	public class DeviceInfo {
		public String deviceId   = null;
		public String deviceUUID = null;
		public String deviceName = null;
		public String devLocalIp = null;
		public String devMappedIp= null;
		public DeviceType deviceType = null;
		public String instaceId  = null;
		public short connectedStatus = 0;
	}

	@Override
	public int onGroupPeerStatusChanged(PeerInfo peerInfo) {
		// Null info or a null peer ID is skipped, since ConcurrentHashMap rejects null keys.
		if(peerInfo == null || peerInfo.getPeer_id() == null) 
			return 0;
		updateDevice(peerInfo);
		return 0;
	}

	@Override
	public int onConnected() {
		// Caches the traversal's own mapped IP each time the connection comes up.
		this.selfMappedIp = this.nat.getOwnMappedIp();
		return 0;
	}
}
