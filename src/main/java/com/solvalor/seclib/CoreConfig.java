/*
 * Holds the settings of the peer-to-peer core as plain fields with a getter and setter for each.
 * Java code only stores and returns them; the library reads or fills the whole object.
 */
package com.solvalor.seclib;

/**
 * Settings handed to initializeCore (and filled by getConfig): the login of this peer to its
 * group, the presence and STUN servers, the log settings and the connect timeouts per type.
 */
public class CoreConfig
{
	private String group_id;
	private String guid;
	private String peer_id;
	private String instance_id;
	private String appid;
	private String email;
	private String token;
	private String token_secret;
	/**
	 * Held as a char, like log_level, so it is a 16-bit unsigned code rather than text.
	 */
	private char auth_type;
	/**
	 * Java's char is unsigned 16-bit (0 to 65535), the same range as a TCP or UDP port. The same
	 * holds for stun_port and presence_port.
	 */
	private char service_port;
	private String stun_domain;
	private char stun_port;
	private String presence_domain;
	private char presence_port;
	private String log_path;
	/**
	 * A numeric level in a char, not a character to print.
	 */
	private char log_level;
	/**
	 * One timeout for each connection type that ConnInfo.conn_type can name: TCP, UDP and TURN, in
	 * that order of fields.
	 */
	private int ctimeout_sec_tcp;
	private int ctimeout_sec_udp;
	private int ctimeout_sec_turn;

	/**
	 * Until set, string fields are null, int fields are 0, and char fields are the zero character.
	 */
	public CoreConfig()
	{
	}

	public String getGroup_id() { return group_id; }
	public void setGroup_id(String group_id) { this.group_id = group_id; }

	public String getGuid() { return guid; }
	public void setGuid(String guid) { this.guid = guid; }

	public String getPeer_id() { return peer_id; }
	public void setPeer_id(String peer_id) { this.peer_id = peer_id; }

	public String getInstance_id() { return instance_id; }
	public void setInstance_id(String instance_id) { this.instance_id = instance_id; }

	public String getAppid() { return appid; }
	public void setAppid(String appid) { this.appid = appid; }

	public String getEmail() { return email; }
	public void setEmail(String email) { this.email = email; }

	public String getToken() { return token; }
	public void setToken(String token) { this.token = token; }

	public String getToken_secret() { return token_secret; }
	public void setToken_secret(String token_secret) { this.token_secret = token_secret; }

	public char getAuth_type() { return auth_type; }
	public void setAuth_type(char auth_type) { this.auth_type = auth_type; }

	public char getService_port() { return service_port; }
	public void setService_port(char service_port) { this.service_port = service_port; }

	public String getStun_domain() { return stun_domain; }
	public void setStun_domain(String stun_domain) { this.stun_domain = stun_domain; }

	public char getStun_port() { return stun_port; }
	public void setStun_port(char stun_port) { this.stun_port = stun_port; }

	public String getPresence_domain() { return presence_domain; }
	public void setPresence_domain(String presence_domain) { this.presence_domain = presence_domain; }

	public char getPresence_port() { return presence_port; }
	public void setPresence_port(char presence_port) { this.presence_port = presence_port; }

	public String getLog_path() { return log_path; }
	public void setLog_path(String log_path) { this.log_path = log_path; }

	public char getLog_level() { return log_level; }
	public void setLog_level(char log_level) { this.log_level = log_level; }

	public int getCtimeout_sec_tcp() { return ctimeout_sec_tcp; }
	public void setCtimeout_sec_tcp(int ctimeout_sec_tcp) { this.ctimeout_sec_tcp = ctimeout_sec_tcp; }

	public int getCtimeout_sec_udp() { return ctimeout_sec_udp; }
	public void setCtimeout_sec_udp(int ctimeout_sec_udp) { this.ctimeout_sec_udp = ctimeout_sec_udp; }

	public int getCtimeout_sec_turn() { return ctimeout_sec_turn; }
	public void setCtimeout_sec_turn(int ctimeout_sec_turn) { this.ctimeout_sec_turn = ctimeout_sec_turn; }
}
