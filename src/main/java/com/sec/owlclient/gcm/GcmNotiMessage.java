/*
 * Fetches the details of one push notification with a GET to a path ending in the notification id,
 * and parses the reply with GcmParser.parseNotiMessageDetails.
 */
package com.sec.owlclient.gcm;

import android.content.Context;

import com.sec.owlclient.gcm.model.GcmParser;
import com.sec.owlclient.webremote.AbstractGcmRemoteConnection;
import com.sec.owlclient.webremote.HttpRequest;
import com.sec.owlclient.webremote.model.BaseResponseData;

public class GcmNotiMessage extends AbstractGcmRemoteConnection {
	private Context context;
	private String notiId;
	public GcmNotiMessage(Context context, String notiId) {
		super(context);
		this.context = context;
		this.notiId = notiId;
		addParameter("Content-Type", "application/json");
		mMethodEnum = HttpRequest.MethodEnum.GET;
		// The id is appended with no URL encoding, so it must already be path-safe. A null id
		// becomes the text "null".
		mUrlPath = "/cmg/pushNotifications/"+notiId;
	}

	public void startNotiMessgeRequest(GcmNotiMessage gcmNotiMessage, IConnectionResponseListener cb){
		gcmNotiMessage.startRequest(cb);
	}

	@Override
	protected BaseResponseData parse(String responseJson) {
		return GcmParser.parseNotiMessageDetails(responseJson);
	}

}
