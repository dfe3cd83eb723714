/*
 * Requests "/shs/user/connection" and parses the reply with ResponseXmlParser.parseSconeConnInfo.
 * The raw body and the parsed result are both passed, unchecked, to an OnEsconConnInfoListener.
 */
package com.sec.owlclient.core;

import android.content.Context;

import com.sec.owlclient.debug.DebugLoggerOwl;
import com.sec.owlclient.webremote.AbstractSHSRemoteConnection;
import com.sec.owlclient.webremote.ResponseXmlParser;
import com.sec.owlclient.webremote.model.BaseResponseData;

public class WebRemoteEsconConnInfo extends AbstractSHSRemoteConnection {
	private String TAG = WebRemoteEsconConnInfo.class.getSimpleName();
	
	public WebRemoteEsconConnInfo(Context context) {
		super(context);
		mUrlPath = "/shs/user/connection";
	}

	public interface OnEsconConnInfoListener {
		public void onEsconConnInfo(BaseResponseData confInfo);
		public void onReceiveRawResponse(String response);
	}
	
	/**
	 * Runs the request on esconConn and does nothing on pre-connection. The parsed result goes to
	 * onEsconConnInfo whatever its state, and the raw body is logged before it is forwarded.
	 */
	public void startEsconInfoRequest(final WebRemoteEsconConnInfo esconConn, final OnEsconConnInfoListener l) {
		esconConn.startRequest(new OnConnectionStateListener() {
			
			@Override
			public void onReceiveResponse(BaseResponseData response) {
				l.onEsconConnInfo(response);
			}
			
			@Override
			public void onPreConnection() {
			}

			@Override
			public void onReceiveRawResponse(String response) {
				DebugLoggerOwl.debugMessage(TAG, "onReceiveRawResponse :: response=="+response);
				l.onReceiveRawResponse(response);	
			}
		});
	}

	@Override
	protected BaseResponseData parse(String response) {
		DebugLoggerOwl.debugMessage(TAG, "parse :: response=="+response);
		return ResponseXmlParser.parseSconeConnInfo(response);
	}
}
