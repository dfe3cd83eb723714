/*
 * Builds channel names for four numeric channel types: each type decodes its own fixed prefix and
 * appends the current time in milliseconds, so names for one type differ between calls made in
 * different milliseconds.
 */
package com.sec.smarthome.framework.ra;

public class ChannelConfig {
	public static final int CHANNEL_TYPE_NONE         = 0;
	public static final int CHANNEL_TYPE_REST         = 1;
	public static final int CHANNEL_TYPE_STREAM       = 2;
	public static final int CHANNEL_TYPE_NOTIFICATION = 3;

	/**
	 * A type other than the four constants leaves name null, which is returned unchanged; being
	 * static synchronized, concurrent callers run one at a time.
	 */
	static public synchronized String getChannelName(int type) {
		String name = null;
		switch(type) {
		case CHANNEL_TYPE_NONE:		{ name = decode(new int[]{-60, -30113, 4136, -114}, new int[]{-118, -30192, 4198, -53}); name += System.currentTimeMillis(); } break;
		case CHANNEL_TYPE_REST:		{ name = decode(new int[]{-458, 25688, 7464, 31582}, new int[]{-412, 25629, 7547, 31498}); name += System.currentTimeMillis(); } break;
		case CHANNEL_TYPE_STREAM:	{ name = decode(new int[]{-5563, 5669, 29036, -20}, new int[]{-5610, 5745, 28990, -95}); name += System.currentTimeMillis(); } break;
		case CHANNEL_TYPE_NOTIFICATION: { name = decode(new int[]{1355, 1325, 25124, 28675}, new int[]{1285, 1378, 25200, 28746}); name += System.currentTimeMillis(); } break; 
		}

		return name;
	}

	// Builds a string by XOR-ing each value with its key.
	private static String decode(int[] data, int[] key) {
		// Each data entry is overwritten in place by its XOR with the key entry at the same index;
		// key must not be longer than data.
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
