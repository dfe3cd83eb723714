/*
 * Fetches a static notice file: either the version file or the notice JSON, chosen once in the
 * constructor. Both start methods run startRequest on this instance and deliver only the raw body
 * to the listener, while the parsed result is only logged. Which callback fires depends on the
 * method called, not on the URL chosen. Callers therefore pair a true flag with
 * startRequestingForNoticeVersion and a false flag with startRequestingForNotice.
 */
package com.sec.owlclient.core;

import android.content.Context;

import com.sec.owlclient.debug.DebugLoggerOwl;
import com.sec.owlclient.webremote.AbstractSHSRemoteConnection;
import com.sec.owlclient.webremote.model.BaseResponseData;

public class WebRemoteNotice extends AbstractSHSRemoteConnection{
	private String TAG = WebRemoteNotice.class.getSimpleName();

	public WebRemoteNotice(Context context,boolean isNoticeVersion) {
		super(context);
		// true selects "notice.version" and false selects "notice.json", both under
		// "/shs/static/notice/".
		if(isNoticeVersion)
			mUrlPath = "/shs/static/notice/notice.version";
		else
			mUrlPath = "/shs/static/notice/notice.json";
	}

	public interface OnNoticeReceivedListener {
		public void onNoticeVersionReceived(String noticeVersion);
		public void onNoticeReceived(String notice);
	}

	/**
	 * The body goes to onNoticeVersionReceived unchanged, and synchronized only serializes start
	 * calls on this instance.
	 */
	public synchronized void startRequestingForNoticeVersion(final OnNoticeReceivedListener l) {
		startRequest(new OnConnectionStateListener() {

			@Override
			public void onReceiveResponse(BaseResponseData response) {
				DebugLoggerOwl.debugMessage(TAG, "onReceiveResponse :: start???????");
			}

			@Override
			public void onPreConnection() {
			}

			@Override
			public void onReceiveRawResponse(String response) {
				l.onNoticeVersionReceived(response);
			}
		});
	}
	
	/**
	 * Same flow as the version request, but the raw body is delivered through onNoticeReceived.
	 */
	public synchronized void startRequestingForNotice(final OnNoticeReceivedListener l) {
		startRequest(new OnConnectionStateListener() {

			@Override
			public void onReceiveResponse(BaseResponseData response) {
				DebugLoggerOwl.debugMessage(TAG, "onReceiveResponse :: start???????");
			}

			@Override
			public void onPreConnection() {
			}

			@Override
			public void onReceiveRawResponse(String response) {
				l.onNoticeReceived(response);
			}
		});
	}
	
	@Override
	protected BaseResponseData parse(String response) {
		DebugLoggerOwl.debugMessage(TAG, "WebRemoteNotice>>>>> :: response=="+response);
		BaseResponseData baseRespData = new BaseResponseData();

		// A version string or a JSON notice body maps to state 2 here. The start methods ignore
		// the parsed result, so the listener never sees this state.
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
