package com.solvalor.seclib;

/**
 * Receiver of the native library's notifications, registered with SecLibJNI.registerCallback;
 * SecLibJNI forwards each native callback to the method of the same name. removeGroup is the one
 * member no callback reaches; NetworkTraversal answers it by removing the group in the library.
 */
public interface SecLibCallbacks
{
	public int groupPeerStatusNotify(PeerInfo peer_info);

	/**
	 * conn_type uses the ConnInfo codes 0x01 TCP, 0x02 UDP and 0x04 TURN; conn_id is the id to use
	 * later for send, recv and close.
	 */
	public int peerConnNotify(PeerInfo peer_info, int conn_id, char conn_type);

	public int peerConnNidNotify(PeerInfo peer_info, int conn_id, char conn_type, int nick_id);

	public int presDisconnNotify(int error_code);

	public void presConnNotify();

	public void smsNotify(String src_peer_id, String src_group_id, String sms_text, int sms_length);

	public void smsNotifyEx(String src_peer_id, String src_group_id, String src_instance_id, String sms_text, int sms_length);

	public int terminateNotify();

	public int removeGroup(String group_id);
}
