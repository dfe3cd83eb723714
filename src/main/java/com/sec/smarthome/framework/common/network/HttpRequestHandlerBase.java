/*
 * Serves requests for the blocking server by filling in the response object the server passes to
 * handle. The body is read as UTF-8 text and the method is upper-cased before dispatch. A POST
 * whose URI contains "/notifications" or "/devices" gets the entity from the subclass's post, an
 * X-API-Version header and status 201. Other POST, PUT, GET and DELETE requests go to
 * httpExchangeCallBack. Because handle is synchronized, one handler instance serves one request at
 * a time.
 */
package com.sec.smarthome.framework.common.network;

import android.content.Context;

import com.sec.smarthome.framework.common.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.util.Locale;

import org.apache.http2.HttpEntity;
import org.apache.http2.HttpEntityEnclosingRequest;
import org.apache.http2.HttpException;
import org.apache.http2.HttpRequest;
import org.apache.http2.HttpResponse;
import org.apache.http2.entity.ContentProducer;
import org.apache.http2.entity.EntityTemplate;
import org.apache.http2.protocol.HttpContext;
import org.apache.http2.protocol.HttpRequestHandler;

public abstract class HttpRequestHandlerBase implements HttpRequestHandler {
	private static final String TAG = "HttpRequestHandlerBase";
	
	private static final String HEADER_SERVER = "Server";
	private static final String HEADER_SERVER_DATA = "EXAMPLEWEB Android WebServer";
	private static final String HEADER_ACCESS_CONTROL= "Access-Control-Allow-Origin";

	protected Context context;
	
	protected static final String DEFAULT_CONTENT_TYPE = "text/xml; charset=UTF-8";

	public HttpRequestHandlerBase(Context context) {
		this.context = context;
		// The result is discarded, but the call dereferences context, so a null context throws
		// NullPointerException at construction.
		this.context.getResources();
	}

	private String getMethod(HttpRequest req) {
		return req.getRequestLine().getMethod().toUpperCase(Locale.ENGLISH);
	}

	private String getUri(HttpRequest req) {
		String uri = req.getRequestLine().getUri();
		// The one-argument URLDecoder.decode uses the platform default charset and also turns '+'
		// into a space.
		uri = URLDecoder.decode(uri);
		return uri;
	}
	
	public abstract EntityTemplate delete(String uri, String content);

	public abstract EntityTemplate get(String uri, String content);

	/**
	 * Returns "" when the request has no entity; otherwise reads it as UTF-8 in 1024-char chunks.
	 * On a socket timeout it logs the exception and keeps the text read so far.
	 */
	public String getContent(HttpRequest request, HttpResponse response) throws IllegalStateException, IOException {
		String res = "";
		if (request instanceof HttpEntityEnclosingRequest) {
			HttpEntity httpEntity = ((HttpEntityEnclosingRequest) request).getEntity();			
			InputStream cont = httpEntity.getContent();
			char[] chBuf = new char[1024];

			StringWriter writer = new StringWriter();

			Reader reader = new BufferedReader(new InputStreamReader(cont, "UTF-8"));
			writer.write("");
			int nLength = 0;
			try {
				while ((nLength = reader.read(chBuf)) != -1) {
					writer.write(chBuf, 0, nLength);
				}
			} catch (SocketTimeoutException e) {
				Logger.e(TAG, "getContent", e);
				Logger.d(TAG, "NO CONTENTS");
			}
			
			res = writer.toString();
		}

		return res;
	}

	/**
	 * Synchronized on the instance, so concurrent requests to the same handler run one after
	 * another, and subclass state touched from the callbacks is guarded by that lock.
	 */
	@Override
	public synchronized void handle(HttpRequest request, HttpResponse response, HttpContext context) throws HttpException, IOException {
		try 
		{
			EntityTemplate entity = null;
			
			String uri = getUri(request);
			String method = getMethod(request);
			String content = getContent(request, response);
			
			Logger.d(TAG, "method : " + method + " uri: " + uri);
			Logger.d(TAG, "content : " + content);
			
			if(method.equals("POST")) 
			{
				if(uri.contains("/notifications") || uri.contains("/devices")){
					entity = post(uri, content);
					
				} else {
					// Reassigning the local variable does not change the object the server holds,
					// so the callback has to make its changes on the response it was passed.
					response = httpExchangeCallBack(request,response,uri,method,content);
				}
			}
			else if(method.equals("PUT"))
			{
				response = httpExchangeCallBack(request,response,uri,method,content);
			}
			else if(method.equals("GET"))
			{
				response = httpExchangeCallBack(request,response,uri,method,content);
			}
			else if(method.equals("DELETE"))
			{				
				response = httpExchangeCallBack(request,response,uri,method,content);
			}		
			else
			{
				Logger.e(TAG,"===================================================================");
				Logger.e(TAG,"ERROR INVALID METOHD");
				Logger.e(TAG,"===================================================================");
				entity = response("ERROR METHOD",DEFAULT_CONTENT_TYPE);					
			}
			
			// Repeats the POST test from above so that only responses answered through post get
			// their entity, headers and status set here.
			if(method.equals("POST") && (uri.contains("/notifications") || uri.contains("/devices"))){
				
				if(method.equals("POST")){
					response.setHeader("X-API-Version", "v1.5.0");
					response.setEntity(entity);
					response.setStatusCode(201);
					Logger.d(TAG,"NOTIFICATION RESPONSE CODE : 201");
				}else{
					response.setHeader(HEADER_SERVER,HEADER_SERVER_DATA);
					response.setHeader(HEADER_ACCESS_CONTROL,"*");
					response.setEntity(entity);
					response.setStatusCode(200);
				}
			}			
		} 
		catch (IllegalStateException e) {
			Logger.e(TAG, "handle", e);
			response.setStatusCode(500);
		}
	}
	
	/**
	 * Receives the live request and response for every request not answered by post, and is
	 * expected to write its result into that response.
	 */
	public abstract HttpResponse httpExchangeCallBack(HttpRequest request,HttpResponse response,String uri,String method, String content);
	
	public abstract EntityTemplate post(String uri, String content);

	public abstract EntityTemplate put(String uri, String content);

	/**
	 * Wraps a string as an entity. A null contentType becomes the default XML type.
	 */
	protected EntityTemplate response(final String content, String contentType) {
		// The body is produced lazily each time the entity is written. The writer is flushed, not
		// closed, so the stream stays under the server's control.
		EntityTemplate entity = new EntityTemplate(new ContentProducer() {
			@Override
			public void writeTo(OutputStream outstream) throws IOException {
				// the writer's charset name is stored XOR-encoded
				int[] encoded = new int[5];
				encoded[4] = -8341;
				encoded[3] = -14;
				encoded[2] = -6;
				encoded[1] = -31132;
				encoded[0] = -45;
				int[] key = new int[5];
				key[4] = -8365;
				key[3] = -33;
				key[2] = -68;
				key[1] = -31184;
				key[0] = -122;
				for (int k = 0; k < key.length; k++) {
					encoded[k] = key[k] ^ encoded[k];
				}
				char[] chars = new char[encoded.length];
				for (int k = 0; k < chars.length; k++) {
					chars[k] = (char) encoded[k];
				}
				String charsetName = new StringBuilder().append(chars).toString().intern();
				Writer writer = new OutputStreamWriter(outstream, charsetName);
				writer.write(content);
				writer.flush();
			}
		});
		
		if(contentType == null) {
			entity.setContentType(DEFAULT_CONTENT_TYPE);
		}
		else
		{
			entity.setContentType(contentType);
		}

		return entity;
	}

	/**
	 * A leading "/" gives an empty first element: "/devices/1" becomes ["", "devices", "1"].
	 */
	protected String[] uriToArray(String uri) throws Exception {
		String[] uris = uri.split("/");
		return uris;
	}

}
