/*
 * Callback contract for handing notification HTTP traffic to an implementer: a synchronous form
 * that returns the response, and an asynchronous form given the exchange to answer later.
 */
package com.sec.smarthome.framework.notification;

import org.apache.http2.HttpRequest;
import org.apache.http2.HttpResponse;
import org.apache.http2.nio.protocol.HttpAsyncExchange;

public interface NotificationCallbackListener {

	public HttpResponse HttpSyncExchange(String action, String uri, HttpRequest request, HttpResponse response, String body);
	public void HttpAsyncExchange(String action, String uri, String method, String data, HttpAsyncExchange httpExchange);
}
