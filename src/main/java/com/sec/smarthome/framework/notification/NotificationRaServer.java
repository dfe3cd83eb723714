/*
 * A NotificationServer subclass whose only addition is a constructor fixing the parent's boolean
 * argument to true. Its TAG string is unmasked from paired int arrays at class load.
 */
package com.sec.smarthome.framework.notification;

import android.content.Context;

public class NotificationRaServer extends NotificationServer {
	
	private static String TAG;

	static {
		// XOR-masked constant, decoded at class load
		int[] data = { -10, -18319, -81, -9441, -23, -28835, 13322, 26994, -46, -32, -30450, -23, -81, -4595,
				32347, 8760, 22101, 13902, -76, -125, -12161, 6702, -125, -2767, 21621 };
		int[] key = { -72, -18402, -37, -9354, -113, -28876, 13417, 26899, -90, -119, -30367, -121, -18, -4482,
				32290, 8790, 22070, 13852, -43, -48, -12262, 6748, -11, -2732, 21511 };
		for (int i = 0; i < key.length; i++) {
			data[i] = key[i] ^ data[i];
		}
		char[] chars = new char[data.length];
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) data[i];
		}
		TAG = new String(chars).intern();
	}
	

    public NotificationRaServer(Context context) {
    	
    	// Everything beyond the context and this flag is decided by NotificationServer's
    	// constructor.
    	super(context, true);
    }
    
}
