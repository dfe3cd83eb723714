/*
 * Sends HTTPS requests through HttpsURLConnection and returns either a short status or the
 * response text. The GET and POST helpers delegate to requestHttps, which returns the body cut to
 * start at its first '<'. The DELETE and PUT helpers delegate to requestHttpsHandler, which
 * returns only a status from the response code. requestGcmHttps returns the body, or the status
 * when the body is empty. Each worker rejects non-https URLs and calls trustAllHosts before
 * opening the connection, so the connection is created with a process-wide default socket factory
 * whose server check uses a keystore read from the app assets; params become request headers and a
 * non-null payload is written as UTF-8.
 */
package com.sec.owlclient.webremote;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.sec.owlclient.debug.DebugLoggerOwl;
import com.sec.owlclient.utils.OwlDefines;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map.Entry;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Sends HTTPS requests
 */
public class HttpRequest {

	/**
	 * HTTP verb names whose value matches the constant name; the request methods here take the
	 * verb as a plain String, so a caller passes getValue() to them.
	 */
	public enum MethodEnum {
		POST("POST"), GET("GET"), PUT("PUT"), DELETE("DELETE");

		private String value;

		/**
		 * constructor
		 * 
		 * @param value
		 */
		MethodEnum(String value) {
			this.value = value;
		}

		/**
		 * Get String value
		 * 
		 * @return String value
		 */
		public String getValue() {
			return value;
		}
	}

	public interface OnProgressListener {
		public void onProgressListener(int length);
	}

	/**
	 * Constant
	 */
	public static final String TAG = "HttpRequest";
	public static final int BUFFER_SIZE = 8192;
	/**
	 * Connect timeout in milliseconds (30 s), applied by every worker before the request is sent.
	 */
	public static final int CONNECT_TIME_OUT = 30000;
	/**
	 * Read timeout in milliseconds (60 s); a slow reply surfaces as SocketTimeoutException from
	 * getResponseCode or readLine.
	 */
	public static final int READ_TIME_OUT = 60000;
	private static HttpRequest sInstance = null;
	private byte[] mBuffer = new byte[BUFFER_SIZE];
	private static boolean sIsHostnameVerifierEnabled = true;

	private HostnameVerifier nothingVeryfier = new HostnameVerifier() {

		@Override
		public boolean verify(String arg0, SSLSession arg1) {
			// trust
			return true;
		}
	};
	private String mLastResponseXml = null;
	private OnProgressListener mOnProgressListener = null;

	/**
	 * ! Get Singleton instance
	 * 
	 * @return HttpRequest singleton
	 */
	public static HttpRequest get() {

		// Created on the first call; every later call returns that same instance.
		if (null == sInstance) {
			sInstance = new HttpRequest();
		}

		return sInstance;
	}

	/**
	 * ! Enable HostVerifier
	 * 
	 * @param isEnable
	 */
	public static void setEnableHostnameVerifier(boolean isEnable) {
		sIsHostnameVerifierEnabled = isEnable;
	}

	/**
	 * Sends a GET request over HTTPS
	 * 
	 * @param context
	 * @param requestUrl
	 * @param params
	 *            request headers
	 * @return
	 * @throws SocketTimeoutException
	 * @throws SocketException
	 * @throws UnknownHostException
	 */
	public String requestGetHttps(Context context, String requestUrl,
			HashMap<String, String> params) throws SocketTimeoutException,
			SocketException, UnknownHostException {
		// No payload is passed, so output mode stays off; the result is the body from its first
		// '<', or null when reading fails.
		return requestHttps(context, requestUrl, params, "GET", null);
	}

	/**
	 * The payload goes out as the UTF-8 request body and the reply comes back through
	 * requestHttps, trimmed to its first '<'.
	 */
	public String requestPostHttps(Context context, String requestUrl,
			HashMap<String, String> params, String payload)
			throws SocketTimeoutException, SocketException,
			UnknownHostException {
		return requestHttps(context, requestUrl, params, "POST", payload);
	}

	/**
	 * Goes through requestHttpsHandler, so the caller learns only whether the code was 200 and
	 * never sees the body.
	 */
	public String requestDeleteHttps(Context context, String requestUrl,
			HashMap<String, String> params) throws SocketTimeoutException,
			SocketException, UnknownHostException {
		return requestHttpsHandler(context, requestUrl, params, "DELETE", null);
	}

	public String requestUpdateHttps(Context context, String requestUrl,
			HashMap<String, String> params, String payload)
			throws SocketTimeoutException, SocketException,
			UnknownHostException {
		// An update is sent as PUT with the payload as body; the result is the same
		// "ok"/"fail"/null status as for DELETE.
		return requestHttpsHandler(context, requestUrl, params, "PUT", payload);
	}

	// Returns "ok" for HTTP 200, "fail" for other codes, null on error
	public String requestHttpsHandler(Context context, String requestUrl,
			HashMap<String, String> params, String methodEnum, String payload)
			throws SocketTimeoutException, SocketException,
			UnknownHostException {
		String ret = null;
		StringBuilder sb = new StringBuilder();

		URL url = null;

		try {
			url = new URL(requestUrl);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		if (!url.getProtocol().toLowerCase(Locale.ENGLISH).equals("https")) {
			throw new UnknownHostException();
		}

		// Must run before openConnection, because HttpsURLConnection takes the default socket
		// factory when the connection object is created.
		trustAllHosts(context);

		HttpURLConnection conn = null;

		try {
			// Only this worker replaces the hostname verifier, here with Apache's
			// browser-compatible one; the other workers keep the connection's default.
			conn = (HttpsURLConnection) url.openConnection();
			((HttpsURLConnection) conn)
					.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

		} catch (Exception e) {
			DebugLoggerOwl.debugMessage(TAG, e.getMessage());
		}

		// conn is null only when opening or the cast failed; nothing is sent and the method
		// returns null.
		if (null != conn) {
			conn.setConnectTimeout(CONNECT_TIME_OUT);
			conn.setReadTimeout(READ_TIME_OUT);
			conn.setUseCaches(false);
			// Output mode is enabled only when there is a body, since getOutputStream needs it.
			if (null != payload) {
				conn.setDoOutput(true);
			}

			try {
				// A ProtocolException is only logged, leaving the connection's default method,
				// GET.
				conn.setRequestMethod(methodEnum);
			} catch (ProtocolException e) {
				DebugLoggerOwl.debugMessage(TAG, e.getMessage());
			}

			// Headers must be added before getOutputStream or getResponseCode connects, after
			// which the connection no longer accepts changes.
			if (null != params) {
				Iterator<Entry<String, String>> it = params.entrySet()
						.iterator();
				while (it.hasNext()) {
					Entry<String, String> entry = it.next();
					String key = entry.getKey();
					String val = entry.getValue();
					conn.addRequestProperty(key, val);

				}
			}

			if (payload != null) {
				DebugLoggerOwl.debugMessage(TAG,
						"requestHttpsHandler :: requestBody==" + payload);
				DataOutputStream wr = null;
				try {
					// Opening the output stream connects; a write failure is only logged and the
					// code below still asks for the response code.
					wr = new DataOutputStream(conn.getOutputStream());
					wr.write(payload.getBytes("UTF-8"));
					DebugLoggerOwl.debugMessage(TAG,
							"requestHttpsHandler :: after written ??requestBody==");
				} catch (IOException e) {
					DebugLoggerOwl.debugMessage(TAG,
							"requestHttpsHandler :: exception requestBody==");
					e.printStackTrace();
				} finally {
					if (wr != null) {
						try {
							wr.flush();
							wr.close();
						} catch (IOException e) {
						}
					}
				}
			}

			try {
				// Only exactly 200 gives "ok"; a 201 or 204 gives "fail". Any exception here,
				// timeouts included, is logged and leaves ret null instead of propagating.
				int responseCode = conn.getResponseCode();
				DebugLoggerOwl.debugMessage(TAG,
						"requestHttpsHandler :: response code==" + responseCode);
				if (responseCode == 200) {
					ret = "ok";
				} else {
					ret = "fail";
				}

			} catch (Exception e) {
				DebugLoggerOwl.debugMessage(TAG, e.getMessage());
			} finally {
				if (null != conn) {
					// Runs on both success and failure so the connection is released.
					conn.disconnect();
				}
			}
		}

		return ret;
	}

	/**
	 * ! Request over HTTPS, params are sent as request headers
	 * 
	 * @param context
	 * @param requestUrl
	 * @param params
	 * @param methodEnum
	 * @param payload
	 * @return response body starting at the first '<', or null on error
	 * @throws SocketTimeoutException
	 * @throws SocketException
	 * @throws UnknownHostException
	 */
	public String requestHttps(Context context, String requestUrl,
			HashMap<String, String> params, String methodEnum, String payload)
			throws SocketTimeoutException, SocketException,
			UnknownHostException {
		String ret = null;
		StringBuilder sb = new StringBuilder();

		URL url = null;

		try {
			url = new URL(requestUrl);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		if (!url.getProtocol().toLowerCase(Locale.ENGLISH).equals("https")) {
			throw new UnknownHostException();
		}

		trustAllHosts(context);

		HttpURLConnection conn = null;

		try {
			conn = (HttpsURLConnection) url.openConnection();
		} catch (Exception e) {
			DebugLoggerOwl.debugMessage(TAG, e.getMessage());
		}

		if (null != conn) {
			// Timeout setup is guarded separately so a failure there is only logged and the
			// request still proceeds.
			try {
				conn.setConnectTimeout(CONNECT_TIME_OUT);
				conn.setReadTimeout(READ_TIME_OUT);
				conn.setUseCaches(false);
			} catch (Exception e) {
				DebugLoggerOwl.debugMessage(TAG, "UrlConnection set exception");
			}
			if (null != payload) {
				conn.setDoOutput(true);
			}

			try {
				conn.setRequestMethod(methodEnum);
			} catch (ProtocolException e) {
				DebugLoggerOwl.debugMessage(TAG, e.getMessage());
			}

			if (null != params) {
				Iterator<Entry<String, String>> it = params.entrySet()
						.iterator();
				while (it.hasNext()) {
					Entry<String, String> entry = it.next();
					String key = entry.getKey();
					String val = entry.getValue();
					conn.addRequestProperty(key, val);
				}
			}

			if (payload != null) {

				DataOutputStream wr = null;
				try {
					wr = new DataOutputStream(conn.getOutputStream());
					wr.write(payload.getBytes("UTF-8"));
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (wr != null) {
						try {
							wr.flush();
							wr.close();
						} catch (IOException e) {
						}
					}
				}
			}

			try {
				int responseCode = 0;
				try {
					// If the first read of the code throws, it is read once more; a second failure
					// leaves this inner block and is handled by the outer catches.
					responseCode = conn.getResponseCode();
				} catch (Exception e) {
					e.printStackTrace();
					responseCode = conn.getResponseCode();
				}

				BufferedReader br;
				// A 200 reply is read from the input stream and any other code from the error
				// stream, so error bodies come back the same way as success bodies.
				if (responseCode == 200) {
					br = new BufferedReader(new InputStreamReader(
							conn.getInputStream(), "UTF-8"));
				} else {
					br = new BufferedReader(new InputStreamReader(
							conn.getErrorStream(), "UTF-8"));
				}
				DebugLoggerOwl.debugMessage(TAG, "Response : " + responseCode);
				// Lines are rejoined with '\n', so each one, the last included, ends in '\n': a
				// body "a\r\nb" becomes "a\nb\n".
				for (String str; (str = br.readLine()) != null;) {
					sb.append(str + '\n');
				}

				if (null != br) {
					br.close();
				}

				// Text before the first '<' is dropped so the result starts at the XML markup.
				ret = convertCorrectXml(sb.toString());
			} catch (SocketTimeoutException e) {
				DebugLoggerOwl.debugMessage(TAG, e.getMessage());
				throw e;
			} catch (SocketException e) {
				DebugLoggerOwl.debugMessage(TAG, e.getMessage());
				throw e;
			} catch (UnknownHostException e) {
				DebugLoggerOwl.debugMessage(TAG, e.getMessage());
				throw e;
			} catch (Exception e) {
				DebugLoggerOwl.debugMessage(TAG, e.getMessage());
				e.printStackTrace();
			} finally {
				if (null != conn) {
					conn.disconnect();
				}
			}

		}

		return ret;
	}

	/**
	 * Same request flow as requestHttps, but the body is kept as read, without trimming, and a
	 * status string stands in when no body was read.
	 */
	public String requestGcmHttps(Context context, String requestUrl,
			HashMap<String, String> params, String methodEnum, String payload)
			throws SocketTimeoutException, SocketException,
			UnknownHostException {
		String ret = null;
		String status = null;
		StringBuilder sb = new StringBuilder();

		URL url = null;

		try {
			url = new URL(requestUrl);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		if (!url.getProtocol().toLowerCase(Locale.ENGLISH).equals("https")) {
			throw new UnknownHostException();
		}

		trustAllHosts(context);

		HttpURLConnection conn = null;

		try {
			conn = (HttpsURLConnection) url.openConnection();
		} catch (Exception e) {
			DebugLoggerOwl.debugMessage(TAG, e.getMessage());
		}

		if (null != conn) {
			conn.setConnectTimeout(CONNECT_TIME_OUT);
			conn.setReadTimeout(READ_TIME_OUT);
			conn.setUseCaches(false);
			if (null != payload) {
				conn.setDoOutput(true);
			}

			try {
				conn.setRequestMethod(methodEnum);
			} catch (ProtocolException e) {
				DebugLoggerOwl.debugMessage(TAG, e.getMessage());
			}

			if (null != params) {
				Iterator<Entry<String, String>> it = params.entrySet()
						.iterator();
				while (it.hasNext()) {
					Entry<String, String> entry = it.next();
					String key = entry.getKey();
					String val = entry.getValue();
					conn.addRequestProperty(key, val);
				}
			}

			if (payload != null) {

				DataOutputStream wr = null;
				try {
					wr = new DataOutputStream(conn.getOutputStream());
					wr.write(payload.getBytes("UTF-8"));
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (wr != null) {
						try {
							wr.flush();
							wr.close();
						} catch (IOException e) {
						}
					}
				}
			}

			try {
				int responseCode = conn.getResponseCode();
				DebugLoggerOwl.debugMessage(TAG,
						"requestHttps :: response code==" + responseCode);
				BufferedReader br = null;

				if (responseCode == 200) {
					// status records the outcome before reading, so it survives if reading the
					// body fails below.
					status = "ok";
					br = new BufferedReader(new InputStreamReader(
							conn.getInputStream(), "UTF-8"));
				} else {
					status = "fail";
					br = new BufferedReader(new InputStreamReader(
							conn.getErrorStream(), "UTF-8"));
				}

				for (String str; (str = br.readLine()) != null;) {
					sb.append(str + '\n');
				}
				if (null != br) {
					br.close();
				}
				// The body is kept as read, with no cut at '<'.
				ret = sb.toString();
			} catch (SocketTimeoutException e) {
				DebugLoggerOwl.debugMessage(TAG, e.getMessage());
				throw e;
			} catch (SocketException e) {
				DebugLoggerOwl.debugMessage(TAG, e.getMessage());
				throw e;
			} catch (UnknownHostException e) {
				DebugLoggerOwl.debugMessage(TAG, e.getMessage());
				throw e;
			} catch (Exception e) {
				DebugLoggerOwl.debugMessage(TAG, e.getMessage());
				e.printStackTrace();
			} finally {
				if (null != conn) {
					conn.disconnect();
				}

			}

		}

		// A non-empty response body is returned; otherwise the "ok"/"fail" status
		if (null == ret || ret.equalsIgnoreCase("")) {
			DebugLoggerOwl.debugMessage(TAG, "requestHttps :: inside if");
		} else {
			DebugLoggerOwl.debugMessage(TAG, "requestHttps :: inside else ");
			DebugLoggerOwl.debugMessage(TAG, "requestHttps :: result=" + ret);
			DebugLoggerOwl.debugMessage(TAG, "requestHttps :: status=" + status);
			// Example: a 404 with an empty error body returns "fail", while a 200 with body "{}"
			// returns "{}\n". If reading failed after the code was known, the status alone is
			// returned; if the code itself could not be read, status is null too.
			status = ret;
		}

		return status;
	}

	/**
	 * ! Installs a default socket factory that checks server certificates
	 * against the bundled keystore
	 * 
	 * @param context
	 */
	private void trustAllHosts(final Context context) {

		// Trust manager that validates server chains against the bundled keystore
		TrustManager[] trustAllCerts = new TrustManager[] { new X509TrustManager() {
			// Reports no issuers; the server check below does not use this list.
			public java.security.cert.X509Certificate[] getAcceptedIssuers() {
				return new java.security.cert.X509Certificate[] {};
			}

			public void checkClientTrusted(
					X509Certificate[] chain, String authType)
					throws CertificateException {
			// Nothing to do
			}

			// Runs on every handshake: the keystore is reopened from the assets and a new
			// TrustManagerFactory is built each time, then the chain is checked by the factory's
			// first trust manager.
			public void checkServerTrusted(
					X509Certificate[] chain, String authType)
					throws CertificateException {
				Log.i("TAG", "KKK");
				javax.net.ssl.TrustManagerFactory tmf = null;
				KeyStore ks = null;
				try {

					InputStream inStream = null;
					// The asset at OwlDefines.CERT_PATH must be a BKS keystore that opens with
					// OwlDefines.CERT_PASS.
					ks = KeyStore.getInstance("BKS");

					BufferedInputStream bis = new BufferedInputStream(context
							.getAssets().open(OwlDefines.CERT_PATH,
									AssetManager.ACCESS_BUFFER));
					inStream = bis;

					// A CertificateException from load is not caught and fails the handshake
					// directly; the exceptions caught below leave tmf null.
					ks.load(inStream, OwlDefines.CERT_PASS.toCharArray());
					tmf = javax.net.ssl.TrustManagerFactory
							.getInstance(javax.net.ssl.TrustManagerFactory
									.getDefaultAlgorithm());

					tmf.init(ks);

				} catch (KeyStoreException e) {
					e.printStackTrace();
				} catch (NoSuchAlgorithmException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				// With no factory the chain is rejected, so a missing or unreadable keystore
				// blocks every connection made through this socket factory.
				if (null != tmf) {
					X509TrustManager defaultTM =
							(X509TrustManager) tmf.getTrustManagers()[0];
					defaultTM.checkServerTrusted(chain, authType);
				} else {
					throw new CertificateException();
				}
			}
		} };

		// Install the keystore-backed trust manager
		try {
			// The factory becomes the default for every HttpsURLConnection the process creates
			// afterwards, not just these requests, and it is rebuilt on each request; a failure is
			// only printed and the earlier default stays.
			SSLContext sc = SSLContext.getInstance("TLS");
			sc.init(null, trustAllCerts, new java.security.SecureRandom());
			javax.net.ssl.SSLSocketFactory sslSocketFactory = sc.getSocketFactory();
			HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * ! Correct Xml
	 * 
	 * @param responseString
	 * @return
	 */
	private String convertCorrectXml(String responseString) {
		String ret = responseString;

		int startIndex = 0;

		// With no '<' the text is returned unchanged, so an empty body stays empty; for "\n<r/>\n"
		// startIndex is 1 and the result is "<r/>\n".
		if (ret.contains("<")) {
			startIndex = ret.indexOf("<");
			ret = ret.substring(startIndex, ret.length());
		}

		return ret;
	}

	/**
	 * ! get last response Xml
	 * 
	 * @return
	 */
	public String getLastResponseXml() {
		return mLastResponseXml;
	}

	/**
	 * ! Set OnProgressListener
	 * 
	 * @param onProgressListener
	 */
	public void setOnProgressListener(OnProgressListener onProgressListener) {
		// Replaces any earlier listener; passing null clears it.
		mOnProgressListener = onProgressListener;
	}
}
