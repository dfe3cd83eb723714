/*
 * Registers a device for push delivery by POSTing a subscription record. The constructor stores
 * the device fields, derives the client type from the push type, and then builds the JSON body
 * from those fields, so the fields must be set first. A reply of "ok", compared without regard to
 * case, sets response state 1 and marks it parsed; any other reply gives state 2 and not parsed.
 */
package com.sec.owlclient.gcm;

import android.content.Context;

import com.sec.owlclient.debug.DebugLoggerOwl;
import com.sec.owlclient.gcm.GcmEnum.GcmDeviceType;
import com.sec.owlclient.gcm.GcmEnum.PushType;
import com.sec.owlclient.webremote.AbstractGcmRemoteConnection;
import com.sec.owlclient.webremote.HttpRequest;
import com.sec.owlclient.webremote.model.BaseResponseData;

import org.json.JSONException;
import org.json.JSONObject;

public class GcmNotiSubscription extends AbstractGcmRemoteConnection {
	private static final String TAG = GcmNotiSubscription.class.getSimpleName(); 
	private Context context;
	private String uuid;
	private GcmDeviceType deviceType;
	private PushType pushType;
	private String clientType;
	private String registrationId;

	public GcmNotiSubscription(Context context, String uuid, GcmDeviceType deviceType, PushType pushType, String registrationId) {
		super(context);
		this.context = context;
		this.uuid = uuid;
		this.deviceType = deviceType;
		this.pushType = pushType;
		// SPP maps to client type "SHS". GCM, and also a null pushType, maps to "SHG".
		if(pushType == PushType.SPP) {
			this.clientType = "SHS";
		}else {
			this.clientType = "SHG";
		}
		this.registrationId = registrationId;
		addParameter("Content-Type", "application/json");
		mMethodEnum = HttpRequest.MethodEnum.POST;
		mUrlPath = "/cmg/pushSubscriptions";	
		mRequestBody = getSubscriptionRequest();
	}

	public void startGcmSubscripton(GcmNotiSubscription m_GcmSubcrition, IConnectionResponseListener cb){
		m_GcmSubcrition.startRequest(cb);
	}

	@Override
	protected BaseResponseData parse(String response) {
		DebugLoggerOwl.debugMessage(TAG, "delete device>>>>> :: response=="+response);	
		BaseResponseData br = new BaseResponseData();				
		// A null response throws here. The comparison is exact apart from case, so "OK" passes but
		// " ok" or a JSON body does not.
		if(response.equalsIgnoreCase("ok")) {
			DebugLoggerOwl.debugMessage(TAG, "parse :: inside if>>>>>>>>>>>>");	
			br.setResponseState(1);
			br.setParsed(true);
		} else {
			DebugLoggerOwl.debugMessage("shsfinder", "parse :: inside else >>>>>>>>>>>>");	
			br.setResponseState(2);
			br.setParsed(false);
		}
		return br;
	}

	private String getSubscriptionRequest() {

		JSONObject jobj = null;
		JSONObject push_jobj = null;
		String request = null;
		try {		 
			jobj = new JSONObject();						
			push_jobj = new JSONObject();
			// The inner object is attached before it is filled. This works because jobj holds a
			// reference and toString reads the current contents, giving
			// {"PushSubscription":{"uuid":...,"deviceType":"1",...}}.
			jobj.put("PushSubscription", push_jobj);
			jobj.put("PushSubscription", push_jobj);
			push_jobj.put("uuid", uuid);
			push_jobj.put("deviceType", deviceType.getValue());		
			push_jobj.put("pushType", pushType);
			push_jobj.put("clientType", clientType);
			push_jobj.put("registrationId", registrationId);

			request = jobj.toString();
			DebugLoggerOwl.debugMessage(TAG, "getSubscriptionRequest :: request=="+request);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return request;
	}



}
