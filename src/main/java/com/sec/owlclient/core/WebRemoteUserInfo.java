/*
 * Requests "/shs/user" and parses the body with ResponseXmlParser.parseUserInfoList. Both the raw
 * body and the parsed result are passed, unchecked, to an OnAuthUserInfoListener.
 */
package com.sec.owlclient.core;

import android.content.Context;

import com.sec.owlclient.debug.DebugLoggerOwl;
import com.sec.owlclient.webremote.AbstractSHSRemoteConnection;
import com.sec.owlclient.webremote.ResponseXmlParser;
import com.sec.owlclient.webremote.model.BaseResponseData;

public class WebRemoteUserInfo extends AbstractSHSRemoteConnection {
	private String TAG = WebRemoteUserInfo.class.getSimpleName();

	public WebRemoteUserInfo(Context context) {
		super(context);
		mUrlPath = "/shs/user";
	}

	public interface OnAuthUserInfoListener {
		public void onAuthUserInfo(BaseResponseData authUserInfo);
		public void onReceiveRawResponse(String response);
	}
	/**
	 * synchronized locks this object, but the request runs on webRemoteUserInfo. The parsed result
	 * goes to onAuthUserInfo whatever its state, and pre-connection events are dropped.
	 */
	public synchronized void startAuthUserRequest(final WebRemoteUserInfo webRemoteUserInfo, final OnAuthUserInfoListener l) {
		webRemoteUserInfo.startRequest(new OnConnectionStateListener() {

			@Override
			public void onReceiveResponse(BaseResponseData response) {
				DebugLoggerOwl.debugMessage(TAG, "onReceiveResponse :: start???????");
				l.onAuthUserInfo(response);
			}

			@Override
			public void onPreConnection() {
			}

			@Override
			public void onReceiveRawResponse(String response) {
				l.onReceiveRawResponse(response);

			}
		});
	}

	@Override
	protected BaseResponseData parse(String response) {
		// The raw body is logged here before it is parsed, separately from the raw-response
		// callback.
		DebugLoggerOwl.debugMessage(TAG, "parse :: response=="+response);
		return ResponseXmlParser.parseUserInfoList(response);
	}
}
