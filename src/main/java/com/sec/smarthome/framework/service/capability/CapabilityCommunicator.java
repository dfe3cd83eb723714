/*
 * Requests the capability resource at "/capability" through the CommunicatorBaseJs GET call and
 * turns its response body into a CapabilityJs in marshalling, keyed by the command id 241211
 * passed with the request. Exceptions from either step are logged under TAG and never rethrown.
 */
package com.sec.smarthome.framework.service.capability;

import android.content.Context;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.common.UtilForJson;
import com.sec.smarthome.framework.protocol.capability.CapabilityJs;
import com.sec.smarthome.framework.service.common.CommunicatorBaseJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;

/**
 * Communicator class
 */
public class CapabilityCommunicator extends CommunicatorBaseJs {

	/**
	 * log tag
	 */
	private static final String TAG = "MasterCommunicator";

	/**
	 * 생성자
	 * 
	 * @param context
	 * @param listener
	 */
	public CapabilityCommunicator(Context context, DataReceivedParseListener listener) {
		super(context, listener);
	}

	/**
	 * http GET /capability
	 */
	public void getCapability() {
		try {
			get(CapabilityConstants.Uri.CAPABILITY, CapabilityConstants.CmdId.GET);
		} catch (Exception e) {
			Logger.e(TAG, "getCapability", e);
		}
	}
	
	@Override
	public Object marshalling(int cmdType, String strBody) {
		try {
			// Only the GET id is parsed; any other id, and any parse exception, returns null.
			switch (cmdType) {
			case CapabilityConstants.CmdId.GET:
				return (CapabilityJs) UtilForJson.Json2Obj(strBody, CapabilityJs.class);
			default:
				return null;
			}
		} catch (Exception e) {
			Logger.e(TAG, "marshalling", e);
			return null;
		}
	}
}
