/*
 * Acts as the entry point for action requests: each public method forwards straight to an
 * ActionCommunicatorJs that this class creates with itself as the parse listener, and parsed
 * results come back through the two listener callbacks. Those callbacks turn each result into a
 * message through the ProviderBase send methods, keeping the command id as the message id or using
 * 99000, 99001 or 99002 for a failed parse, an unexpected id or a null result. TAG is filled once,
 * when the class loads, by the static block.
 */
package com.sec.smarthome.framework.service.action;

import android.content.Context;
import android.os.Handler;

import com.sec.smarthome.framework.protocol.action.ActionJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;
import com.sec.smarthome.framework.service.common.ProviderBase;

/**
 * ActionProviderJs
 * 
 */
public class ActionProviderJs extends ProviderBase implements DataReceivedParseListener {

	/**
	 * TAG
	 */
	private static String TAG;
	/**
	 * commJs 인스턴스
	 */
	protected ActionCommunicatorJs commJs = null;

	static {
		// TAG is built by XORing each element of encoded with the key element at the same index,
		// casting every result to a char and interning the string.
		int[] encoded = new int[16];
		encoded[15] = -6557;
		encoded[14] = -84;
		encoded[13] = -84;
		encoded[12] = -12007;
		encoded[11] = -75;
		encoded[10] = 25176;
		encoded[9] = -5100;
		encoded[8] = -125;
		encoded[7] = -8394;
		encoded[6] = -113;
		encoded[5] = -54;
		encoded[4] = -25763;
		encoded[3] = -14;
		encoded[2] = -27099;
		encoded[1] = -11;
		encoded[0] = -95;
		int[] key = new int[16];
		key[15] = -6640;
		key[14] = -26;
		key[13] = -34;
		key[12] = -11908;
		key[11] = -47;
		key[10] = 25137;
		key[9] = -5022;
		key[8] = -20;
		key[7] = -8380;
		key[6] = -33;
		key[5] = -92;
		key[4] = -25806;
		key[3] = -101;
		key[2] = -27055;
		key[1] = -106;
		key[0] = -32;
		for (int i = 0; i < key.length; i++) {
			encoded[i] = key[i] ^ encoded[i];
		}
		char[] chars = new char[encoded.length];
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) encoded[i];
		}
		TAG = new StringBuilder().append(chars).toString().intern();
	}

	/**
	 * 생성자
	 * 
	 * @param context
	 * @param handler
	 */
	public ActionProviderJs(Context context, Handler handler) {
		super(context, handler);
		// Passing this registers the provider as the communicator's listener, so results of every
		// request made through commJs arrive in the callbacks below.
		commJs = new ActionCommunicatorJs(context, this);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sec.smarthome.framework.service.common.DataReceivedParseListener#OnFailDataReceivedParse()
	 */
	@Override
	public void OnFailDataReceivedParse() {
		sendEmptyMessage(99000);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sec.smarthome.framework.service.common.DataReceivedParseListener#OnSuccessDataReceivedParse(int,
	 * java.lang.Object)
	 */
	@Override
	public void OnSuccessDataReceivedParse(int msgId, Object secObj) {
		switch (msgId) {
		case ActionConstants.CmdId.GET:
		case ActionConstants.CmdId.GET_BY_ID:
		case ActionConstants.CmdId.POST:
		case ActionConstants.CmdId.PUT_BY_ID:
		case ActionConstants.CmdId.DELETE_BY_ID:
		case ActionConstants.CmdId.DELETE_ACTIONS:
			break;
		default:
			// Any id outside the six action command ids is replaced by 99001, but the object is
			// still sent.
			msgId = 99001;

			break;
		}
		try {
			secObj.getClass(); // object instance NullCheck
		} catch (NullPointerException e) {
			// A null result overrides the id with 99002, even after a change to 99001; for
			// example, GET (24000) with a null object is sent as 99002.
			msgId = 99002;
		}

		sendMessage(msgId, secObj);
	}

	/**
	 * deleteActionById
	 */
	public void deleteActionById(String actionId) {

		commJs.deleteActionById(actionId);
	}

	/**
	 * deleteActions
	 */
	public void deleteActions() {

		commJs.deleteActions();

	}

	/**
	 * getActionById
	 */
	public void getActionById(String actionId) {
		commJs.getActionById(actionId);

	}

	/**
	 * getActions
	 */
	public void getActions() {

		commJs.getActions();
	}

	/**
	 * postActions
	 */
	public void postActions(ActionJs actions) {

		commJs.postActions(actions);

	}

	/**
	 * putActionById
	 */
	public void putActionById(ActionJs action, String actionId) {

		commJs.putActionById(action, actionId);
	}
}
