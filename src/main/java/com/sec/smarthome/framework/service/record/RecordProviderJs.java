/*
 * Exposes record operations to callers and reports their outcomes as Handler messages through the
 * inherited send methods. Each public method forwards to a RecordCommunicatorJs, which the
 * constructor creates with this provider as its parse listener. Replies therefore come back
 * through the two callbacks, which send a message carrying either the command id or a fixed code.
 */
package com.sec.smarthome.framework.service.record;

import android.content.Context;
import android.os.Handler;

import com.sec.smarthome.framework.service.common.DataReceivedParseListener;
import com.sec.smarthome.framework.service.common.ProviderBase;

public class RecordProviderJs extends ProviderBase implements
		DataReceivedParseListener {
	/**
	 * Set only by the static initializer below, so it is ready before any instance exists.
	 */
	private static String TAG;
	protected RecordCommunicatorJs commJs =  null;

	// Tag is stored XOR-encoded and decoded at class load
	static {
		int[] encoded = new int[16];
		encoded[15] = -125;
		encoded[14] = -32406;
		encoded[13] = -13;
		encoded[12] = -16;
		encoded[11] = -128;
		encoded[10] = 24612;
		encoded[9] = -10986;
		encoded[8] = -70;
		encoded[7] = -39;
		encoded[6] = -121;
		encoded[5] = -114;
		encoded[4] = -3316;
		encoded[3] = -100;
		encoded[2] = -32481;
		encoded[1] = -28;
		encoded[0] = -123;
		int[] key = new int[16];
		key[15] = -16;
		key[14] = -32480;
		key[13] = -127;
		key[12] = -107;
		key[11] = -28;
		key[10] = 24653;
		key[9] = -10912;
		key[8] = -43;
		key[7] = -85;
		key[6] = -41;
		key[5] = -22;
		key[4] = -3202;
		key[3] = -13;
		key[2] = -32388;
		key[1] = -127;
		key[0] = -41;
		// Each result is the XOR of the two values at the same index, and the char cast in the
		// next loop keeps its low 16 bits. Both arrays must have the same length.
		for (int i = 0; i < key.length; i++) {
			encoded[i] = key[i] ^ encoded[i];
		}
		char[] chars = new char[encoded.length];
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) encoded[i];
		}
		TAG = new StringBuilder().append(chars).toString().intern();
	}

	public RecordProviderJs(Context context, Handler handler) {
		super(context, handler);
		
		// Passing this registers the provider as the listener, so the communicator's results
		// arrive in the callbacks below.
		commJs = new RecordCommunicatorJs(context, this);
	}
	
	/**
	 * Sends the fixed code 99000 with no payload when parsing fails.
	 */
	@Override
	public void OnFailDataReceivedParse() {
		sendEmptyMessage(99000);
	}

	@Override
	public void OnSuccessDataReceivedParse(int cmdId, Object dataReceived) {
		switch (cmdId) {
		case RecordConstants.CmdId.GET_RECORD:
		case RecordConstants.CmdId.DELETE_RECORD:
		case RecordConstants.CmdId.GET_RECORD_BY_ID:
		case RecordConstants.CmdId.DELETE_RECORD_BY_ID: {
			break;
		}

		default: {
			cmdId = 99001;
			break;
		}
		}
		
		try {
			// Serves as a null test: dereferencing null throws NullPointerException, which is
			// caught to switch the code.
			dataReceived.getClass();
		}
		catch(NullPointerException e) {
			cmdId = 99002;
		}

		sendMessage(cmdId, dataReceived);
	}
	
	/**
	 * Forwards only, and the outcome is reported through the callbacks above rather than returned.
	 */
	public void deleteRecords() {
		commJs.deleteRecourds();
	}

	public void deleteRecordsById(String id) {
		commJs.deleteRecordById(id);
	}
	
	public void getRecords() {
		commJs.getRecords();
	}

	public void getRecordsById(String id) {
		commJs.getRecordsById(id);
	}
}
