/*
 * Issues network requests and converts their JSON responses for the network provider. getNetwork
 * sends a GET to the networks URI, tagged with command id 24020. marshalling takes response text
 * with a command id, maps all five network ids to a NetworkJs object, and yields null for any
 * other id or a failed conversion.
 */
package com.sec.smarthome.framework.service.network;

import android.content.Context;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.common.UtilForJson;
import com.sec.smarthome.framework.protocol.configuration.NetworkJs;
import com.sec.smarthome.framework.service.common.CommunicatorBaseJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;

public class NetworkCommunicatorJs extends CommunicatorBaseJs
{
	private static final String TAG = "NetworkCommunicatorJs";

	public NetworkCommunicatorJs(Context context, DataReceivedParseListener parseListener)
	{
		super(context, parseListener);
	}

	/**
	 * 전체 Network 정보를 가져온다.<br><br>
	 * 
	 * cmdId = 24020, uri = /networks<br>
	 */
	public void getNetwork()
	{
		// Exceptions from the base get call are logged and swallowed, so the caller gets no error
		// signal from this method.
		try {
			get(NetworkConstants.Uri.NETWORK, NetworkConstants.CmdId.GET);
		}
		catch (Exception e) {
			Logger.e(TAG, "getActions", e);
		}
	}

	@Override
	public Object marshalling(int cmdId, String str)
	{
		try {
			switch (cmdId) {

			case NetworkConstants.CmdId.GET:
				return UtilForJson.Json2Obj(str, NetworkJs.class);

			case NetworkConstants.CmdId.GET_BY_ID:
			case NetworkConstants.CmdId.POST:
			case NetworkConstants.CmdId.PUT_BY_ID:
			case NetworkConstants.CmdId.DELETE_BY_ID:
				return UtilForJson.Json2Obj(str, NetworkJs.class);

			}
		}
		catch (Exception e) {
			Logger.e(TAG, "marshalling", e);
		}

		return null;
	}
}
