/*
 * Deletes one device on the server with an HTTP DELETE and turns the plain-text reply into a
 * BaseResponseData. The caller builds the connection with a device id and then calls
 * startDeleteDevice. That method passes an inline listener to the inherited startRequest and
 * relays the parsed response and pre-connection events to a ShsDeviceDeleteListener. The reply
 * counts as success only when the body is exactly "ok", in any letter case.
 */
package com.sec.owlclient.core;

import android.content.Context;

import com.sec.owlclient.debug.DebugLoggerOwl;
import com.sec.owlclient.webremote.AbstractSHSRemoteConnection;
import com.sec.owlclient.webremote.HttpRequest;
import com.sec.owlclient.webremote.model.BaseResponseData;

public class WebRemoteDeleteDevice extends AbstractSHSRemoteConnection {
	private String TAG = WebRemoteDeleteDevice.class.getSimpleName();

	/**
	 * The id is appended as given, so "abc" yields "/shs/devices/abc" and a null id yields
	 * "/shs/devices/null".
	 */
	public WebRemoteDeleteDevice(Context context,String deviceUId) {
		super(context);
		mMethodEnum = HttpRequest.MethodEnum.DELETE;
		mUrlPath = "/shs/devices/"+deviceUId;
	}

	public interface ShsDeviceDeleteListener {
		public void onReceiveResponse(BaseResponseData beseRespState);
		public void onError(String ex);
		public void onPreConnection();
	}
	
	/**
	 * The request runs on conn, not necessarily on this instance, and synchronized only guards
	 * this object. The listener's onError is not called from here, so failures reach the caller
	 * only through the response state.
	 */
	public synchronized void startDeleteDevice(final WebRemoteDeleteDevice conn,
			final ShsDeviceDeleteListener l) {

		conn.startRequest(new OnConnectionStateListener() {
			
			@Override
			public void onReceiveResponse(BaseResponseData response) {
				DebugLoggerOwl.debugMessage(TAG, "onReceiveResponse :: start?????????"+response.getErrorCode());
				l.onReceiveResponse(response);

			}

			@Override
			public void onPreConnection() {
				l.onPreConnection();
			}

			@Override
			public void onReceiveRawResponse(String response) {
				DebugLoggerOwl.debugMessage(TAG, "onReceiveRawResponse :: getdevicelsi1="+response);
			}
		});
	}

	@Override
	protected BaseResponseData parse(String response) {
		DebugLoggerOwl.debugMessage(TAG, "delete device>>>>> :: response=="+response);
		BaseResponseData baseRespData = new BaseResponseData();
		// "OK" and "Ok" give state 1 with parsed true. Any other body, including an empty one,
		// gives state 2 with parsed false, and a null body throws before any state is set.
		if(response.equalsIgnoreCase("ok")){
			DebugLoggerOwl.debugMessage(TAG, "parse :: inside if>>>>>>>>>>>>");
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
