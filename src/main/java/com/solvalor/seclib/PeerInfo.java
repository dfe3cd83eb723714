package com.solvalor.seclib;

/**
 * A peer of a group as the native library reports it (getGroupPeerList, getPeerInfo and the
 * peer callbacks fill it). peer_status is 1 while the peer is online and 0 when it is offline.
 */
public class PeerInfo
{
	private String peer_id;
	private String group_id;
	private String instance_id;
	/**
	 * The status is a short; test it against the numbers 1 and 0.
	 */
	private short peer_status;
	private String mapped_ip;
	/**
	 * mapped_port is an int, while CoreConfig keeps its ports in a char.
	 */
	private int mapped_port;
	private String local_ip;

	public PeerInfo()
	{
	}

	public String getPeer_id() { return peer_id; }
	public void setPeer_id(String peer_id) { this.peer_id = peer_id; }

	public String getGroup_id() { return group_id; }
	public void setGroup_id(String group_id) { this.group_id = group_id; }

	public String getInstance_id() { return instance_id; }
	public void setInstance_id(String instance_id) { this.instance_id = instance_id; }

	public short getPeer_status() { return peer_status; }
	public void setPeer_status(short peer_status) { this.peer_status = peer_status; }

	public String getMapped_ip() { return mapped_ip; }
	public void setMapped_ip(String mapped_ip) { this.mapped_ip = mapped_ip; }

	public int getMapped_port() { return mapped_port; }
	public void setMapped_port(int mapped_port) { this.mapped_port = mapped_port; }

	public String getLocal_ip() { return local_ip; }
	public void setLocal_ip(String local_ip) { this.local_ip = local_ip; }
}
