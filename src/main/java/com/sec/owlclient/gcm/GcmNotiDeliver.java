/*
 * Builds and sends a POST delivery report for a received push message. The constructor fixes the
 * method, the path and a JSON body built from its arguments, so the body is complete before any
 * request starts. startGcmNotiDeliverRequest then passes the listener to the given instance's
 * startRequest, and parse turns the reply into response data through GcmParser.parseAcceptance.
 */
package com.sec.owlclient.gcm;

import android.content.Context;
import android.util.Log;

import com.sec.owlclient.gcm.GcmEnum.GcmDeviceType;
import com.sec.owlclient.gcm.GcmEnum.PushType;
import com.sec.owlclient.gcm.model.GcmParser;
import com.sec.owlclient.webremote.AbstractGcmRemoteConnection;
import com.sec.owlclient.webremote.HttpRequest;
import com.sec.owlclient.webremote.model.BaseResponseData;

import org.json.JSONException;
import org.json.JSONObject;

public class GcmNotiDeliver extends AbstractGcmRemoteConnection {
	private static final String TAG = "GcmNotiDeliver";
	private Context context;
	
	public GcmNotiDeliver(Context context, String messageId, String uuid, GcmDeviceType deviceType, PushType pushType, String errorCode, String errorDescription) {
		super(context);
		this.context = context;
		addParameter("Content-Type", "application/json");
		mMethodEnum = HttpRequest.MethodEnum.POST;
		mUrlPath = "/cmg/deliveryreport";
		mRequestBody = getNotiDeliveryRequest(messageId, uuid, deviceType, pushType, errorCode, errorDescription);
	}
	
	public void startGcmNotiDeliverRequest(GcmNotiDeliver m_GcmNotiState, IConnectionResponseListener cb){
		m_GcmNotiState.startRequest(cb);
	}
	
	@Override
	protected BaseResponseData parse(String json) {	
		Log.d(TAG, "parse??????? :: json=="+json);
		return GcmParser.parseAcceptance(json);
	}

	/**
	 * Produces {"DeliveryReport":{"messageId":...,"uuid":...,"deviceType":"1",...}} for a Phone,
	 * and the enum pushType is written as its name, such as "GCM". On JSONException the method
	 * returns null, which leaves the request body null.
	 */
	private String getNotiDeliveryRequest(String messageId, String uuid, GcmDeviceType deviceType, PushType pushType, String errorCode, String errorDescription) {

		JSONObject del_jobj = null;
		JSONObject push_jobj = null;
		String request = null;
		 
		try { 
			del_jobj  = new JSONObject();
			push_jobj = new JSONObject();
			push_jobj.put("messageId", messageId);
			push_jobj.put("uuid", uuid);
			push_jobj.put("deviceType", deviceType.getValue());
			push_jobj.put("pushType", pushType);
			push_jobj.put("errorCode", errorCode);
			push_jobj.put("errorDescription", errorDescription);
			del_jobj.put("DeliveryReport", push_jobj);
			request = del_jobj.toString();
			Log.d(TAG, "getNotiDeliveryRequest :: request>>>>>>>>=="+request);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return request;
	}

	
	
	
}
