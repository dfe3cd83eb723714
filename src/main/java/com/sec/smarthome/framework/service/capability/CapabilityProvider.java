/*
 * Acts as the entry point for the capability request: getCapability forwards to a
 * CapabilityCommunicator built with this provider as its parse listener, and the listener
 * callbacks post the outcome through the ProviderBase message methods. A success keeps the GET id
 * 241211 as the message id unless the id is unexpected (99001) or the object is null (99002), and
 * a parse failure sends the empty message 99000. TAG is filled once, when the class loads, by the
 * static block.
 */
package com.sec.smarthome.framework.service.capability;

import android.content.Context;
import android.os.Handler;

import com.sec.smarthome.framework.service.common.DataReceivedParseListener;
import com.sec.smarthome.framework.service.common.ProviderBase;

/**
 * Provider class
 */
public class CapabilityProvider extends ProviderBase implements
		DataReceivedParseListener {

	/**
	 * log tag
	 */
	private static String TAG;
	/**
	 * communicator object
	 */
	private CapabilityCommunicator comm = null;

	static {
		// TAG comes from XORing encoded with key index by index over 18 elements, casting each
		// result to a char and interning the string.
		int[] encoded = new int[18];
		encoded[17] = 22602;
		encoded[16] = 11837;
		encoded[15] = -21430;
		encoded[14] = -59;
		encoded[13] = -100;
		encoded[12] = -22673;
		encoded[11] = -43;
		encoded[10] = -73;
		encoded[9] = -30132;
		encoded[8] = -2;
		encoded[7] = 13635;
		encoded[6] = -26791;
		encoded[5] = -2;
		encoded[4] = 9515;
		encoded[3] = -24252;
		encoded[2] = -47;
		encoded[1] = -39;
		encoded[0] = -113;
		int[] key = new int[18];
		key[17] = 22584;
		key[16] = 11864;
		key[15] = -21458;
		key[14] = -84;
		key[13] = -22;
		key[12] = -22784;
		key[11] = -89;
		key[10] = -25;
		key[9] = -30155;
		key[8] = -118;
		key[7] = 13610;
		key[6] = -26827;
		key[5] = -105;
		key[4] = 9545;
		key[3] = -24283;
		key[2] = -95;
		key[1] = -72;
		key[0] = -52;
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
	public CapabilityProvider(Context context, Handler handler) {
		super(context, handler);
		// Passing this makes the provider the listener, so the result of getCapability returns
		// through the callbacks below.
		comm = new CapabilityCommunicator(context, this);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.sec.smarthome.framework.service.common.DataReceivedParseListener#
	 * OnFailDataReceivedParse()
	 */
	@Override
	public void OnFailDataReceivedParse() {
		this.sendEmptyMessage(99000);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.sec.smarthome.framework.service.common.DataReceivedParseListener#
	 * OnSuccessDataReceivedParse(int, java.lang.Object)
	 */
	@Override
	public void OnSuccessDataReceivedParse(int msgId, Object secObj) {
		switch (msgId) {
		case CapabilityConstants.CmdId.GET:
			break;
		default:
			// Any id other than 241211 is rewritten to 99001, yet the object is still forwarded.
			msgId = 99001;
			break;
		}
		try {
			secObj.getClass(); // object instance NullCheck
		} catch (NullPointerException e) {
			// A null result sets 99002 whatever the switch chose, so a null reply to GET reaches
			// the handler as message 99002 with a null object.
			msgId = 99002;
		}

		sendMessage(msgId, secObj);
	}

	/**
	 * getCapability
	 */
	public void getCapability() {
		this.comm.getCapability();
	}
}
