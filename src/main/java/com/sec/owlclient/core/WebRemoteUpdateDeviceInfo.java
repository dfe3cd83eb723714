/*
 * Updates one device with an HTTP PUT to "/shs/devices/<id>" carrying a JSON body. One constructor
 * takes a full DeviceListData and sends uuid, type, name, description, manufacturer, modelID and
 * deviceSubType. The other takes only a new name and sends {"name": ...}. startUpdateDeviceRequest
 * writes the body into mRequestBody and starts the request. It then reports a plain-text "ok"
 * reply (state 1) as onSuccess and anything else as onFailure.
 */
package com.sec.owlclient.core;

import android.content.Context;

import com.sec.owlclient.debug.DebugLoggerOwl;
import com.sec.owlclient.webremote.AbstractSHSRemoteConnection;
import com.sec.owlclient.webremote.HttpRequest;
import com.sec.owlclient.webremote.model.BaseResponseData;
import com.sec.owlclient.webremote.model.DeviceListData;

import org.json.JSONObject;

public class WebRemoteUpdateDeviceInfo extends AbstractSHSRemoteConnection {
	private String TAG = WebRemoteUpdateDeviceInfo.class.getSimpleName();
	private String requestbody = "";
	/**
	 * deviceInfo also acts as the mode switch: null selects the name-only body and non-null
	 * selects the full-device body.
	 */
	private DeviceListData deviceInfo = null;
	private String deviceRename;

	/**
	 * If devinfo is null, the name-only body is built from deviceRename, which this constructor
	 * leaves null.
	 */
	public WebRemoteUpdateDeviceInfo(Context context, DeviceListData devinfo, String deviceId) {
		super(context);
		addParameter("Content-Type", "application/json");
		mMethodEnum = HttpRequest.MethodEnum.PUT;
		mUrlPath = "/shs/devices/" + deviceId;
		deviceInfo = devinfo;
	}
	
	/**
	 * Leaves deviceInfo null, so setDeviceParams sends the name-only body.
	 */
	public WebRemoteUpdateDeviceInfo(Context context, String deviceName, String deviceId) {
		super(context);
		addParameter("Content-Type", "application/json");
		mMethodEnum = HttpRequest.MethodEnum.PUT;
		mUrlPath = "/shs/devices/" + deviceId;
		deviceRename = deviceName;
	}

	public interface IUpdateDeviceListener {
		public void onSuccess();

		public void onFailure();
	}

	public void startUpdateDeviceRequest(final WebRemoteUpdateDeviceInfo updateDeviceInfo, final IUpdateDeviceListener l) {
		// The body is built on this instance but the request runs on updateDeviceInfo, so both
		// must be the same object for the body to be sent.
		setDeviceParams();
		updateDeviceInfo.startRequest(new OnConnectionStateListener() {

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
				DebugLoggerOwl.debugMessage(TAG, "onReceiveRawResponse :: response==" + response);
			}


		});
	}

	@Override
	protected BaseResponseData parse(String response) {
		DebugLoggerOwl.debugMessage(TAG, "delete device>>>>> :: response=="+response);
		BaseResponseData baseRespData = new BaseResponseData();
		// Only "ok" in any letter case gives state 1 and onSuccess. Every other body, including a
		// JSON reply, gives state 2 and onFailure.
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

	private void setDeviceParams(){
		//json request body
		if(deviceInfo == null)
			requestbody = jsonDeviceNameFormatter();
		else
			requestbody = jsonDeviceFormatter();
		mRequestBody=requestbody;
	}
	
	private String jsonDeviceNameFormatter() {

		JSONObject json = null;
		try {
			json = new JSONObject();
			// With Android's org.json, putting a null name removes the key, so the body becomes
			// "{}".
			json.put("name", deviceRename);
			DebugLoggerOwl.debugMessage(TAG, "jsonDeviceFormatter :: json string====" + json.toString());
		} catch (Exception e) {
			DebugLoggerOwl.debugMessage(TAG, "jsonDeviceFormatter :: Exception==" + e.toString());
		}
		return json.toString();
	}
	
	private String jsonDeviceFormatter() {

		JSONObject device = null;
		try {
			device = new JSONObject();
			// Any getter that returns null drops its key. For example, a device without a
			// description is sent with no "description" field.
			device.put("uuid", deviceInfo.getUuid());
			device.put("type", deviceInfo.getType());
			device.put("name", deviceInfo.getName());
			device.put("description", deviceInfo.getDescription());
			device.put("manufacturer",deviceInfo.getManufacturer());			
			device.put("modelID", deviceInfo.getModelID());
			device.put("deviceSubType", deviceInfo.getDeviceSubType());	
			DebugLoggerOwl.debugMessage(TAG, "jsonFormatter :: json string====" + device.toString());
		} catch (Exception e) {
			DebugLoggerOwl.debugMessage(TAG, "jsonFormatter :: Exception==" + e.toString());
		}
		return device.toString();
	}
}
