/*
 * Wraps a native library behind a single Java object. Each public instance method forwards its
 * arguments unchanged to a private native method with the same name plus an i suffix and returns
 * that result. Most results are int codes, and Vector, PeerInfo, ConnInfo and config objects go in
 * as caller-owned arguments. The private notify methods run the other way: each relays to the
 * static callback_ chosen through registerCallback, and a default handler is in place until one is
 * registered. The constants give the item and value codes for setOption.
 */
package com.solvalor.seclib;

import java.util.Vector;

public class SecLibJNI
{
	/**
	 * Created as soon as the class loads, so getInstance only has to return it; the private
	 * constructor keeps this the only instance.
	 */
	private static SecLibJNI instance_ = new SecLibJNI();
	private static final String TAG = "SecLibJNI";

	/**
	 * Static, so one handler serves the whole process; it starts as SecLibCallbacksDefaultImpl so
	 * the notify methods have a target before registerCallback is ever called.
	 */
	private static SecLibCallbacks callback_ = new SecLibCallbacksDefaultImpl();
	
	/**
	 * Holds the last value returned by the handler's presDisconnNotify; it stays -1 until that
	 * relay has run once.
	 */
	private static int retry_flag_ = -1;
	
	// setOption
	public final static int SCONE_OPTION_UPNP = 1;
	public final static int SCONE_OPTION_LOGSIZE = 2;
	public final static int SCONE_OPTION_NO_EXCHANGE_D2D_KEY = 8;
	public final static int SCONE_OPTION_PUDP_CLOSE_TIME = 9;
	
	// ENABLE
	public final static int SCONE_OPTION_VALUE_DISABLE = 0;
	public final static int SCONE_OPTION_VALUE_ENABLE = 1;
	
	private SecLibJNI()
	{	
	}
	
	/**
	 * Returns the instance built at class load, so every call yields the same object.
	 */
	static synchronized public SecLibJNI getInstance()
	{
		return instance_;
	}
	
	public int scaCreateGID(GroupAuthConfig config)
	{
		return scaCreateGIDi(config);
	}

	public int scaRefreshGID(GroupAuthConfig config)
	{
		return scaRefreshGIDi(config);
	}
	
	public int scaDeleteGID(GroupAuthConfig config)
	{
		return scaDeleteGIDi(config);
	}
	
	public int scaRegisterGID(GroupAuthConfig config)
	{
		return scaRegisterGIDi(config);
	}
	
	/**
	 * Also writes a trace line to standard output before the native call; the native status code
	 * is returned unchanged.
	 */
	public int initializeCore(CoreConfig config)
	{
		System.out.println("SecLibJNI - initializeCore()");
		return initializeCorei(config);
	}
	
	/**
	 * The native result is discarded; terminateCore_ex is the variant that returns a status code.
	 */
	public void terminateCore()
	{
		terminateCorei();
	}
	
	public int terminateCore_ex()
	{
		return terminateCore_exi();
	}
	
	public int getConfig(String group_id, CoreConfig config)
	{
		return getConfigi(group_id, config);
	}
	
	public int getStatus()
	{
		return getStatusi();
	}
	
	public String getVersion()
	{
		return getVersioni();
	}
	
	public int getOSType()
	{
		return getOSTypei();
	}
	
	public int getDeviceType()
	{
		return getDeviceTypei();
	}
	
	public boolean getIsLoggedin()
	{
		return getIsLoggedini();
	}
	
	/**
	 * Static, so the new handler receives every later notification from all relays. Passing null
	 * would make those later notify calls throw NullPointerException, so callers must supply a
	 * handler.
	 */
	public static void registerCallback(SecLibCallbacks callback)
	{
		callback_ = callback;
	}
	
	/**
	 * The returned int and any change to pinfo_list come straight from the native call; nothing is
	 * checked or copied in Java.
	 */
	public int getGroupPeerList(String group_id, Vector<PeerInfo> pinfo_list)
	{
		return getGroupPeerListi(group_id, pinfo_list);
	}
	
	public int getInstancePeerList(String group_id, String intance_id, Vector<PeerInfo> pinfo_list)
	{
		return getInstancePeerListi(group_id, intance_id, pinfo_list);
	}
	
	public int getPeerInfo(String group_id, String peer_id, String instance_id, PeerInfo pinfo)
	{
		return getPeerInfoi(group_id, peer_id, instance_id, pinfo);
	}
	
	public int getLocalPeerList(Vector<PeerInfo> pinfo_list)
	{
		return getLocalPeerListi(pinfo_list);
	}
	
	public int getConnList(String group_id, Vector<ConnInfo> pinfo_list)
	{
		return getConnListi(group_id, pinfo_list);
	}

	/**
	 * No Java-side check limits item or value to the constants above; both go straight to
	 * setOptioni.
	 */
	public int setOption(int item, int value)
	{
		return setOptioni(item, value);
	}
	
	/**
	 * The connect variants differ only in which native method they reach. _udp adds nothing, _ex
	 * adds a char mask, and the _nid forms add nick_id; each returns the native int unchanged.
	 */
	public int connect(String group_id, String target_instance_id, String target_peer_id, ConnInfo info)
	{
		return connecti(group_id, target_instance_id, target_peer_id, info);
	}
	
	public int connect_udp(String group_id, String target_instance_id, String target_peer_id, ConnInfo info)
	{
		return connect_udpi(group_id, target_instance_id, target_peer_id, info);
	}

	
	public int connect_ex(String group_id, String target_instance_id, String target_peer_id, char mask, ConnInfo info)
	{
		return connect_exi(group_id, target_instance_id, target_peer_id, mask, info);
	}

	public int connect_nid(String group_id, String target_instance_id, String target_peer_id, ConnInfo info, int nick_id)
	{
		return connect_nidi(group_id, target_instance_id, target_peer_id, info, nick_id);
	}
	
	public int connect_nid_udp(String group_id, String target_instance_id, String target_peer_id, ConnInfo info, int nick_id)
	{
		return connect_nid_udpi(group_id, target_instance_id, target_peer_id, info, nick_id);
	}
	
	public int connect_nid_ex(String group_id, String target_instance_id, String target_peer_id, char mask, ConnInfo info, int nick_id)
	{
		return connect_nid_exi(group_id, target_instance_id, target_peer_id, mask, info, nick_id);
	}
		
	public int close(int conn_id, int timeout_sec)
	{
		return closei(conn_id, timeout_sec);
	}
	
	/**
	 * buf_size is passed separately from buf.length and is not compared with it here, so callers
	 * must keep it within the array.
	 */
	public int send(int conn_id, byte[] buf, int buf_size, boolean encrypt_flag, int time_out)
	{
		return sendi(conn_id, buf, buf_size, encrypt_flag, time_out);
	}
	
	/**
	 * offset and length are not checked against buf or buf_size in Java; the native side receives
	 * all three exactly as given.
	 */
	public int sendoffset(int conn_id, byte[] buf, int buf_size, int offset, int length, boolean encrypt_flag, int time_out)
	{
		return sendoffseti(conn_id, buf, buf_size, offset, length, encrypt_flag, time_out);
	}
	
	/**
	 * buf is the caller's own array handed over for the call, and the native int is returned as
	 * is.
	 */
	public int recv(int conn_id, byte[] buf, int buf_size, int time_out)
	{
		return recvi(conn_id, buf, buf_size, time_out);
	}
	
	/**
	 * sms_length is passed alongside sms_text rather than derived from it, so the caller supplies
	 * a length that matches the text.
	 */
	public int sendSMS(String group_id, String target_peer_id, String sms_text, int sms_length)
	{
		return sendSMSi(group_id, target_peer_id, sms_text, sms_length);
	}
	
	public int sendSMS_ex(String group_id, String target_instance_id, String target_peer_id, String sms_text, int sms_length)
	{
		return sendSMS_exi(group_id, target_instance_id, target_peer_id, sms_text, sms_length);
	}
	
	public int addGroup(GroupConfig gconfig)
	{
		return addGroupi(gconfig);
	}
	
	/**
	 * gconfig, presence_domain and presence_port are all forwarded to addGroup_exi.
	 */
	public int addGroup_ex(GroupConfig gconfig, String presence_domain, char presence_port)
	{
		return addGroup_exi(gconfig, presence_domain, presence_port);
	}
	
	public int removeGroup(String group_id)
	{
		return removeGroupi(group_id);	
	}

	public int getGroupList(Vector<String> group_list)
	{
		return getGroupListi(group_list);
	}
		
	/**
	 * network_type_to is a char passed straight through; this class defines no values for it.
	 */
	public int networkChanged(char network_type_to)
	{
		return networkChangedi(network_type_to);
	}
	
	//Callback functions
	private int groupPeerStatusNotify(PeerInfo peer_info)
	{
		// Reads callback_ at call time, so a handler registered after startup receives this
		// notification; the handler's int is returned unchanged.
		return callback_.groupPeerStatusNotify(peer_info);
	}
	
	private int peerConnNotify(PeerInfo peer_info, int conn_id, char conn_type)
	{
		return callback_.peerConnNotify(peer_info, conn_id, conn_type);
	}
	
	private int peerConnNidNotify(PeerInfo peer_info, int conn_id, char conn_type, int nick_id)
	{
		return callback_.peerConnNidNotify(peer_info, conn_id, conn_type, nick_id);
	}
	
	private int presDisconnNotify(int error_code)
	{
		// Besides returning the handler's answer, keeps a copy in retry_flag_ so the latest value
		// stays on the class.
		retry_flag_ = callback_.presDisconnNotify(error_code);
		return retry_flag_;
	}
	
	private void presConnNotify()
	{
		// Like the other void relays, this only passes the event to whichever handler is current.
		callback_.presConnNotify();
	}
	
	private void smsNotify(String src_peer_id, String src_group_id, String sms_text, int sms_length)
	{
		callback_.smsNotify(src_peer_id, src_group_id, sms_text, sms_length);
	}
	
	private void smsNotifyEx(String src_peer_id, String src_group_id, String src_instance_id, String sms_text, int sms_length)
	{
		callback_.smsNotifyEx(src_peer_id, src_group_id, src_instance_id, sms_text, sms_length);
	}

	private int terminateNotify(){
		// Returns whatever the current handler returns, with no handling of its value in Java.
		return callback_.terminateNotify();
	}
	//Callback functions end
	
	// secLib core native functions
	private native int scaCreateGIDi(GroupAuthConfig config);
	/**
	 * Each native declaration here backs the public method with the same name minus the trailing
	 * i; the parameter lists must stay identical on both sides, because the wrappers pass every
	 * argument straight through.
	 */
	private native int scaRefreshGIDi(GroupAuthConfig config);
	private native int scaDeleteGIDi(GroupAuthConfig config);
	private native int scaRegisterGIDi(GroupAuthConfig config);
	
	
	private native int initializeCorei(CoreConfig config);
	private native void terminateCorei();
	private native int terminateCore_exi();
	private native int getConfigi(String group_id, CoreConfig config);
	private native int getStatusi();
	private native String getVersioni();
	private native int getOSTypei();
	private native int getDeviceTypei();
	private native boolean getIsLoggedini();
	private native int getGroupPeerListi(String group_id, Vector<PeerInfo> pinfo_list);
	private native int getInstancePeerListi(String group_id, String intance_id, Vector<PeerInfo> pinfo_list);
	private native int getPeerInfoi(String group_id, String peer_id, String instance_id, PeerInfo pinfo);
	private native int getLocalPeerListi(Vector<PeerInfo> pinfo_list);
	private native int getConnListi(String group_id, Vector<ConnInfo> pinfo_list);
	private native int setOptioni(int item, int value);
	private native int connecti(String group_id, String target_instance_id, String target_peer_id, ConnInfo info);
	private native int connect_udpi(String group_id, String target_instance_id, String target_peer_id, ConnInfo info);
	private native int connect_exi(String group_id, String target_instance_id, String target_peer_id, char mask, ConnInfo info);
	private native int connect_nidi(String group_id, String target_instance_id, String target_peer_id, ConnInfo info, int nick_id);
	private native int connect_nid_udpi(String group_id, String target_instance_id, String target_peer_id, ConnInfo info, int nick_id);
	private native int connect_nid_exi(String group_id, String target_instance_id, String target_peer_id, char mask, ConnInfo info, int nick_id);
	private native int closei(int conn_id, int timeout_sec);
	private native int sendi(int conn_id, byte[] buf, int buf_size, boolean encrypt_flag, int time_out);
	private native int sendoffseti(int conn_id, byte[] buf, int buf_size, int offset, int length, boolean encrypt_flag, int time_out);
	private native int recvi(int conn_id, byte[] buf, int buf_size, int time_out);
	private native int sendSMSi(String group_id, String target_peer_id, String sms_text, int sms_length);
	private native int sendSMS_exi(String group_id, String target_instance_id, String target_peer_id, String sms_text, int sms_length);
	private native int addGroupi(GroupConfig gconfig);
	private native int addGroup_exi(GroupConfig gconfig, String presence_domain, char presence_port);
	private native int removeGroupi(String group_id);
	private native int getGroupListi(Vector<String> group_list);
	private native int networkChangedi(char network_type_to);
}
