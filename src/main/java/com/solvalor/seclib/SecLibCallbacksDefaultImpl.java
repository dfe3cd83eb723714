/*
 * Implements every SecLibCallbacks method as a no-op. Methods that return int answer 0; void ones
 * do nothing.
 */
package com.solvalor.seclib;

/**
 * Receiver used until a real one is registered: every notification is ignored and answered with
 * 0.
 */
public class SecLibCallbacksDefaultImpl implements SecLibCallbacks
{
	public SecLibCallbacksDefaultImpl()
	{
	}

	public int groupPeerStatusNotify(PeerInfo peer_info) { return 0; }

	public int peerConnNotify(PeerInfo peer_info, int conn_id, char conn_type) { return 0; }

	public int peerConnNidNotify(PeerInfo peer_info, int conn_id, char conn_type, int nick_id) { return 0; }

	public int presDisconnNotify(int error_code) { return 0; }

	/**
	 * Void notifications have no answer to give back to the library.
	 */
	public void presConnNotify() { }

	public void smsNotify(String src_peer_id, String src_group_id, String sms_text, int sms_length) { }

	public void smsNotifyEx(String src_peer_id, String src_group_id, String src_instance_id, String sms_text, int sms_length) { }

	public int terminateNotify() { return 0; }

	/**
	 * Returns 0 without removing any group.
	 */
	public int removeGroup(String group_id) { return 0; }
}
