/*
 * Stand-in for the native SHP HTTP client (com.sec.shp.sdk.http.client.HttpClient over libshp/shphttpsconnector): a
 * Robolectric shadow (listed in robolectric.properties) that sends each request with java.net on a worker thread and
 * answers the listener as IHttpClientResponseListener says: onResponseReceived(ClientSession whose response holds the
 * status, command id of the SDKHTTPRequestData, response headers, body, false), or onErrorReceived(SHPErrorCode,
 * command id, uri) when no answer came. Plain HTTP only; the SSL configuration is accepted and not used. Only
 * loopback addresses are reached: any other host gets onErrorReceived, so no run sends traffic off this machine.
 */
package stubs.shp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import Sec.Shp.SHPErrorCode;
import Sec.Shp.Connector.HeadersList;
import Sec.Shp.Connector.Client.ClientSession;

import com.sec.shp.sdk.http.client.HttpClient;
import com.sec.shp.sdk.http.client.IHttpClientResponseListener;
import com.sec.smarthome.framework.asynchttp.SDKHTTPRequestData;

@Implements(HttpClient.class)
public class ShadowShpHttpClient {

	private static final int REQUEST_FAILED = -1;

	@Implementation
	protected long createClient(boolean isUsingHost) {
		return ShpMessages.register(this);
	}

	@Implementation
	protected boolean initialize(long client) {
		return true;
	}

	@Implementation
	protected void destroyClient(long client) {
		ShpMessages.release(client);
	}

	@Implementation
	protected long getSSLConfiguration(long client) {
		return 0;
	}

	@Implementation
	protected boolean sendRequest(long client, final String resourcePath, final String method,
			final Object[] requestHeaders, final byte[] payload, Object userData,
			final IHttpClientResponseListener listener) {
		final int commandId = ((SDKHTTPRequestData) userData).commandId;
		Thread worker = new Thread(() -> exchange(resourcePath, method, requestHeaders, payload, commandId, listener),
				"shp-http-client");
		worker.setDaemon(true);
		worker.start();
		return true;
	}

	private static void exchange(String uri, String method, Object[] requestHeaders, byte[] payload, int commandId,
			IHttpClientResponseListener listener) {
		ShpMessages.Exchange exchange = new ShpMessages.Exchange(method, uri);
		long handle = ShpMessages.register(exchange);
		byte[] body;
		try {
			URL url = new URL(uri);
			if (!InetAddress.getByName(url.getHost()).isLoopbackAddress()) {
				throw new IOException("not a loopback address: " + uri);
			}
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(30000);
			connection.setRequestMethod(method);
			if (requestHeaders != null) {
				for (Object header : requestHeaders) {
					Map.Entry<?, ?> entry = (Map.Entry<?, ?>) header;
					connection.setRequestProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
				}
			}
			if (payload != null) {
				connection.setDoOutput(true);
				try (OutputStream out = connection.getOutputStream()) {
					out.write(payload);
				}
			}
			exchange.status = connection.getResponseCode();
			for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
				if (header.getKey() != null) {
					exchange.responseHeaders.put(header.getKey(), header.getValue().get(0));
				}
			}
			InputStream in = exchange.status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			body = in == null ? new byte[0] : readAll(in);
		} catch (IOException e) {
			ShpMessages.release(handle);
			listener.onErrorReceived(new SHPErrorCode(REQUEST_FAILED), commandId, uri);
			return;
		}
		try {
			listener.onResponseReceived(new ClientSession(handle), commandId,
					new HeadersList(exchange.responseHeadersHandle), body, false);
		} finally {
			ShpMessages.release(handle);
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		try (InputStream stream = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = stream.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		}
	}
}
