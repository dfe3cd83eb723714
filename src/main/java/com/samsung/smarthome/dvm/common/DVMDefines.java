/*
 * Holds client and SSL credential strings as public static fields that are filled during class
 * initialization. Each of the seven slots in decodedStrings is built by XOR-ing a character array
 * with a repeating key. The result is interned, stored in its slot and then copied into one field,
 * working through slots 0 to 6 in order. The fields are not final, so other code may reassign them
 * after loading, and reassigning a field leaves its slot unchanged.
 */
package com.samsung.smarthome.dvm.common;

public class DVMDefines {
	public static String CLIENT_ID = "";

	public static String CLIENT_SECRET = "";

	public static String strChiperSecurityKey = "";

	public static String SSL_CLIENT_NAME = "";

	public static String SSL_CLIENT_PASS = "";

	public static String SSL_SERVER_NAME_DVM = "";

	public static String SSL_SERVER_PASS_DVM = "";
	
	/**
	 * Slot order is CLIENT_ID, CLIENT_SECRET, strChiperSecurityKey, SSL_CLIENT_NAME,
	 * SSL_CLIENT_PASS, SSL_SERVER_NAME_DVM, SSL_SERVER_PASS_DVM. The array reference is final, but
	 * its elements can still be replaced.
	 */
	public static final String[] decodedStrings = new String[7];

	static {
		if (decodedStrings[0] == null) {
			final char[] chars = "".toCharArray();
			final char[] key = "".toCharArray();
			int keyi = 0;
			// keyi wraps to 0 when it reaches the key length, so a three-char key is applied at
			// positions 0, 1, 2, 0, 1, 2 and so on.
			for (int i = 0; i < chars.length; i++) {
				chars[i] = (char) (key[keyi++] ^ chars[i]);
				if (keyi >= key.length)
					keyi = 0;
			}
			// intern returns the pooled canonical instance, so equal strings elsewhere share this
			// object.
			decodedStrings[0] = new String(chars).intern();
		}
		CLIENT_ID = decodedStrings[0];
		
		if (decodedStrings[1] == null) {
			final char[] chars = "".toCharArray();
			final char[] key = "".toCharArray();
			int keyi = 0;
			for (int i = 0; i < chars.length; i++) {
				chars[i] = (char) (key[keyi++] ^ chars[i]);
				if (keyi >= key.length)
					keyi = 0;
			}
			decodedStrings[1] = new String(chars).intern();
		}
		CLIENT_SECRET = decodedStrings[1];
		
		if (decodedStrings[2] == null) {
			final char[] chars = "".toCharArray();
			final char[] key = "".toCharArray();
			int keyi = 0;
			for (int i = 0; i < chars.length; i++) {
				chars[i] = (char) (key[keyi++] ^ chars[i]);
				if (keyi >= key.length)
					keyi = 0;
			}
			decodedStrings[2] = new String(chars).intern();
		}
		strChiperSecurityKey = decodedStrings[2];
		
		if (decodedStrings[3] == null) {
			final char[] chars = "".toCharArray();
			final char[] key = "".toCharArray();
			int keyi = 0;
			for (int i = 0; i < chars.length; i++) {
				chars[i] = (char) (key[keyi++] ^ chars[i]);
				if (keyi >= key.length)
					keyi = 0;
			}
			decodedStrings[3] = new String(chars).intern();
		}
		SSL_CLIENT_NAME = decodedStrings[3];
		
		if (decodedStrings[4] == null) {
			final char[] chars = "".toCharArray();
			final char[] key = "".toCharArray();
			int keyi = 0;
			for (int i = 0; i < chars.length; i++) {
				chars[i] = (char) (key[keyi++] ^ chars[i]);
				if (keyi >= key.length)
					keyi = 0;
			}
			decodedStrings[4] = new String(chars).intern();
		}
		SSL_CLIENT_PASS = decodedStrings[4];
		
		if (decodedStrings[5] == null) {
			final char[] chars = "".toCharArray();
			final char[] key = "".toCharArray();
			int keyi = 0;
			for (int i = 0; i < chars.length; i++) {
				chars[i] = (char) (key[keyi++] ^ chars[i]);
				if (keyi >= key.length)
					keyi = 0;
			}
			decodedStrings[5] = new String(chars).intern();
		}
		SSL_SERVER_NAME_DVM = decodedStrings[5];
		
		if (decodedStrings[6] == null) {
			final char[] chars = "".toCharArray();
			final char[] key = "".toCharArray();
			int keyi = 0;
			for (int i = 0; i < chars.length; i++) {
				chars[i] = (char) (key[keyi++] ^ chars[i]);
				if (keyi >= key.length)
					keyi = 0;
			}
			decodedStrings[6] = new String(chars).intern();
		}
		SSL_SERVER_PASS_DVM = decodedStrings[6];
	}
}
