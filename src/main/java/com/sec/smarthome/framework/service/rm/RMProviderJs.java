/*
 * Lets callers send an RMJs object and receive the outcome as Handler messages. putRM forwards to
 * an RMCommunicatorJs, which the constructor builds with this provider as its listener. Parse
 * failures send 99000. Successes send the command id, except that an unknown id is replaced by
 * 99001 and a null payload by 99002.
 */
package com.sec.smarthome.framework.service.rm;

import android.content.Context;
import android.os.Handler;

import com.sec.smarthome.framework.protocol.rm.RMJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;
import com.sec.smarthome.framework.service.common.ProviderBase;

public class RMProviderJs extends ProviderBase implements DataReceivedParseListener {
	/**
	 * Assigned by the static block below when the class loads.
	 */
	private static String TAG;

	protected RMCommunicatorJs commJs = null;

	// Tag is stored XOR-encoded and decoded at class load
	static {
		int[] encoded = new int[16];
		encoded[15] = 32351;
		encoded[14] = 19764;
		encoded[13] = 14655;
		encoded[12] = -6564;
		encoded[11] = -126;
		encoded[10] = 10344;
		encoded[9] = -7586;
		encoded[8] = -115;
		encoded[7] = 10355;
		encoded[6] = 32632;
		encoded[5] = -15343;
		encoded[4] = -85;
		encoded[3] = -126;
		encoded[2] = -19196;
		encoded[1] = -42;
		encoded[0] = -35;
		int[] key = new int[16];
		key[15] = 32300;
		key[14] = 19838;
		key[13] = 14669;
		key[12] = -6599;
		key[11] = -26;
		key[10] = 10241;
		key[9] = -7640;
		key[8] = -30;
		key[7] = 10241;
		key[6] = 32552;
		key[5] = -15233;
		key[4] = -60;
		key[3] = -21;
		key[2] = -19088;
		key[1] = -75;
		key[0] = -100;
		// XORs each pair by index, and the char cast below keeps the low 16 bits of each result.
		for (int i = 0; i < key.length; i++) {
			encoded[i] = key[i] ^ encoded[i];
		}
		char[] chars = new char[encoded.length];
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) encoded[i];
		}
		TAG = new StringBuilder().append(chars).toString().intern();
	}

	public RMProviderJs(Context context, Handler handler) {
		super(context, handler);
		
		commJs = new RMCommunicatorJs(context, this);
	}
	
	@Override
	public void OnFailDataReceivedParse() {
		sendEmptyMessage(99000);
	}

	@Override
	public void OnSuccessDataReceivedParse(int cmdId, Object dataReceived) {
		switch (cmdId) {
		case RMConstants.CmdId.PUT_RM: {
			break;
		}

		default: {
			cmdId = 99001;
			break;
		}
		}
		
		try {
			// Checks for null by dereference: the caught NullPointerException marks a missing
			// payload.
			dataReceived.getClass();
		}
		catch(NullPointerException e) {
			cmdId = 99002;
		}

		sendMessage(cmdId, dataReceived);
	}
	
	/**
	 * The outcome is reported only through the callbacks above and is not returned.
	 */
	public void putRM(RMJs obj) {
		commJs.putRM(obj);
	}
}
