/*
 * Single callback mapping an event's HttpUriRequest to the HttpResponse it produces.
 */
package com.sec.smarthome.framework.notification;

import org.apache.http2.HttpResponse;
import org.apache.http2.client.methods.HttpUriRequest;

public interface RaNotificationCallbacks {

	public HttpResponse eventNotify(HttpUriRequest request);
	
}
