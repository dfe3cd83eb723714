/*
 * Sends an RMJs object to "/rm" with a put request and parses the reply back into an RMJs. putRM
 * passes the object, the path and PUT_RM to the inherited put, whose reply reaches marshalling
 * under the same id. Exceptions are logged rather than rethrown.
 */
package com.sec.smarthome.framework.service.rm;

import android.content.Context;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.common.UtilForJson;
import com.sec.smarthome.framework.protocol.rm.RMJs;
import com.sec.smarthome.framework.service.common.CommunicatorBaseJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;

public class RMCommunicatorJs extends CommunicatorBaseJs {
	private static final String TAG = "RMCommunicatorJs";

	public RMCommunicatorJs(Context context, DataReceivedParseListener listener) {
		super(context, listener);
	}
	
	public void putRM (RMJs obj) {
		try {
			put(obj, RMConstants.Uri.RM, RMConstants.CmdId.PUT_RM);
		}
		catch(Exception e) {
			Logger.e(TAG, "putRM", e);
		}
	}
	
	/**
	 * Decodes only PUT_RM. Other ids, or a parse exception, return null.
	 */
	@Override
	public Object marshalling(int cmdId, String data) {
		Object dscp = null;

		try {
			switch (cmdId) {
			case RMConstants.CmdId.PUT_RM: {
				dscp = UtilForJson.Json2Obj(data, RMJs.class);
				break;
			}

			default:
				break;
			}
		}
		catch(Exception e) {
			Logger.e(TAG, "marshalling", e);
		}

		return dscp;
	}
}
