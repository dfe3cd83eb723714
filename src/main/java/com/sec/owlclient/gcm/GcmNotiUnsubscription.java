/*
 * Removes a push subscription with a DELETE request whose details travel in the URL query, with no
 * body. The constructor derives the client type from the push type text and builds the query.
 * startGcmUnSubscripton records the instance it is given and starts it. parse treats a
 * case-insensitive "ok" reply as success with state 1, and any other reply as state 2.
 */
package com.sec.owlclient.gcm;

import android.content.Context;

import com.sec.owlclient.debug.DebugLoggerOwl;
import com.sec.owlclient.webremote.AbstractGcmRemoteConnection;
import com.sec.owlclient.webremote.HttpRequest;
import com.sec.owlclient.webremote.model.BaseResponseData;

import org.json.JSONException;
import org.json.JSONObject;

public class GcmNotiUnsubscription 	extends AbstractGcmRemoteConnection {
	private String TAG = GcmNotiUnsubscription.class.getSimpleName();
	private Context context;
	private String uuid ; 
	private String deviceType; 
	private String pushType;	
	private String clientType;	
	GcmNotiUnsubscription m_GcmUnsubcibe;
	IConnectionResponseListener listener;

	public GcmNotiUnsubscription(Context context,String uuid ,String deviceType,String pushType) {
		super(context);
		this.context = context;
		this.uuid = uuid;
		this.deviceType = deviceType;
		this.pushType = pushType;
		// The push type is matched as text, ignoring case, so "spp" also selects "SHS". A null
		// push type throws NullPointerException.
		if(pushType.equalsIgnoreCase("SPP")) {

			this.clientType = "SHS";
		}else {
			this.clientType = "SHG";
		}


		addParameter("Content-Type", "application/json");
		mMethodEnum = HttpRequest.MethodEnum.DELETE;
		// Values go into the query without encoding. For example, uuid "u1" with "GCM" gives
		// /cmg/pushSubscriptions?uuid=u1&deviceType=1&pushType=GCM&clientType=SHG.
		mUrlPath = "/cmg/pushSubscriptions?uuid="+uuid+"&deviceType=1"+"&pushType="+pushType+"&clientType="+clientType;

	}

	public void startGcmUnSubscripton(GcmNotiUnsubscription m_GcmUnsubcibe, IConnectionResponseListener cb){
		this.m_GcmUnsubcibe = m_GcmUnsubcibe;
		m_GcmUnsubcibe.startRequest(cb);
	}
	@Override
	protected BaseResponseData parse(String response) {
		DebugLoggerOwl.debugMessage(TAG, "delete device>>>>> :: response=="+response);	
		BaseResponseData br = new BaseResponseData();				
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

	private String getUnSubscriptionRequest() {

		JSONObject jobj 				= null;
		JSONObject push_jobj 			= null;
		String response 				= null;
		try {
		 	jobj				 		= new JSONObject();
			push_jobj 					= new JSONObject();
			jobj.put("PushSubscription", push_jobj);
			jobj.put("PushSubscription", push_jobj);
			push_jobj.put("uuid", uuid);
			push_jobj.put("deviceType",deviceType);		
			push_jobj.put("pushType", pushType);
			push_jobj.put("clientType", clientType);
			response = jobj.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}
	
}
