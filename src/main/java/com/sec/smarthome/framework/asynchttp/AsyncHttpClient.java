/*
 * Builds one Apache HTTP client with a thread-safe connection manager, one shared HTTP context and
 * a cached thread pool, and keeps a map from Android Context to weak references of request
 * Futures. Subclasses build a request with the two helpers, one adding a query string and one
 * attaching a body, then run it on the pool with the shared client and context. The map's keys are
 * weak, so a Context's entry disappears once that Context is garbage-collected.
 */
package com.sec.smarthome.framework.asynchttp;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import org.apache.http.HttpEntity;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.SyncBasicHttpContext;

/**
 * Asynchronous HTTP client: requests run on a shared thread pool through one thread-safe Apache
 * client, and each request's Future is remembered per Context. Subclasses build and submit the
 * requests.
 */
public class AsyncHttpClient {
	/**
	 * Caps both the connections per route and the total at 10, so a request beyond that waits for
	 * a free pooled connection, up to the connection manager timeout.
	 */
	private static final int DEFAULT_MAX_CONNECTIONS = 10;
	/**
	 * 10,000 ms, used as the wait for a pooled connection, the connect timeout and the per-read
	 * socket timeout.
	 */
	private static final int DEFAULT_SOCKET_TIMEOUT = 10 * 1000;
	private static final int DEFAULT_SOCKET_BUFFER_SIZE = 8192;

	protected final DefaultHttpClient httpClient;
	protected final HttpParams httpParams;
	protected final HttpContext httpContext;
	protected ThreadPoolExecutor threadPool;
	/**
	 * Futures are held weakly so a finished request can be collected while its Context lives on; a
	 * cleared reference reads as null.
	 */
	protected final Map<Context, List<WeakReference<Future<?>>>> requestMap;

	public AsyncHttpClient() {
		httpParams = new BasicHttpParams();

		ConnManagerParams.setTimeout(httpParams, DEFAULT_SOCKET_TIMEOUT);
		ConnManagerParams.setMaxConnectionsPerRoute(httpParams, new ConnPerRouteBean(DEFAULT_MAX_CONNECTIONS));
		ConnManagerParams.setMaxTotalConnections(httpParams, DEFAULT_MAX_CONNECTIONS);

		HttpConnectionParams.setSoTimeout(httpParams, DEFAULT_SOCKET_TIMEOUT);
		HttpConnectionParams.setConnectionTimeout(httpParams, DEFAULT_SOCKET_TIMEOUT);
		// Disables Nagle's algorithm so small requests are sent at once rather than batched.
		HttpConnectionParams.setTcpNoDelay(httpParams, true);
		HttpConnectionParams.setSocketBufferSize(httpParams, DEFAULT_SOCKET_BUFFER_SIZE);

		HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);

		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		// The thread-safe manager lets every pool thread share the single httpClient below.
		ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(httpParams, schemeRegistry);

		// The synchronized wrapper guards attribute access, since all request threads use this one
		// context.
		httpContext = new SyncBasicHttpContext(new BasicHttpContext());
		httpClient = new DefaultHttpClient(cm, httpParams);

		// The cast holds because newCachedThreadPool returns a ThreadPoolExecutor; it creates
		// threads on demand with no upper bound and reuses idle ones.
		threadPool = (ThreadPoolExecutor) Executors.newCachedThreadPool();
		requestMap = new WeakHashMap<Context, List<WeakReference<Future<?>>>>();
	}

	/**
	 * Appends the parameters as a query string; with null parameters the url is returned as it is.
	 */
	protected String getUrlWithQueryString(String url, List<NameValuePair> params) {
		if (params != null) {
			url += "?" + URLEncodedUtils.format(params, "UTF-8");
		}
		return url;
	}

	/**
	 * A null entity leaves the request without a body.
	 */
	protected HttpEntityEnclosingRequestBase addEntityToRequestBase(HttpEntityEnclosingRequestBase requestBase, HttpEntity entity) {
		if (entity != null) {
			requestBase.setEntity(entity);
		}
		return requestBase;
	}
}
