/*
 * Requests the users of one device at "/shs/devices/<id>/users" and parses them with
 * ResponseXmlParser.parseUserListJson. The raw body always reaches onDeviceUserListRawData. The
 * parsed result reaches onDeviceUserList only when it is non-null and its state is 1.
 */
package com.sec.owlclient.core;

import android.content.Context;

import com.sec.owlclient.debug.DebugLoggerOwl;
import com.sec.owlclient.webremote.AbstractSHSRemoteConnection;
import com.sec.owlclient.webremote.ResponseXmlParser;
import com.sec.owlclient.webremote.model.BaseResponseData;

public class WebRemoteDeviceUserList extends AbstractSHSRemoteConnection {

	public WebRemoteDeviceUserList(Context context, String deviceId) {
		super(context);
		mUrlPath = "/shs/devices/" + deviceId + "/users";
	}

	public interface OnDeviceUserListListener {
		public void onDeviceUserList(BaseResponseData deviceUserList);
		public void onDeviceUserListRawData(String rawData);
	}

	public void startDeviceUserListRequest(final WebRemoteDeviceUserList webRemoteUserInfo, final OnDeviceUserListListener l) {
		webRemoteUserInfo.startRequest(new OnConnectionStateListener() {

			@Override
			public void onReceiveResponse(BaseResponseData response) {
				// On a null response or any state other than 1, no parsed callback fires and
				// nothing reports the failure. By then only the raw-body callback may have been
				// called.
				if(response!=null){
					if(response.getResponseState() == 1){
						l.onDeviceUserList(response);
					}
				}
			}

			@Override
			public void onPreConnection() {
			}

			@Override
			public void onReceiveRawResponse(String response) {
				DebugLoggerOwl.debugMessage("", "onReceiveRawResponse :: response=="+response);
				l.onDeviceUserListRawData(response);
			}
		});
	}

	@Override
	protected BaseResponseData parse(String response) {
		return ResponseXmlParser.parseUserListJson(response);
	}

}
