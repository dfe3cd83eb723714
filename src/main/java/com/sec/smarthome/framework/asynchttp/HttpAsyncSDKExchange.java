/*
 * Adapts a native ServerSession to the HttpAsyncExchange interface so that code written for that
 * interface can handle requests received by HttpServer. getRequest builds an HttpRequest from the
 * session's method, path, payload and headers once and caches it. getResponse likewise creates a
 * default response once. submitResponse copies the produced response's headers into the session
 * and sends its status code and body through HttpServer.sendResponse. The timeout, completion and
 * callback methods throw RuntimeException.
 */
package com.sec.smarthome.framework.asynchttp;

import Sec.Shp.Connector.Server.ServerSession;

import com.sec.shp.sdk.http.server.HttpServer;

import java.io.ByteArrayOutputStream;

import org.apache.http2.Header;
import org.apache.http2.HttpRequest;
import org.apache.http2.HttpResponse;
import org.apache.http2.ProtocolVersion;
import org.apache.http2.concurrent.Cancellable;
import org.apache.http2.entity.StringEntity;
import org.apache.http2.message.BasicHttpEntityEnclosingRequest;
import org.apache.http2.message.BasicHttpRequest;
import org.apache.http2.message.BasicHttpResponse;
import org.apache.http2.nio.protocol.BasicAsyncResponseProducer;
import org.apache.http2.nio.protocol.HttpAsyncExchange;
import org.apache.http2.nio.protocol.HttpAsyncResponseProducer;

public class HttpAsyncSDKExchange implements HttpAsyncExchange {

	/**
	 * The session and server are fixed at construction; mRequest and mResponse start null and are
	 * filled on first use.
	 */
	ServerSession mServerSession;
	HttpRequest mRequest;
	HttpResponse mResponse;
	byte[] mRequestPayload;
	HttpServer mServer;
	
	public HttpAsyncSDKExchange(HttpServer server, ServerSession serverSession, byte[] requestPayload) {
		mServerSession = serverSession;
		mRequest = null;
		mResponse = null;
		mRequestPayload = requestPayload;
		mServer = server;
	}
	
	@Override
	public HttpRequest getRequest() {
		if(mServerSession == null)
			throw new RuntimeException("Invalid Server Session");
		
		// The request is built only on the first call; later calls return the same object,
		// including any headers that callers have changed on it.
		if(mRequest == null) {
			String resourcePath = mServerSession.getRequest().getResourcePath();
			String method = mServerSession.getRequest().getMethod();
			
			System.out.println("Received Request method :" + method );
			System.out.println("Received Request uri: " + resourcePath );
			
			String payload = "";
			if(mRequestPayload != null) {
				// Decodes the bytes with the platform default charset, while the entity below is
				// encoded as UTF-8.
				payload = new String(mRequestPayload);
				System.out.println("Received Request payload: " + payload );
			}

			HttpRequest request;
			// A null or empty payload yields a plain BasicHttpRequest with no entity; only a
			// non-empty payload gets an entity-enclosing request.
			if(! payload.isEmpty()) {
				request = new BasicHttpEntityEnclosingRequest(method, resourcePath);
				try {
					if(! payload.isEmpty()) {
						StringEntity stringEntity = new StringEntity(payload, "UTF-8");
						
						((BasicHttpEntityEnclosingRequest)request).setEntity(stringEntity);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else 
				request = new BasicHttpRequest(method, resourcePath);
			
			// Header
			try {
				// If reading or copying headers fails, the trace is printed and the request is
				// still cached with whatever headers were set before the failure.
				String[] headerNameList = mServerSession.getRequest().getHeaders().getHeaderNameList();
				if(headerNameList != null) {
					String headerValue;
					for(String headerName : headerNameList) {
						headerValue = mServerSession.getRequest().getHeaders().getHeader(headerName);
						request.setHeader(headerName, headerValue);
						System.out.println("Received Header name: " + headerName + ", value: " + headerValue );
					}
				} 
			} catch (Exception e) {
				e.printStackTrace();
			} 
				
			
			mRequest = request;
		}
		
			
		return mRequest;
	}

	@Override
	public HttpResponse getResponse() {
		if(mServerSession == null)
			throw new RuntimeException("Invalid Server Session");
		
		// The default is HTTP/1.1 200 OK with no headers or body until the caller changes it.
		if(mResponse == null)
			mResponse = new BasicHttpResponse(new ProtocolVersion("HTTP", 1, 1), 200, "OK");
		
		return mResponse;
	}

	@Override
	public int getTimeout() {
		// This method, isCompleted, setCallback and setTimeout all throw RuntimeException instead
		// of returning.
		throw new RuntimeException("method not implemented." +
				" This is a dummy implementation of HttpAsyncExchange by SHP SDK." +
				" Implemented for backward compatability");
	}

	@Override
	public boolean isCompleted() {
		throw new RuntimeException("method not implemented. This is a dummy implementation of HttpAsyncExchange by SHP SDK." +
				" Implemented for backward compatability");
	}

	@Override
	public void setCallback(Cancellable callback) {
		throw new RuntimeException("method not implemented. This is a dummy implementation of HttpAsyncExchange by SHP SDK." +
				" Implemented for backward compatability");
		
	}

	@Override
	public void setTimeout(int timeout) {
		throw new RuntimeException("method not implemented. This is a dummy implementation of HttpAsyncExchange by SHP SDK." +
				" Implemented for backward compatability");
		
	}

	@Override
	public void submitResponse() {
		// Sends the cached response from getResponse, so any headers or entity a caller set on it
		// are included.
		submitResponse(  new BasicAsyncResponseProducer(getResponse()) );	
	}

	@Override
	public void submitResponse(HttpAsyncResponseProducer producer) {
		HttpResponse response = producer.generateResponse();

		if (response != null) {
			Header[] headers = response.getAllHeaders();
			if (null != headers) {
				for (Header header : headers) {
					if (null != header) {
						mServerSession.setResponseHeader(header.getName(), header.getValue());
					}
				}
			}

			// Starts as an empty body. It stays empty if there is no entity or if writing the
			// entity fails, and in both cases the status code is still sent.
			byte[] responsePayload = "".getBytes();

			try {
				if (null != response.getEntity()) {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					response.getEntity().writeTo(baos);
					responsePayload = baos.toByteArray();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			mServer.sendResponse(mServerSession, response.getStatusLine().getStatusCode(), responsePayload);
		} else {
			// A producer that returns no response results in status 500 with an empty body.
			mServer.sendResponse(mServerSession, 500, "".getBytes());
		}
	}
	
}
