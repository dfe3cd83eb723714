/*
 * Requests "/shs/devices/<id>/peerID" for one device and parses the body with
 * ResponseXmlParser.parseDevicePeerIdsJson. startDevicePeerIdListRequest forwards both the raw
 * body and the parsed response to an OnDevicePeerIdListListener.
 */
package com.sec.owlclient.core;

import android.content.Context;

import com.sec.owlclient.debug.DebugLoggerOwl;
import com.sec.owlclient.webremote.AbstractSHSRemoteConnection;
import com.sec.owlclient.webremote.ResponseXmlParser;
import com.sec.owlclient.webremote.model.BaseResponseData;

public class WebRemoteDevicePeerIdsList extends AbstractSHSRemoteConnection {

	public WebRemoteDevicePeerIdsList(Context context, String deviceId) {
		super(context);
		// For example, deviceId "d1" gives "/shs/devices/d1/peerID".
		mUrlPath = "/shs/devices/" + deviceId + "/peerID";
	}

	public interface OnDevicePeerIdListListener {
		public void onDevicePeerIdsList(BaseResponseData deviceUserList);
		public void onReceiveRawResponse(String response);
	}

	/**
	 * Every parsed response reaches onDevicePeerIdsList without a state check, so detecting a
	 * failed parse is left to the caller. The raw body is logged and then forwarded.
	 */
	public void startDevicePeerIdListRequest(final WebRemoteDevicePeerIdsList webRemotePeerInfo, final OnDevicePeerIdListListener l) {
		webRemotePeerInfo.startRequest(new OnConnectionStateListener() {

			@Override
			public void onReceiveResponse(BaseResponseData response) {
				l.onDevicePeerIdsList(response);
			}

			@Override
			public void onPreConnection() {
			}

			@Override
			public void onReceiveRawResponse(String response) {
				DebugLoggerOwl.debugMessage("", "onReceiveRawResponse :: response=="+response);
				l.onReceiveRawResponse(response);
			}
		});
	}

	@Override
	protected BaseResponseData parse(String response) {
		return ResponseXmlParser.parseDevicePeerIdsJson(response);
	}

}
