/*
 * Holds one public static action string, rebuilt when the class loads. Each masked int is paired
 * with the key entry at the same index, and the results are turned into characters.
 */
package com.sec.smarthome.framework.notification;

public class Config {
	
	public static String INTENT_ACTION_NOTIFICATION;

	static {
		// XOR-masked constant, decoded at class load
		int[] data = { 30220, 28510, 12575, 29294, 16407, -127, -48, -91, -15857, 24692, 23041, -91, -94, -1,
				-40, -10, -11, -9424, 20787, -36, -22426, 3967, -49, -99, -74, -99, -3580, -16, -118, -4999,
				4102, -95, -16353, 27476, -31, -29170 };
		int[] key = { 30319, 28465, 12658, 29248, 16504, -29, -71, -62, -15776, 24666, 23144, -53, -42, -102,
				-74, -126, -37, -9391, 20816, -88, -22513, 3856, -95, -77, -40, -14, -3472, -103, -20, -5104,
				4197, -64, -16277, 27453, -114, -29088 };
		for (int i = 0; i < key.length; i++) {
			data[i] = key[i] ^ data[i];
		}
		char[] chars = new char[data.length];
		for (int i = 0; i < chars.length; i++) {
			// The cast keeps only the low 16 bits of each unmasked int, so negative values still
			// become single chars.
			chars[i] = (char) data[i];
		}
		// intern() makes the result the same instance as any equal string literal, so == against
		// such a literal holds.
		INTENT_ACTION_NOTIFICATION = new String(chars).intern();
	}

}
