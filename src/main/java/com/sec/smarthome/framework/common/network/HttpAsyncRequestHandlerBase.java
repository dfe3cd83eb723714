/*
 * Serves HTTP requests for the non-blocking server: processRequest has each request buffered
 * whole, then handle decodes the URI, upper-cases the method and reads the body as UTF-8 text
 * before dispatching. A POST whose URI contains "/notifications" or "/devices" is answered here
 * with the entity from the subclass's post and status 201. Other POST, PUT, GET and DELETE
 * requests go to the subclass's httpExchange, which takes over submitting the response. Any other
 * method gets an HTML error page with status 200. The response helper builds entities whose body
 * is written only when the server streams them.
 */
package com.sec.smarthome.framework.common.network;

import android.content.Context;
import android.text.TextUtils;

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

import org.apache.http2.Header;
import org.apache.http2.HttpEntityEnclosingRequest;
import org.apache.http2.HttpException;
import org.apache.http2.HttpRequest;
import org.apache.http2.HttpResponse;
import org.apache.http2.entity.ContentProducer;
import org.apache.http2.entity.EntityTemplate;
import org.apache.http2.nio.protocol.BasicAsyncRequestConsumer;
import org.apache.http2.nio.protocol.BasicAsyncResponseProducer;
import org.apache.http2.nio.protocol.HttpAsyncExchange;
import org.apache.http2.nio.protocol.HttpAsyncRequestConsumer;
import org.apache.http2.nio.protocol.HttpAsyncRequestHandler;
import org.apache.http2.protocol.HttpContext;

public abstract class HttpAsyncRequestHandlerBase implements
		HttpAsyncRequestHandler<HttpRequest> {
	private static final String TAG = "HttpAsyncRequestHandlerBase";

	private static final String HEADER_SERVER = "Server";
	/**
	 * Value of the Server header, set only on responses this class builds itself for methods other
	 * than POST, which in handle means the invalid-method page.
	 */
	private static final String HEADER_SERVER_DATA = "EXAMPLECORP";
	private static final String HEADER_ACCESS_CONTROL= "Access-Control-Allow-Origin";

	protected Context context;
	
	protected static final String DEFAULT_CONTENT_TYPE = "text/xml; charset=UTF-8";
	protected static final String HTML_CONTENT_TYPE = "text/html; charset=UTF-8";

	public HttpAsyncRequestHandlerBase(Context context) {
		this.context = context;

		// The result is discarded, but the call dereferences context, so a null context fails here
		// with a NullPointerException instead of later.
		this.context.getResources();
	}

	private Header[] getHeader(HttpRequest req) throws NullPointerException {
		return req.getAllHeaders();
	}

	public abstract EntityTemplate delete(String uri, String content);
	public abstract EntityTemplate get(String uri, String content);

	/**
	 * Returns "" for requests that carry no entity; otherwise reads the entity stream as UTF-8 in
	 * 1024-char chunks until end of stream. A SocketTimeoutException during the read keeps
	 * whatever text arrived so far instead of failing the request.
	 */
	public String getContent(HttpRequest request) throws IllegalStateException, IOException {
		String res = "";
		if (request instanceof HttpEntityEnclosingRequest) {
			InputStream cont = ((HttpEntityEnclosingRequest) request).getEntity().getContent();
			char[] charArray = new char[1024];

			StringWriter writer = new StringWriter();

			Reader read = new BufferedReader(new InputStreamReader(cont, "UTF-8"));

			writer.write("");
			int n = 0;

			try {
				while ((n = read.read(charArray)) != -1) {
					writer.write(charArray, 0, n);
				}
			} catch (SocketTimeoutException e) {
				Logger.d(TAG, "NO CONTENTS");
			}
			
			res = writer.toString();
		}

		return res;
	}

	/**
	 * Upper-cased with a fixed locale so the string comparisons in handle do not depend on the
	 * device locale; for example, a request line starting "get" compares as "GET".
	 */
	public String getMethod(HttpRequest req) throws NullPointerException {
		return req.getRequestLine().getMethod().toUpperCase(Locale.ENGLISH);
	}

	/**
	 * The one-argument URLDecoder.decode uses the platform default charset and also turns '+' into
	 * a space, so "/devices/a%20b" becomes "/devices/a b".
	 */
	public String getUri(HttpRequest req) {
		String uri = req.getRequestLine().getUri();
		uri = URLDecoder.decode(uri);
		return uri;
	}

	@Override
	public void handle(HttpRequest request, HttpAsyncExchange httpexchange, HttpContext context) throws HttpException, IOException {
		HttpResponse response = null;
		
		try {
			EntityTemplate entity;
			String uri = getUri(request);
			String method = getMethod(request);
			String content = getContent(request);
			
			Logger.d(TAG, "METHOD  : " + method + " " + uri);
			Logger.printBody(content, Logger.IS_DEBUG);
			
			// The match is a substring test, so "/x/devicesList" also counts as a devices URI and
			// is answered by post.
			if(method.equals("POST")) 
			{
				if(uri.contains("/notifications") || uri.contains("/devices")){
					entity = post(uri, content);
					
				}
				else{
					// Returns at once because the subclass owns the exchange from here and must
					// submit a response itself; nothing is submitted by this class on this path.
					httpExchange(uri,method,content,httpexchange);
					return;
				}
				
			}
			else if(method.equals("PUT"))
			{
				httpExchange(uri,method,content,httpexchange);
				return;
				
			}
			else if(method.equals("GET"))
			{
				httpExchange(uri,method,content,httpexchange);
				return;
			}
			else if(method.equals("DELETE"))
			{				
				httpExchange(uri,method,content,httpexchange);
				return;
			}	
			else
			{
				Logger.e(TAG,"===================================================================");
				Logger.e(TAG,"ERROR INVALID METOHD " + method);
				Logger.e(TAG,"===================================================================");
				// The method name is HTML-encoded before it is embedded, so whatever the client
				// sent as a method cannot add markup to the page.
				entity = response("<html><head>ERROR METHOD</head><body><h1>INVALID METHOD</h1><br />"+TextUtils.htmlEncode(method)+"</body></html>", HTML_CONTENT_TYPE);
			}
			
			// With a null exchange no response is sent at all.
			if(httpexchange!=null)
			{
				response = httpexchange.getResponse();
				// Only two cases reach this point: a POST to a notifications or devices URI, which
				// gets 201, and an unknown method, which gets 200 plus the Server and CORS
				// headers.
				if(method.equals("POST")){
					response.setHeader("X-API-Version", "v1.5.0");
					response.setStatusCode(201);
					Logger.d(TAG,"NOTIFICATION RESPONSE CODE : 201");
				} else {
					response.setHeader(HEADER_SERVER,HEADER_SERVER_DATA);
					response.setHeader(HEADER_ACCESS_CONTROL,"*");
					response.setStatusCode(200);
				}
				response.setEntity(entity);
				
				httpexchange.submitResponse(new BasicAsyncResponseProducer(response));
			}
			
			return;
			
		} catch (IllegalStateException e) {
			Logger.e(TAG,"HttpAsyncRequestHandlerBase:handle", e);
			if (httpexchange != null) {
				response = httpexchange.getResponse();
				response.setStatusCode(500);
				httpexchange.submitResponse(new BasicAsyncResponseProducer(response));
			}
		} catch (IOException e) {
			Logger.e(TAG,"HttpAsyncRequestHandlerBase:handle", e);
		}
	}
	
	/**
	 * Called for every request not answered by post; the implementation must submit a response
	 * through the exchange itself.
	 */
	public abstract void httpExchange(String uri,String method,String content,HttpAsyncExchange exchange);
	
	/**
	 * Called only for POST requests whose URI contains "/notifications" or "/devices"; the
	 * returned entity is sent with status 201.
	 */
	public abstract EntityTemplate post(String uri, String content);

	/**
	 * BasicAsyncRequestConsumer buffers the whole request, entity included, before handle runs, so
	 * getContent can read the body as an ordinary stream.
	 */
	@Override
	public HttpAsyncRequestConsumer<HttpRequest> processRequest(HttpRequest request, HttpContext context) throws HttpException, IOException {
		return new BasicAsyncRequestConsumer();
	}

	public abstract EntityTemplate put(String uri, String content);

	/**
	 * Wraps a string as a response entity. A null contentType falls back to the default XML type.
	 */
	protected EntityTemplate response(final String content, String contentType) {
		// writeTo runs each time the entity is written, not when response is called. The writer is
		// flushed but not closed, which leaves the output stream to the server.
		EntityTemplate entity = new EntityTemplate(new ContentProducer() {
			@Override
			public void writeTo(OutputStream outstream) throws IOException {
				// the writer's charset name is stored XOR-encoded
				int[] encoded = new int[5];
				encoded[4] = -62;
				encoded[3] = -88;
				encoded[2] = -105;
				encoded[1] = -101;
				encoded[0] = -31;
				int[] key = new int[5];
				key[4] = -6;
				key[3] = -123;
				key[2] = -47;
				key[1] = -49;
				key[0] = -76;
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
	 * Splitting on "/" keeps a leading empty element and drops trailing empty ones, so
	 * "/devices/1/" gives ["", "devices", "1"].
	 */
	protected String[] uriToArray(String uri) throws Exception {
		String[] uris = uri.split("/");
		return uris;
	}

}
