/*
 * Tracks whether a connection can still be used. The constructor stamps both the creation time and
 * the last-use time. isValid rejects a token marked invalid or created before the given epoch,
 * accepts TCP at once, and accepts UDP or TURN only while no more than 15 seconds have passed
 * since the last use. updatelastUsedTime restarts that window, and setInvalidate rejects the token
 * from then on.
 */
package com.sec.smarthome.framework.ra;

import com.solvalor.seclib.ConnInfo;
import com.sec.smarthome.framework.ra.utility.logger.LoggerFactory;

public class ConnectionToken extends ConnInfo {

	/**
	 * The type constants are distinct bits, but isValid compares the connection type by equality,
	 * so a combined value such as 0x03 falls to the final branch and counts as invalid.
	 */
	public static final char TCP_TYPE  = 0x01;
	public static final char UDP_TYPE  = 0x02;
	public static final char TURN_TYPE = 0x04;

	/**
	 * Idle limit in milliseconds; TURN reuses the same value.
	 */
	private final static long UDP_TTL  = 15000;
	private final static long TURN_TTL = UDP_TTL;

	private long createdTime = 0;
	private long lastUsedTime = 0;
	private boolean valid    = true;

	private LoggerFactory mLogger = null;

	public ConnectionToken() {
		super();

		this.createdTime  = System.currentTimeMillis();
		this.lastUsedTime = this.createdTime;
		this.valid        = true;

		this.mLogger = LoggerFactory.getLoggerInstance(this.getClass().getName(), 1, true);
	}

	/**
	 * Example for UDP: last used 10000 ms ago gives an elapsed time of 10000, which is not above
	 * 15000, so the token is valid; at 16000 ms it is not, and at exactly 15000 it still passes.
	 */
	public boolean isValid(long nat_epoch) {
		long elapsedTime = 0;

		if(this.valid == false)
			return false;

		if(this.peerDisconnected(nat_epoch)) {
			return false;
		}

		if(this.getConn_type() == ConnectionToken.TCP_TYPE) {
			return true;
		} else if(this.getConn_type() == ConnectionToken.UDP_TYPE) {
			elapsedTime = System.currentTimeMillis() - this.lastUsedTime;
			this.mLogger.i (decode(new int[]{-64, -31741, 26172, 20481, 30013, -58, -116, -20151},
					new int[]{-124, -31642, 26192, 20597, 30044, -26, -79, -20119}) + elapsedTime);
			return elapsedTime > UDP_TTL ? false : true;
		} else if(this.getConn_type() == ConnectionToken.TURN_TYPE) {
			elapsedTime = System.currentTimeMillis() - this.lastUsedTime;
			this.mLogger.d (decode(new int[]{23327, 23339, -62, -20935, -93, -15804, 25666, -76},
					new int[]{23387, 23374, -82, -20915, -62, -15772, 25727, -108}) + elapsedTime);
			return elapsedTime > TURN_TTL ? false : true;
		} else {
			return false;
		}	
	}

	public boolean peerDisconnected(long nat_epoch) {
		// A token created strictly before nat_epoch is reported disconnected; one created in the
		// same millisecond as nat_epoch is not.
		if(this.createdTime < nat_epoch) {
			this.mLogger.i (decode(new int[]{634, -103, -78, -8869, 13693, -113, -34, -107, -126, -13, -25564, -35, -7, -11193, 26382, -49, -58, -19348, 2360, -31, -62, -114, -20948, -85, -15821, -116, -4309, 17429, -76, -87, -47, -64, -38, -16627},
					new int[]{602, -38, -35, -8907, 13587, -22, -67, -31, -21, -100, -25526, -3, -44, -11161, 26479, -93, -76, -19447, 2393, -123, -69, -82, -20920, -62, -15808, -17, -4284, 17531, -38, -52, -78, -76, -65, -16535}));
			return true;
		}
		return false;
	}

	/**
	 * No shown method sets valid back to true, so every later isValid call returns false.
	 */
	public void setInvalidate() {
		this.valid = false;
		this.mLogger.i (decode(new int[]{5211, 31552, -22, -128, -122, -6051, -120, -5341, 22338, -18, -109, -761, -126, -102, -52, -24769, 23069, 26986, 19011, -63, -20613, 3348, 29999, 17221, -55, -21174, 11122, 1543, -56, -6085, -69},
				new int[]{5243, 31491, -123, -18, -24, -6088, -21, -5289, 22315, -127, -3, -729, -81, -70, -97, -24742, 23145, 26954, 18954, -81, -20723, 3445, 30019, 17196, -83, -21205, 11014, 1634, -24, -6143, -101}) + this.getConn_id());
	}

	public void updatelastUsedTime() {
		this.lastUsedTime = System.currentTimeMillis();
	}

	// Builds a string by XOR-ing each value with its key.
	private static String decode(int[] data, int[] key) {
		// XORs each data entry in place with the matching key entry, so key must not be longer
		// than data.
		for(int index = 0; index < key.length; index++) {
			data[index] = key[index] ^ data[index];
		}
		char[] chars = new char[data.length];
		for(int index = 0; index < chars.length; index++) {
			chars[index] = (char) data[index];
		}
		return new String(chars).intern();
	}
}
