/*
 * Removes users from one device with an HTTP DELETE, and a query flag chooses whether all of them
 * are removed. The reply is mapped to state 1 only for a plain-text "ok".
 * startDeviceUserListRequest reuses the listener type from WebRemoteDeviceUserList and passes
 * every parsed response to onDeviceUserList, whatever its state.
 */
package com.sec.owlclient.core;

import android.content.Context;

import com.sec.owlclient.debug.DebugLoggerOwl;
import com.sec.owlclient.webremote.AbstractSHSRemoteConnection;
import com.sec.owlclient.webremote.HttpRequest;
import com.sec.owlclient.webremote.model.BaseResponseData;

public class WebRemoteDeleteDeviceUserList extends AbstractSHSRemoteConnection {

	public WebRemoteDeleteDeviceUserList(Context context, String deviceId, boolean isAll) {
		super(context);
		mMethodEnum = HttpRequest.MethodEnum.DELETE;
		mUrlPath = "/shs/devices/" + deviceId + "/users";
		// The flag is written as a literal query string, so deviceId "d1" with isAll true gives
		// "/shs/devices/d1/users?all=true".
		String str = "?all="+(isAll?"true":"false"); 
		mUrlPath=mUrlPath+str;
	}

	
	/**
	 * The raw body is only logged and onDeviceUserListRawData is not called here, so the caller
	 * must check the response state itself.
	 */
	public void startDeviceUserListRequest(final WebRemoteDeleteDeviceUserList webRemoteUserInfo, final WebRemoteDeviceUserList.OnDeviceUserListListener l) {
		webRemoteUserInfo.startRequest(new OnConnectionStateListener() {

			@Override
			public void onReceiveResponse(BaseResponseData response) {
				l.onDeviceUserList(response);
			}

			@Override
			public void onPreConnection() {
			}

			@Override
			public void onReceiveRawResponse(String response) {
				DebugLoggerOwl.debugMessage("", "onReceiveRawResponse :: response=="+response);
			}
		});
	}

	@Override
	protected BaseResponseData parse(String response) {
		DebugLoggerOwl.debugMessage("BaseResponseData", "delete device>>>>> :: response=="+response);
		BaseResponseData baseRespData = new BaseResponseData();
		// Gives state 1 only for "ok" in any letter case. Every other body gives state 2 with
		// parsed false.
		if(response.equalsIgnoreCase("ok")){
			DebugLoggerOwl.debugMessage("BaseResponseData", "parse :: inside if>>>>>>>>>>>>");
			baseRespData.setResponseState(1);
			baseRespData.setParsed(true);
		}else{
			DebugLoggerOwl.debugMessage("shsfinder", "parse :: inside else >>>>>>>>>>>>");
			baseRespData.setResponseState(2);
			baseRespData.setParsed(false);
		}
		return baseRespData;
	}

}
