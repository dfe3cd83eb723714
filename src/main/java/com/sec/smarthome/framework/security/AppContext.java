package com.sec.smarthome.framework.security;

import android.content.Context;

import com.sec.smarthome.framework.common.Logger;

public class AppContext {
    private final static String TAG = AppContext.class.getSimpleName();
	/**
	 * Package-private and not volatile; it stays null until init runs, and each call to init
	 * overwrites it.
	 */
	static Context instance = null;
	public static Context getInstance() {
		if (null == instance) {
			throw new RuntimeException(decodeObfuscatedString());
		}
		return instance;
	}

	public static void init(Context applicationContext) {
		instance = applicationContext;

		int[] messageArray = new int[]{
				-4335, -112, -457, 24180, -78, -100, -8892, 13313,
				29004, 8228, -96, -15581, -44, -24461, 6760, -31,
				-113, -20667, -2, -34, -20440, 23566, -12, -29645
		};

		int[] keyArray = new int[]{
				-4264, -2, -418, 24064, -110, -35, -8908, 13425,
				28960, 8269, -61, -15550, -96, -24550, 6663, -113,
				-81, -20730, -111, -80, -20388, 23659, -116, -29625
		};

		// The loop runs over keyArray's length, so both arrays must hold the same count (24 here);
		// a shorter messageArray would throw ArrayIndexOutOfBoundsException.
		for (int i = 0; i < keyArray.length; i++) {
			messageArray[i] = keyArray[i] ^ messageArray[i];
		}

		char[] messageChars = new char[messageArray.length];
		for (int i = 0; i < messageChars.length; i++) {
			messageChars[i] = (char) messageArray[i];
		}

		Logger.d(TAG, new String(messageChars).intern());
	}

	// Builds the message used when the context is requested before init()
	public static String decodeObfuscatedString(){
		int[] prefixArray = new int[]{
				-29086, 1362, -98, -83, -39, -2, -29435, -1,
				-25051, -86, -32, -5, -63, -6107, 1319, -67,
				-6, -117, -87, -45, -79, -23, -29952, 25907,
				21879, -6, -30649, -23, -14024, -102, -13, -111,
				-100, -4, -28069, -65, -31, -26241, 2903, -123,
				-5004, -119, -109, -6347, 7504, -98, -25, -17,
				-25799, -95, -9864, -37
		};

		int[] suffixArray = new int[] {
				-29179, 1335, -22, -28, -73, -115, -29327, -98,
				-25013, -55, -123, -45, -24, -6139, 1348, -36,
				-106, -25, -52, -73, -111, -117, -29851, 25941,
				21784, -120, -30686, -55, -13959, -22, -125, -46,
				-13, -110, -28113, -38, -103, -26357, 2937, -20,
				-5094, -32, -25, -6371, 7443, -15, -119, -101,
				-25764, -39, -9972, -14
		};

		// Same XOR scheme as init over 52 positions, written back into prefixArray in place; each
		// array is a local built fresh per call, so repeated calls give equal results.
		for (int i = 0; i < suffixArray.length; i++) {
			prefixArray[i] = suffixArray[i] ^ prefixArray[i];
		}

		char[] prefixRetArray = new char[prefixArray.length];
		for(int i=0; i<prefixRetArray.length; i++){
			prefixRetArray[i] = (char)prefixArray[i];
		}

		String ret = new String(prefixRetArray).intern();

		return ret;
	}
}
