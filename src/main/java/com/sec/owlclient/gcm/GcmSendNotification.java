/*
 * Asks the server to push a text message to one device by POSTing to /shs/push/notification. The
 * constructor builds the body, and parse reads the reply with GcmParser.parseAcceptance.
 */
package com.sec.owlclient.gcm;

import android.content.Context;

import com.sec.owlclient.debug.DebugLoggerOwl;
import com.sec.owlclient.gcm.GcmEnum.GcmDeviceType;
import com.sec.owlclient.gcm.GcmEnum.PushType;
import com.sec.owlclient.gcm.model.GcmParser;
import com.sec.owlclient.webremote.AbstractGcmRemoteConnection;
import com.sec.owlclient.webremote.HttpRequest;
import com.sec.owlclient.webremote.model.BaseResponseData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GcmSendNotification extends AbstractGcmRemoteConnection {
	private static final String TAG = GcmSendNotification.class.getSimpleName();
	private Context context;
	private String uuid;
	private String message;
	GcmDeviceType deviceType;
	PushType pushType;
	public GcmSendNotification(Context context, String uuid, String message) {
		super(context);
		this.context = context;
		this.uuid = uuid;
		this.message = message;
		addParameter("Content-Type", "application/json");
		mMethodEnum = HttpRequest.MethodEnum.POST;
		mUrlPath = "/shs/push/notification";
		mRequestBody = getMessageRequest();
	}

	public void startGcmSendNotification(GcmSendNotification m_GcmSendNoti, IConnectionResponseListener cb){
		m_GcmSendNoti.startRequest(cb);
	}
	@Override
	protected BaseResponseData parse(String response) {	
		return GcmParser.parseAcceptance(response);
	}

	private String getMessageRequest() {

		JSONObject jobj 				= null;
		JSONObject push_jobj 			= null;
		String request 					= null;
		JSONArray jArr 					= null;
		try {
			jArr 						= new JSONArray();
		 	jobj				 		= new JSONObject();
			push_jobj 					= new JSONObject();
			jobj.put("PushNotification", push_jobj);					
			// accumulate on an absent key stores the array itself. The uuid is added to the array
			// afterwards and still appears, because the object keeps a reference to it, so the
			// body becomes {"PushNotification":{"uuid":["u1"],"message":...,"afterData":...}}.
			push_jobj.accumulate("uuid", jArr);
		    jArr.put(uuid);
			push_jobj.put("message", message);
			push_jobj.put("afterData", "A message for Delivery Report");
			request = jobj.toString();
			DebugLoggerOwl.debugMessage(TAG, "getMessageRequest :: request=="+request);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Returns null if building the JSON failed, which leaves the request with no body.
		return request;
	}

	
	
}
