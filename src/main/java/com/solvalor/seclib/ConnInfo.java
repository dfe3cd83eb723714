package com.solvalor.seclib;

/**
 * A connection to a remote peer. The connect calls of the native library fill conn_id and
 * conn_type (0x01 TCP, 0x02 UDP, 0x04 TURN); conn_id is then used for send, recv and close.
 */
public class ConnInfo
{
	private int conn_id;
	/**
	 * conn_type holds the numbers 0x01, 0x02 or 0x04; compare it with those numbers, not with
	 * character literals.
	 */
	private char conn_type;
	private String remote_peer_id;

	public ConnInfo()
	{
	}

	public int getConn_id() { return conn_id; }
	public void setConn_id(int conn_id) { this.conn_id = conn_id; }

	public char getConn_type() { return conn_type; }
	public void setConn_type(char conn_type) { this.conn_type = conn_type; }

	public String getRemote_peer_id() { return remote_peer_id; }
	public void setRemote_peer_id(String remote_peer_id) { this.remote_peer_id = remote_peer_id; }
}
