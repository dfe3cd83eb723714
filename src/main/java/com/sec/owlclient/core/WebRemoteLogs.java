/*
 * Sends a log record as JSON to "/shs/logs" with an HTTP POST. The constructor stores the record
 * and sets the JSON content type. startSendingLogs first writes the body {"Records": record} into
 * mRequestBody, then starts the request and reports state 1 as onSuccess and any other state as
 * onFailure. The reply is parsed by ResponseXmlParser.praseLogsResult.
 */
package com.sec.owlclient.core;

import android.content.Context;

import com.sec.owlclient.debug.DebugLoggerOwl;
import com.sec.owlclient.webremote.AbstractSHSRemoteConnection;
import com.sec.owlclient.webremote.HttpRequest;
import com.sec.owlclient.webremote.ResponseXmlParser;
import com.sec.owlclient.webremote.model.BaseResponseData;

import org.json.JSONObject;

public class WebRemoteLogs extends AbstractSHSRemoteConnection{

	private String requestbody="";	
	private String TAG = WebRemoteLogs.class.getSimpleName();
	private String record;

	public WebRemoteLogs(Context context,String logRecord) {
		super(context);
		addParameter("Content-Type", "application/json");
		mUrlPath = "/shs/logs";
		mMethodEnum = HttpRequest.MethodEnum.POST;
		record = logRecord;
	}

	public synchronized void startSendingLogs(final WebRemoteLogs webRemoteLogs, final WebRemoteUpdateDeviceInfo.IUpdateDeviceListener l) {
		// The body is built on this instance but the request runs on webRemoteLogs, so the body
		// only goes out when both are the same object.
		setDeviceParams();
		webRemoteLogs.startRequest(new OnConnectionStateListener() {

			@Override
			public void onReceiveResponse(BaseResponseData response) {
				if (response.getResponseState() == 1) {					
					l.onSuccess();
				}
				else{
					l.onFailure();
				}
			}

			@Override
			public void onPreConnection() {
			}

			@Override
			public void onReceiveRawResponse(String response) {
			}


		});
	}

	@Override
	protected BaseResponseData parse(String response) {
		DebugLoggerOwl.debugMessage(TAG, "parse :: response=="+response);
		return ResponseXmlParser.praseLogsResult(response);
	}
	
	private void setDeviceParams(){
		//json request body
		requestbody = jsonLogsFormatter();
		mRequestBody=requestbody;
	}
	public String getRecord() {
		return record;
	}

	/**
	 * A record set after startSendingLogs has built the body does not change the body already held
	 * in mRequestBody.
	 */
	public void setRecord(String json) {
		this.record = json;
	}
	private String jsonLogsFormatter(){		
		JSONObject json=null;
		try {
			json= new JSONObject();
			// The record is stored as a string value, so record text {"a":1} is sent escaped as
			// "{\"a\":1}" rather than nested. With Android's org.json, a null record removes the
			// key, giving "{}".
			json.put("Records",getRecord());
			DebugLoggerOwl.debugMessage(TAG, "jsonFormatter :: json string====" + json.toString());
			
		} catch (Exception e) {
			DebugLoggerOwl.debugMessage(TAG, "jsonFormatter :: Exception==" + e.toString());
		}
		return json.toString();
	}


}
