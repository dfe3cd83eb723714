/*
 * The GET reply goes through GcmParser.parseAcceptance. startGcmSubsStateRequest starts the
 * request on the instance passed in rather than on this one.
 */
package com.sec.owlclient.gcm;

import android.content.Context;

import com.sec.owlclient.gcm.model.GcmParser;
import com.sec.owlclient.webremote.AbstractGcmRemoteConnection;
import com.sec.owlclient.webremote.HttpRequest;
import com.sec.owlclient.webremote.model.BaseResponseData;

/**
 * Queries the subscription state for a duid with a GET request.
 */
public class GcmNotiSubscriptionState extends AbstractGcmRemoteConnection {
	private Context context;
	public GcmNotiSubscriptionState(Context context, String duid) {
		super(context);
		this.context = context;
		addParameter("Content-Type", "application/json");
		mMethodEnum = HttpRequest.MethodEnum.GET;
		// The duid is joined to the path with no encoding, so a null duid becomes the path segment
		// "null".
		mUrlPath = "/cmg/pushSubscriptions/"+duid;
	}
	
	public void startGcmSubsStateRequest(GcmNotiSubscriptionState m_GcmNotiState, IConnectionResponseListener cb){
		m_GcmNotiState.startRequest(cb);
	}
	
	@Override
	protected BaseResponseData parse(String json) {		
		return GcmParser.parseAcceptance(json);
	}

}
