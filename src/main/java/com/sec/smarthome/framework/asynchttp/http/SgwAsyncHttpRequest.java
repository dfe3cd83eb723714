/*
 * Runs one HTTP request with the inherited client, context and request. It passes the result,
 * along with a command id and URI string stored at construction, to the response handler. It
 * checks for thread interruption both before and after the call.
 */
package com.sec.smarthome.framework.asynchttp.http;

import com.sec.smarthome.framework.asynchttp.AsyncHttpRequest;
import com.sec.smarthome.framework.asynchttp.SgwAsyncHttpResponseHandler;
import com.sec.smarthome.framework.common.Logger;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.protocol.HttpContext;

public class SgwAsyncHttpRequest extends AsyncHttpRequest {
	
	private volatile String stringUri;
	/**
	 * With the four-argument constructor these keep their defaults, 0 and null, and reach the
	 * handler as such.
	 */
	private volatile int mCommandId;
    
	public SgwAsyncHttpRequest(AbstractHttpClient client,
            HttpContext context,
            HttpUriRequest request,
            SgwAsyncHttpResponseHandler responseHandler) {
		super(client, context, request, responseHandler);
	}
	
	public SgwAsyncHttpRequest(AbstractHttpClient client,
            HttpContext context,
            HttpUriRequest request,
            SgwAsyncHttpResponseHandler responseHandler, 
            int commandId,
            String uri) {
		super(client, context, request, responseHandler);
		this.mCommandId = commandId;
		this.stringUri = uri;
	}
	
	@Override
	public void makeRequest() throws IOException {
		HttpResponse response = null;
		
		// An already interrupted thread skips the request, and no handler call is made.
		if (Thread.currentThread().isInterrupted()) {
			return;
		}
		
		try {
			response = client.execute(request, context);
		} catch (Exception e) {
			Logger.e("SgwAsyncHttpRequest", e.getMessage());
		}
		
		// A second check drops the result if the thread was interrupted while execute ran.
		if (!Thread.currentThread().isInterrupted()) {
			if (responseHandler != null) {
				 responseHandler.sendResponseMessage(response, mCommandId, stringUri);
			}
		}
	}
}
