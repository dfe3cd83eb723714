/*
 * Holds connection values for the whole process in static fields: ID, session ID, authorization
 * value, timestamp and API version. They are read and replaced through static getters and setters
 * with no synchronization, and all but the API version start as empty strings. The API version
 * gets its default from the static initializer when the class first loads, and setAPIVersion can
 * replace it.
 */
package com.sec.smarthome.framework.common.network;

public class NetworkConnInfo 
{
	private static String ID = "";
	private static String SESSION_ID = "";
	private static String AUTHORIZATION_VALUE = "";
	private static String TIMESTAMP = "";
	
	private static String APIVersion;

	// the default API version is stored XOR-encoded
	static {
		int[] encoded = new int[6];
		encoded[5] = 2591;
		encoded[4] = -24284;
		encoded[3] = -111;
		encoded[2] = -87;
		encoded[1] = -54;
		encoded[0] = -18132;
		int[] key = new int[6];
		key[5] = 2607;
		key[4] = -24310;
		key[3] = -95;
		key[2] = -121;
		key[1] = -8;
		key[0] = -18086;
		// Each of the six values is XORed with its key and narrowed to a char, so the default is a
		// six-character string.
		for (int k = 0; k < key.length; k++) {
			encoded[k] = key[k] ^ encoded[k];
		}
		char[] chars = new char[encoded.length];
		for (int k = 0; k < chars.length; k++) {
			chars[k] = (char) encoded[k];
		}
		APIVersion = new StringBuilder().append(chars).toString().intern();
	}
	
	public static String getAPIVersion() 
	{
		return APIVersion;
	}
	
	public static String getAUTHORIZATION_VALUE() {
		return AUTHORIZATION_VALUE;
	}

	public static String getID() {
		return ID;
	}

	public static String getSESSION_ID() {
		return SESSION_ID;
	}	
	
	public static String getTIMESTAMP() {
		return TIMESTAMP;
	}

	/**
	 * Accepts any value, including null, which getAPIVersion then returns unchanged.
	 */
	public static void setAPIVersion(String aPIVersion) {
		APIVersion = aPIVersion;
	}	
	
	public static void setAUTHORIZATION_VALUE(String aUTHORIZATION_VALUE) {
		AUTHORIZATION_VALUE = aUTHORIZATION_VALUE;
	}

	public static void setID(String id) {
		ID = id;
	}

	public static void setSESSION_ID(String sESSION_ID) {
		SESSION_ID = sESSION_ID;
	}
	
	public static void setTIMESTAMP(String tIMESTAMP) {
		TIMESTAMP = tIMESTAMP;
	}	
	
}
