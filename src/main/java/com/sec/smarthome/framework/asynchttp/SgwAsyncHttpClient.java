/*
 * Sends GET, POST, PUT and DELETE requests to a smart-home gateway through one shared instance,
 * choosing between two transports on each call. When useSDKHttpsClient is false or
 * RemoteAccessConstants.isRA is set, it builds an Apache request and hands it to sendRequest,
 * which queues it on the inherited thread pool. In direct mode that request goes through the
 * inherited httpClient; in remote-access mode it goes through a new NtclDefaultHttpClient.
 * Otherwise it flattens the headers into a map and passes the URL, method and body to the SDK
 * client built in the constructor. The gateway address and remote-access ids are static, so each
 * setter affects every later request.
 */
package com.sec.smarthome.framework.asynchttp;

import Sec.Shp.SHP;

import android.content.Context;

import com.sec.shp.sdk.http.client.HttpClient;
import com.sec.smarthome.framework.asynchttp.http.SgwAsyncHttpRequest;
import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.gateway.HomeGatewayService;
import com.sec.smarthome.framework.ra.RemoteAccessConstants;
import com.sec.smarthome.framework.ra.client.NtclDefaultHttpClient;
import com.sec.smarthome.framework.security.InitCustomSslFactory;
import com.sec.smarthome.framework.security.SSLswitch;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class SgwAsyncHttpClient extends AsyncHttpClient {
	/**
	 * Created once, lazily, by getInstance under the class lock, so the native-library load and
	 * SDK client setup in the constructor run a single time.
	 */
	private static SgwAsyncHttpClient instance = null;

	private static String mSgwGwAddress = "http://0.0.0.0:8888";
	/**
	 * Remote-access peer and group ids start empty, are set together by setSgwGwRADetails, and are
	 * passed to each NtclDefaultHttpClient.
	 */
	private static String mSgwGwRAPeerId = "";
	private static String mSgwGwGroupId = "";

	private final String NTCL_PROTO = "ntcl://";

	private final String HTTP_METHOD_GET = "GET";
	private final String HTTP_METHOD_POST = "POST";
	private final String HTTP_METHOD_PUT = "PUT";
	private final String HTTP_METHOD_DELETE = "DELETE";

	private HttpClient sdkHttpsClient = null;

	/**
	 * Initialized to true. While it stays true, the Apache branches below run only in
	 * remote-access mode and every other call goes through sdkHttpsClient.
	 */
	private boolean useSDKHttpsClient = true;

	/**
	 * Private, so getInstance is the only way to obtain an instance. The native libraries are
	 * loaded and the SDK class loader is set before sdkHttpsClient is built. The SSL configuration
	 * is filled only when SSLswitch reports SSL, and initialize is called last, after that
	 * configuration is in place.
	 */
	private SgwAsyncHttpClient() {
		Logger.d("SgwAsyncHttpClient", "sdk start");
		SHP.loadNativeLibaries(false, false, false);
		SHP.configCurrentClassLoader(HomeGatewayService.class.getClassLoader());
		Logger.d("SgwAsyncHttpClient", "sdk end");

		sdkHttpsClient = new HttpClient(SSLswitch.isRunSSL());
		if (SSLswitch.isRunSSL()) {
			InitCustomSslFactory.fillClientSSLConfiguration(sdkHttpsClient
					.getSSLConfiguration());
		}
		sdkHttpsClient.initialize();

	}

	/**
	 * Synchronized so that two threads calling it for the first time cannot both run the
	 * constructor.
	 */
	public static synchronized SgwAsyncHttpClient getInstance() {
		if (instance == null) {
			instance = new SgwAsyncHttpClient();
		}
		return instance;
	}

	public static String getSgwGwAddress() {
		return mSgwGwAddress;
	}

	public static String getSgwGwGroupId() {
		return mSgwGwGroupId;
	}

	public static String getSgwGwPeerId() {
		return mSgwGwRAPeerId;
	}

	/**
	 * The value is not checked; requests issued after this call use it verbatim as the URL prefix.
	 */
	public static void setSgwGwAddress(String address) {
		mSgwGwAddress = address;
	}

	public static void setSgwGwRADetails(String peerId, String groupId) {
		mSgwGwRAPeerId = peerId;
		mSgwGwGroupId = groupId;
	}

	/**
	 * Sends a DELETE without a body. In the Apache branch the URL passes through
	 * getUrlWithQueryString with no parameters, and each header is added before sendRequest. In
	 * the SDK branch the command id travels in SDKHTTPRequestData alongside the request.
	 */
	public void delete(Context context, String path, List<Header> headers,
			SgwAsyncHttpResponseHandler responseHandler, int command) {
		if (!useSDKHttpsClient || RemoteAccessConstants.isRA) {

			String tmpUrl = null;
			DefaultHttpClient tmpClient = null;
			HttpUriRequest request = null;

			if (!RemoteAccessConstants.isRA) {
				tmpUrl = new String(mSgwGwAddress + path);
				tmpClient = httpClient;
			} else {
				tmpUrl = new String(NTCL_PROTO + mSgwGwAddress + "/" + path);
				// A new remote-access client is built for every request, carrying the inherited
				// httpParams, the group and peer ids, the method name and the unprefixed path.
				tmpClient = new NtclDefaultHttpClient(httpParams,
						mSgwGwGroupId, mSgwGwRAPeerId, HTTP_METHOD_DELETE,
						path, 8192, false);
			}

			tmpUrl = getUrlWithQueryString(tmpUrl, null);
			request = new HttpDelete(tmpUrl);

			// headers must not be null, since headers.size() throws NullPointerException on a null
			// list.
			for (int i = 0; i < headers.size(); i++) {
				Header header = headers.get(i);
				request.addHeader(header);
			}

			sendRequest(tmpClient, httpContext, request, null, responseHandler,
					context, command, path);
		} else {

			SDKHTTPRequestData requestData = new SDKHTTPRequestData();
			requestData.commandId = command;

			String tmpUrl = new String(mSgwGwAddress + path);
			sdkHttpsClient.sendRequest(tmpUrl, HTTP_METHOD_DELETE,
					getHeadersMap(headers), null, requestData, responseHandler);
		}
	}

	/**
	 * Same as the previous delete, but it also passes contentType to sendRequest, which adds it as
	 * a Content-Type header in the Apache branch. The SDK branch sends no Content-Type here.
	 */
	public void delete(Context context, String path, List<Header> headers,
			String contentType, SgwAsyncHttpResponseHandler responseHandler,
			int command) {
		if (!useSDKHttpsClient || RemoteAccessConstants.isRA) {

			String tmpUrl = null;
			DefaultHttpClient tmpClient = null;
			HttpUriRequest request = null;

			if (!RemoteAccessConstants.isRA) {
				tmpUrl = new String(mSgwGwAddress + path);
				tmpClient = httpClient;
			} else {
				tmpUrl = new String(NTCL_PROTO + mSgwGwAddress + "/" + path);
				tmpClient = new NtclDefaultHttpClient(httpParams,
						mSgwGwGroupId, mSgwGwRAPeerId, HTTP_METHOD_DELETE,
						path, 8192, false);
			}

			tmpUrl = getUrlWithQueryString(tmpUrl, null);
			request = new HttpDelete(tmpUrl);

			for (int i = 0; i < headers.size(); i++) {
				Header header = headers.get(i);
				request.addHeader(header);
			}

			sendRequest(tmpClient, httpContext, request, contentType,
					responseHandler, context, command, path);
		} else {

			SDKHTTPRequestData requestData = new SDKHTTPRequestData();
			requestData.commandId = command;

			String tmpUrl = new String(mSgwGwAddress + path);
			sdkHttpsClient.sendRequest(tmpUrl, HTTP_METHOD_DELETE,
					getHeadersMap(headers), null, requestData, responseHandler);

		}
	}

	/**
	 * Sends a DELETE that carries a body. Apache's HttpDelete is not an entity-enclosing request,
	 * so this variant uses HttpDeleteWithEntity. Unlike the other deletes, it skips
	 * getUrlWithQueryString.
	 */
	public void delete(Context context, String path, HttpEntity entity,
			List<Header> headers, String contentType,
			SgwAsyncHttpResponseHandler responseHandler, int command) {
		if (!useSDKHttpsClient || RemoteAccessConstants.isRA) {
			String tmpUrl = null;
			DefaultHttpClient tmpClient = null;
			HttpUriRequest request = null;
			if (!RemoteAccessConstants.isRA) {
				tmpUrl = new String(mSgwGwAddress + path);
				tmpClient = httpClient;
			} else {
				tmpUrl = new String(NTCL_PROTO + mSgwGwAddress + "/" + path);
				tmpClient = new NtclDefaultHttpClient(httpParams,
						mSgwGwGroupId, mSgwGwRAPeerId, HTTP_METHOD_DELETE,
						path, 8192, false);
			}

			request = addEntityToRequestBase(new HttpDeleteWithEntity(tmpUrl),
					entity);

			for (int i = 0; i < headers.size(); i++) {
				Header header = headers.get(i);
				request.addHeader(header);
			}

			sendRequest(tmpClient, httpContext, request, contentType,
					responseHandler, context, command, path);
		} else {

			String tmpUrl = new String(mSgwGwAddress + path);
			String tmpBody = null;
			byte[] body = null;
			// In the SDK branch the entity is read fully into a String and re-encoded with the
			// platform default charset. If reading throws, body stays null and the request is sent
			// without a body.
			if (entity != null) {
				try {
					tmpBody = EntityUtils.toString(entity);
					body = tmpBody.getBytes();
				} catch (Exception e) {
				}

			}

			SDKHTTPRequestData requestData = new SDKHTTPRequestData();
			requestData.commandId = command;

			// contentType is appended to the caller's own headers list, so that list must be
			// mutable and still holds the extra header after the call.
			if (contentType != null) {
				headers.add(new BasicHeader("Content-Type", contentType));
			}

			sdkHttpsClient.sendRequest(tmpUrl, HTTP_METHOD_DELETE,
					getHeadersMap(headers), body, requestData, responseHandler);

		}
	}

	/**
	 * In the Apache branch contentType goes to sendRequest. In the SDK branch it is first appended
	 * to headers and then converted into the map with them.
	 */
	public void get(Context context, String path, List<Header> headers,
			String contentType, SgwAsyncHttpResponseHandler responseHandler,
			int command) {
		if (!useSDKHttpsClient || RemoteAccessConstants.isRA) {
			String tmpUrl = null;
			DefaultHttpClient tmpClient = null;
			HttpUriRequest request = null;
			if (!RemoteAccessConstants.isRA) {
				tmpUrl = mSgwGwAddress + path;
				tmpClient = httpClient;
			} else {
				tmpUrl = new String(NTCL_PROTO + mSgwGwAddress + "/" + path);
				tmpClient = new NtclDefaultHttpClient(httpParams,
						mSgwGwGroupId, mSgwGwRAPeerId, HTTP_METHOD_GET, path,
						8192, false);
			}
			tmpUrl = getUrlWithQueryString(tmpUrl, null);
			request = new HttpGet(tmpUrl);

			for (int i = 0; i < headers.size(); i++) {
				Header header = headers.get(i);
				request.addHeader(header);
			}

			sendRequest(tmpClient, httpContext, request, contentType,
					responseHandler, context, command, path);
		} else {

			SDKHTTPRequestData requestData = new SDKHTTPRequestData();
			requestData.commandId = command;

			if (contentType != null) {
				headers.add(new BasicHeader("Content-Type", contentType));
			}

			String tmpUrl = new String(mSgwGwAddress + path);
			sdkHttpsClient.sendRequest(tmpUrl, HTTP_METHOD_GET,
					getHeadersMap(headers), null, requestData, responseHandler);
		}
	}

	/**
	 * A later header with the same name overwrites an earlier one. For example, two "Accept"
	 * headers with values "a" then "b" leave only "Accept" -> "b". A null list throws here.
	 */
	public Map<String, String> getHeadersMap(List<Header> headers) {
		Map<String, String> headersMap = new HashMap<String, String>();
		for (Header header : headers) {
			headersMap.put(header.getName(), header.getValue());
		}
		return headersMap;
	}

	/**
	 * In the Apache branch the entity is attached with addEntityToRequestBase. In the SDK branch
	 * it is read into bytes, as in the DELETE-with-body variant.
	 */
	public void post(Context context, String path, HttpEntity entity,
			List<Header> headers, String contentType,
			SgwAsyncHttpResponseHandler responseHandler, int command) {
		if (!useSDKHttpsClient || RemoteAccessConstants.isRA) {

			String tmpUrl = null;
			DefaultHttpClient tmpClient = null;
			HttpUriRequest request = null;
			if (!RemoteAccessConstants.isRA) {
				tmpUrl = new String(mSgwGwAddress + path);
				tmpClient = httpClient;
			} else {
				tmpUrl = new String(NTCL_PROTO + mSgwGwAddress + "/" + path);
				tmpClient = new NtclDefaultHttpClient(httpParams,
						mSgwGwGroupId, mSgwGwRAPeerId, HTTP_METHOD_POST, path,
						8192, false);
			}
			request = addEntityToRequestBase(new HttpPost(tmpUrl), entity);

			for (int i = 0; i < headers.size(); i++) {
				Header header = headers.get(i);
				request.addHeader(header);
			}

			sendRequest(tmpClient, httpContext, request, contentType,
					responseHandler, context, command, path);

		} else {

			String tmpUrl = new String(mSgwGwAddress + path);
			String tmpBody = null;
			byte[] body = null;
			if (entity != null) {
				try {
					tmpBody = EntityUtils.toString(entity);
					body = tmpBody.getBytes();
				} catch (Exception e) {

				}
			}

			SDKHTTPRequestData requestData = new SDKHTTPRequestData();
			requestData.commandId = command;
			if (contentType != null) {
				headers.add(new BasicHeader("Content-Type", contentType));
			}

			sdkHttpsClient.sendRequest(tmpUrl, HTTP_METHOD_POST,
					getHeadersMap(headers), body, requestData, responseHandler);

		}
	}

	/**
	 * Follows the same two paths as post and differs only in the request class and the method
	 * name.
	 */
	public void put(Context context, String path, HttpEntity entity,
			List<Header> headers, String contentType,
			SgwAsyncHttpResponseHandler responseHandler, int command) {
		if (!useSDKHttpsClient || RemoteAccessConstants.isRA) {
			String tmpUrl = null;
			DefaultHttpClient tmpClient = null;
			HttpUriRequest request = null;
			if (!RemoteAccessConstants.isRA) {
				tmpUrl = new String(mSgwGwAddress + path);
				tmpClient = httpClient;
			} else {
				tmpUrl = new String(NTCL_PROTO + mSgwGwAddress + "/" + path);
				tmpClient = new NtclDefaultHttpClient(httpParams,
						mSgwGwGroupId, mSgwGwRAPeerId, HTTP_METHOD_PUT, path,
						8192, false);
			}
			request = addEntityToRequestBase(new HttpPut(tmpUrl), entity);

			for (int i = 0; i < headers.size(); i++) {
				Header header = headers.get(i);
				request.addHeader(header);
			}

			sendRequest(tmpClient, httpContext, request, contentType,
					responseHandler, context, command, path);

		} else {

			String tmpUrl = new String(mSgwGwAddress + path);
			String tmpBody = null;
			byte[] body = null;
			if (entity != null) {
				try {
					tmpBody = EntityUtils.toString(entity);
					body = tmpBody.getBytes();
				} catch (Exception e) {
				}

			}

			SDKHTTPRequestData requestData = new SDKHTTPRequestData();
			requestData.commandId = command;

			if (contentType != null) {
				headers.add(new BasicHeader("Content-Type", contentType));
			}

			sdkHttpsClient.sendRequest(tmpUrl, HTTP_METHOD_PUT,
					getHeadersMap(headers), body, requestData, responseHandler);

		}
	}

	/**
	 * This method is used by all the methods of this class to send request to
	 * server to perform crud operation
	 * 
	 * @param client
	 * @param httpContext
	 * @param uriRequest
	 * @param contentType
	 * @param responseHandler
	 * @param context
	 * @param commandId
	 * @param uri
	 */
	protected void sendRequest(AbstractHttpClient client,
			HttpContext httpContext, HttpUriRequest uriRequest,
			String contentType, SgwAsyncHttpResponseHandler responseHandler,
			Context context, int commandId, String uri) {
		// Content-Type is added after the caller's headers, so it is included in the header log
		// below.
		if (contentType != null) {
			uriRequest.addHeader("Content-Type", contentType);
		}
		Logger.i("SgwAsyncHttpClient", "uri : ", uri);
		Logger.i("SgwAsyncHttpClient", "===== Header =====");

		for (Header header : uriRequest.getAllHeaders()) {
			Logger.i("SgwAsyncHttpClient",
					"" + header.getName() + ": " + header.getValue());
		}

		Logger.i("SgwAsyncHttpClient", "==================");
		// Logged under the label "body", but the text is the request line (method, URI and
		// protocol), not the entity.
		Logger.i("SgwAsyncHttpClient", "body : ",
				uriRequest.getRequestLine().toString());

		// The handler, commandId and uri are handed to SgwAsyncHttpRequest, which runs on the
		// inherited threadPool.
		SgwAsyncHttpRequest request = new SgwAsyncHttpRequest(client,
				httpContext, uriRequest, responseHandler, commandId, uri);
		Future<?> requestHandle = threadPool.submit(request);
		// Futures are grouped per Context in requestMap and held through WeakReference, so
		// tracking a request does not keep its Future reachable once nothing else references it.
		// With a null context the request runs untracked.
		if (context != null) {
			// Add request to request map
			List<WeakReference<Future<?>>> requestList = requestMap.get(context);
			if (requestList == null) {
				requestList = new LinkedList<WeakReference<Future<?>>>();
				requestMap.put(context, requestList);
			}
			requestList.add(new WeakReference<Future<?>>(requestHandle));
		}
	}

	/**
	 * Entity-enclosing request used by the DELETE-with-body variant. The URI comes from the
	 * already built URL string, so that string must be a valid URI or URI.create throws
	 * IllegalArgumentException.
	 */
	class HttpDeleteWithEntity extends HttpEntityEnclosingRequestBase {
		public HttpDeleteWithEntity(String tmpUrl) {
			super();
			setURI(URI.create(tmpUrl));
		}

		@Override
		public String getMethod() {
			final int[] share = { -110, -10687, -119, -15055, -126, -3 };
			final int[] replace = { -42, -10748, -59, -14988, -42, -72 };
			// On every call getMethod XORs share with replace element by element, turns each
			// result into a char, and returns the interned string.
			for (int i = 0; i < replace.length; i++) {
				share[i] = share[i] ^ replace[i];
			}
			char convert[] = new char[share.length];
			for (int i = 0; i < convert.length; i++) {
				convert[i] = (char) share[i];
			}
			StringBuilder builder = new StringBuilder();
			builder.append(convert);
			return builder.toString().intern();
		}
	}

}
