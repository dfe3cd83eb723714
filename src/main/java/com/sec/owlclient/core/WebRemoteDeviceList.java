/*
 * Requests "/shs/devices" without setting mMethodEnum, and parses the body with
 * ResponseXmlParser.parseDeviceList. startGetDeviceList delivers either the device list or the
 * server's error message to a ShsDeviceListListener. startGetUserInfo and validateAccessToken
 * reuse a connection of this type for the base class's user-info and token calls, and forward only
 * the response to a ShsDeviceDeleteListener. Each entry point runs the connection passed in as an
 * argument, which need not be this instance.
 */
package com.sec.owlclient.core;

import android.content.Context;

import com.sec.owlclient.debug.DebugLoggerOwl;
import com.sec.owlclient.webremote.AbstractSHSRemoteConnection;
import com.sec.owlclient.webremote.ResponseXmlParser;
import com.sec.owlclient.webremote.model.BaseResponseData;
import com.sec.owlclient.webremote.model.DeviceData;
import com.sec.owlclient.webremote.model.DeviceListData;

import java.util.ArrayList;

public class WebRemoteDeviceList extends AbstractSHSRemoteConnection {

	private String TAG = WebRemoteDeviceList.class.getSimpleName();

	public interface ShsDeviceListListener {

		public void onDeviceList(ArrayList<DeviceListData> deviceList);

		public void onError(String ex);

		public void onPreConnection();

		public void onReceiveRawResponse(String rawData);
	}

	public WebRemoteDeviceList(Context context) {
		super(context);
		mUrlPath = "/shs/devices";
	}

	/**
	 * Raw body and pre-connection events pass straight through to the caller's listener. Only
	 * onReceiveResponse branches on the state.
	 */
	public void startGetDeviceList(final WebRemoteDeviceList connDeviceList, final ShsDeviceListListener l) {

		DebugLoggerOwl.debugMessage(TAG, "startGetDeviceList  :: start>>");

		connDeviceList.startRequest(new OnConnectionStateListener() {
			@Override
			public void onReceiveResponse(BaseResponseData response) {	
				// On state 1 the response is cast to DeviceData, so parseDeviceList must return
				// that subtype on success or a ClassCastException is thrown.
				if (response.getResponseState() == 1) {		
					DeviceData respList = (DeviceData) response;						
					ArrayList<DeviceListData> mDeviceArrList = respList.getDeviceArrList();
					DebugLoggerOwl.debugMessage(TAG, "onReceiveResponse :: getResponseState=="+respList.getResponseState());
					// size() is called on the list before the listener is reached, so a null list
					// throws here.
					DebugLoggerOwl.debugMessage(TAG, "onReceiveResponse :: mDeviceArrList=="+mDeviceArrList.size());			
					l.onDeviceList(mDeviceArrList);
				}else{
					// Any state other than 1 goes to onError with the response's error message.
					l.onError(response.getErrorMessage());
					DebugLoggerOwl.debugMessage(TAG, "onReceiveResponse :: getdevicelsi1="+response.getErrorMessage());
				}
			}

			@Override
			public void onPreConnection() {			
				l.onPreConnection();							
			}	

			@Override
			public void onReceiveRawResponse(String response) {
				l.onReceiveRawResponse(response);
			}
		});
	}

	@Override
	protected BaseResponseData parse(String response) {
		return ResponseXmlParser.parseDeviceList(response);	
	}

	/**
	 * Starts the base class's startUserInfoRequest rather than startRequest. Only
	 * onReceiveResponse is forwarded; pre-connection and raw events are dropped.
	 */
	public void startGetUserInfo(final WebRemoteDeviceList connDeviceList, final WebRemoteDeleteDevice.ShsDeviceDeleteListener l) {
		connDeviceList.startUserInfoRequest(new OnConnectionStateListener() {

			@Override
			public void onReceiveResponse(BaseResponseData response) {
				l.onReceiveResponse(response);
			}

			@Override
			public void onPreConnection() {

			}

			@Override
			public void onReceiveRawResponse(String response) {
			}
		});

	}
	/**
	 * mChineseGold is passed unchanged to the base class's validateAccessToken. The listener only
	 * ever receives onReceiveResponse, never onError or onPreConnection.
	 */
	public void validateAccessToken(boolean mChineseGold, final WebRemoteDeviceList connDeviceList, final WebRemoteDeleteDevice.ShsDeviceDeleteListener l) {
		connDeviceList.validateAccessToken(mChineseGold, new OnConnectionStateListener() {

			@Override
			public void onReceiveResponse(BaseResponseData response) {
				l.onReceiveResponse(response);
			}

			@Override
			public void onPreConnection() {

			}

			@Override
			public void onReceiveRawResponse(String response) {
			}
		});

	}
}
