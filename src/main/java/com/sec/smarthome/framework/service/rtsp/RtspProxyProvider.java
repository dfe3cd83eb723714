package com.sec.smarthome.framework.service.rtsp;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * @Deprecated this class is used to provide rtsp proxy connection for local streaming
 */
@Deprecated
public class RtspProxyProvider {
	
	private static final String TAG = "RTSPServerHandler";
		
	/**
	 * Maps each channel key returned by addServer to its proxy server; shared by all callers, with
	 * no synchronization.
	 */
	private static HashMap<Integer, RTSPProxyServer> serverMap = new HashMap<Integer, RTSPProxyServer>();
	private static final int ERROR = -1;
	/**
	 * Next key to hand out; it only grows, so a deleted channel's key is never reused.
	 */
	private static int key = 0;

	/**
	 * Delete all of instance of RTSPProxyServer, which is being created.
	 * @Deprecated this one is only used to provide rtsp proxy connection for local streaming
	 */
	@Deprecated
	public static void RTSPServerHandlerClear(){
		if(serverMap != null){
			for (RTSPProxyServer server : serverMap.values()) {
				server.killConnection();
			}
			serverMap.clear();
		}
		// After this the map is empty, so later add, get or delete calls start with no servers.
		serverMap = new HashMap<Integer, RTSPProxyServer>();
	}
	
	/**
	 * Add a instance of RTSPProxyServer, For Local IP and for DCS Camera
	 * @param localIp	Local IP 
	 * @param localPort	Local Port
	 * @param cameraIp	HD camera Ip
	 * @param cameraPort	HD camera port
	 * @param ver	HD camera version
	 * @param cameraId	HD camera id
	 * @param cameraNo	HD camera number
	 * @return	Result of RTSProxyServer
	 * @Deprecated this one is only used to provide rtsp proxy connection for local streaming
	 */
	@Deprecated
	public static int addServer (Context context, 
			String localIp, 
			String localPort, 
			String cameraIp, 
			String cameraPort, 
			String ver, 
			String cameraId, 
			String cameraNo) {
		RTSPProxyServer cameraServer;
		
		// The key is taken before construction but advanced only on success, so a failed attempt
		// does not use up a key.
		int channelKey = key;
		
		try{
			cameraServer = new RTSPProxyServer(context, channelKey, localIp, localPort, cameraIp, cameraPort, ver, cameraId, cameraNo);
			serverMap.put(channelKey, cameraServer);
			
		}catch(Exception e){
			e.printStackTrace();
			// ERROR is -1 and keys start at 0, so a negative result always means failure.
			return ERROR;
		}
		key++;
		
		return channelKey;
	}
	
	/**
	 * Connect this instance of RTSPProxyServer to HD Camera or wowza
	 * @param channelKey	Key of instance of RTSPProxyServer
	 * @param authInfo	Authentication data for camera/wowza
	 * @return	Result of RTSPProxyServer
	 * @Deprecated this one is only used to provide rtsp proxy connection for local streaming
	 */
	@Deprecated
	public static int connectChannel (int channelKey, String authInfo) {
		// channelKey must come from addServer and not yet be deleted; get returns null for an
		// unknown key.
		int ret = serverMap.get(channelKey).connCameraSocket(authInfo);
		
		return ret;
	}
	
	/**
	 *  Is connected to HD Camera or Wowza? 
	 *  @param channelKey	Key of RTSProxyServer
	 * @return	true if it is connected to HD Camera or wowza
	 * @Deprecated 
	 */
	
	public static boolean getConnectionState (int channelKey) {
		boolean ret = serverMap.get(channelKey).getConnectionState();
		
		return ret;
	}


	/**
	 *  HD Camera Streaming URL, Wowza URL in wowza mode 
	 *  @param channelKey Key of RTSProxyServer
	 * @return uRL for streaming camera, URL for streaming Wowza
	 * @Deprecated
	 */
	@Deprecated
	public static String getStreamingUri (int channelKey) {
		// The null case is only logged; the call below still dereferences the result.
		if(null ==serverMap.get(channelKey) ){
			
			Log.i("ttt", "serverMap.get(Integer.valueOf(key)) = null");
		}
		
		String ret = serverMap.get(channelKey).getStreamingUri();
		
		return ret;
	}
	
	/**
	 * If Media Server Socket(RTSP, RTCP, RTP) don't Connect to the camera
	 * disconnect and delete instance
	 * @param channelKey Key of RTSProxyServer
	 * @Deprecated
	 */
	@Deprecated
	public static void deleteServer (int channelKey) {
		
		// The connection is closed before the entry is removed, so the server is never left
		// unreachable while still connected.
		serverMap.get(channelKey).killConnection();
		
		serverMap.remove(channelKey);
	}
	
	
	
	/* Activity로 부터 받은 Media Server Socket(RTSP/RTCP/RTP)을 관리한다.
	 * 
	 */
	
	public static String getRTSPChName(int channelKey){
		// The channel-name getters below all require a live key from addServer.
		return serverMap.get(channelKey).getRTSPChName();
	}
	
	public static String getRtpAudioChName(int channelKey){
		return serverMap.get(channelKey).getRtpAudioChName();
	}
	public static String getRtpVideoChName(int channelKey){
		return serverMap.get(channelKey).getRtpVideoChName();
	}
	public static String getRtcpAudioChName(int channelKey){
		return serverMap.get(channelKey).getRtcpAudioChName();
	}
	public static String getRtcpVideoChName(int channelKey){
		return serverMap.get(channelKey).getRtcpVideoChName();
	}
	

}
