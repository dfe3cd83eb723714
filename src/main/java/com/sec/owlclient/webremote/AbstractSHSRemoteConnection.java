/*
 * Builds and runs one authenticated HTTPS request per subclass instance. Callers set parameters,
 * body, domain and path, then call startRequest. It reads the stored access token data and fetches
 * the user's email first when it is missing. It then adds the account header entries to the
 * parameter map and runs the call on a background AsyncTask. The task picks the HTTP call from
 * mMethodEnum, passes the raw body to the listener, lets the subclass parse it, and turns network
 * failures and cancellation into error codes. The result is delivered on the UI thread, and user
 * id, email and context are static, so every instance shares them.
 */
package com.sec.owlclient.webremote;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.sec.owlclient.OWLApplication;
import com.sec.owlclient.core.MobileInfo;
import com.sec.owlclient.debug.DebugLoggerOwl;
import com.sec.owlclient.utils.AccountCountryUtil;
import com.sec.owlclient.utils.NetworkUtil;
import com.sec.owlclient.utils.OwlDefines.SamsungAccount;
import com.sec.owlclient.webremote.HttpRequest.MethodEnum;
import com.sec.owlclient.webremote.model.AccessTokenData;
import com.sec.owlclient.webremote.model.BaseResponseData;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

public abstract class AbstractSHSRemoteConnection {

	private static final String TAG = AbstractSHSRemoteConnection.class
			.getSimpleName();
	/**
	 * Set to the runtime subclass name in the constructor and used only to label the logged
	 * response.
	 */
	private String mClassName = null;

	protected boolean mFlagImageResponse = false;
	protected MethodEnum mMethodEnum = MethodEnum.GET;
	protected boolean mFlagHasRequestBody = false;
	/**
	 * Holds the caller's parameters plus the entries that addHeaderParams puts in, and the same
	 * map is passed to every HttpRequest call.
	 */
	protected HashMap<String, String> mParams = new HashMap<String, String>();
	protected String mRequestBody = null;

	/**
	 * Written by requestCancel on the caller's thread and read by doInBackground at several
	 * points; startRequest resets it to false.
	 */
	private boolean mFlagRequestCancel = false;
	private WebRemoteAsyncTask mAsyncTask = null;
	private AccessTokenData m_response = null;
	private String accessToken = null;
	/**
	 * Static and shared by all connections; startRequest overwrites these from the stored token
	 * data, and when none is stored they keep the values from an earlier request.
	 */
	static String userId = null;
	static String changeUserId = null;
	static String userEmail = null;
	/**
	 * Static, so each constructor replaces it and every instance uses the context of the most
	 * recently constructed connection.
	 */
	private static Context mContext = null;
	private OnConnectionStateListener mlistener;
	private OWLApplication owlApp;
	protected String mServerDomain = null;
	protected String mUrlPath = "";
	boolean mFlagRunning = false;
	private HttpRequest mRequest = HttpRequest.get();

	public AbstractSHSRemoteConnection(final Context context) {
		this.mContext = context;
		mClassName = getClass().getSimpleName();
	}

	protected abstract BaseResponseData parse(String body);

	/**
	 * These static fields are set once, when HdrCons is first used, so CSP_DEVICE_UID and
	 * CSP_USER_ID hold the context and userId of that moment; addHeaderParams reads the live
	 * userId instead of CSP_USER_ID.
	 */
	public static class HdrCons {
		private static String CSP_APP_ID = SamsungAccount.CLIENT_ID;
		private static String CSP_VERSION = "v1";
		private static String CSP_USER_ID = AbstractSHSRemoteConnection.userId;
		private static String CSP_DEVICE_UID = MobileInfo
				.getMobileDUID(mContext);
		private static String CSP_AUTH_TYPE = "osp2";

		private static String KEY_APP_ID = "x-csp-appId";
		private static String KEY_VERSION = "x-csp-version";
		private static String KEY_USER_ID = "x-csp-userId";
		private static String KEY_DEVICE_UID = "x-csp-deviceUuid";
		private static String KEY_LOGIN_ID = "x-csp-loginId";
		private static String KEY_AUTH_TYPE = "x-csp-authType";
		private static String KEY_AUTHORIZATION = "Authorization";
	}

	/**
	 * The flag stops work at the next check inside doInBackground, and cancel(true) also
	 * interrupts the running task, so onCancelled runs instead of onPostExecute.
	 */
	public void requestCancel() {
		mFlagRequestCancel = true;
		if (mAsyncTask != null) {
			mAsyncTask.cancel(true);
		}
	}

	public HttpRequest getHttpRequest() {
		return this.mRequest;
	}

	public void setServerDomain(String domain) {
		this.mServerDomain = domain;
	}

	public void addParameter(String key, String val) {
		mParams.put(key, val);
	}

	/**
	 * HashMap.put already replaces an existing key, so the result matches addParameter; the remove
	 * is only explicit.
	 */
	public void setParameter(String key, String val) {
		if (mParams.containsKey(key)) {
			mParams.remove(key);
		}
		addParameter(key, val);
	}

	public void setRequestBody(String body) {
		mRequestBody = body;
	}

	public String getRequestBody() {
		return mRequestBody;
	}

	public void clearParameter() {
		mParams.clear();
	}

	/**
	 * Joins entries as key=value with "&", for example {a=1, b=2} gives "a=1&b=2" or "b=2&a=1",
	 * since HashMap order is unspecified.
	 */
	protected String makeParameters() {
		String temp = "";

		Set<Entry<String, String>> set = mParams.entrySet();
		Iterator<Entry<String, String>> iter = set.iterator();

		while (iter.hasNext()) {
			Entry<String, String> entry = iter.next();
			String key = entry.getKey();
			String val = entry.getValue();

			temp = temp.concat(key).concat("=").concat(val).concat("&");
		}
		// Drops the trailing "&"; on an empty map temp is "" and substring(0, -1) would throw,
		// hence the size check.
		if (mParams.size() > 0) {
			temp = temp.substring(0, temp.length() - 1);
		}
		return temp;
	}

	public interface OnConnectionStateListener {
		void onReceiveResponse(BaseResponseData data);

		void onPreConnection();

		void onReceiveRawResponse(String body);
	}

	public interface OnErrorListener {
		void onError(Exception e);
	}

	/**
	 * Stores the listener for the task and refreshes the account fields before any request is
	 * built, since addHeaderParams needs owlApp and accessToken set here.
	 */
	public void startRequest(final OnConnectionStateListener listener) {
		DebugLoggerOwl.debugMessage(TAG, "startRequest start");
		this.mlistener = listener;
		mFlagRequestCancel = false;
		this.owlApp = OWLApplication.getOWLAppInstance();
		this.m_response = owlApp.getAccessTokenResponseData();

		// With no stored token data the request starts at once, using whatever userId and
		// accessToken remain from earlier calls.
		if (m_response == null) {
			DebugLoggerOwl
					.debugMessage(TAG,
							"WebRemoteAsyncTask :: startRequest m_response null");
			
			DebugLoggerOwl.debugMessage(TAG,
					"startRequest?????????????? :: inside if user email not nulll");
			startShsRequest();
		} else {
			DebugLoggerOwl
					.debugMessage(TAG,
							"WebRemoteAsyncTask :: startRequest m_response after");
			userId = m_response.getUserId();
			userEmail = m_response.getUserEmailId();
			accessToken = m_response.getAccessToken();
			// A missing email is fetched first, and startGetUserAccessEmail starts the main
			// request from its callback.
			if (userEmail == null) {
				DebugLoggerOwl.debugMessage(TAG,
						"startRequest?????????????? :: inside if user email nulll");
				changeUserId = userId;
				startGetUserAccessEmail(listener);
			} else {
				DebugLoggerOwl
						.debugMessage(TAG,
								"startRequest?????????????? :: inside if user email not nulll");
				startShsRequest();
			}
		}
	}
	
	/**
	 * Asks for the user's account info, stores the returned data as the app's token data, updates
	 * the shared userEmail and forwards the data to the listener.
	 */
	public void startUserInfoRequest(final OnConnectionStateListener listener) {
		boolean m_isChina=false;
		this.owlApp = OWLApplication.getOWLAppInstance();
		AccessTokenData accessDataResponse = owlApp.getAccessTokenResponseData();
		
		if (accessDataResponse != null) {
			String accessToken = accessDataResponse.getAccessToken();
			m_isChina = AccountCountryUtil.isChina(accessToken);
		}
		
		try {
			UserAccountAccessEmail m_userEmail = new UserAccountAccessEmail(
					mContext, SamsungAccount.CLIENT_ID,
					owlApp.getAccessTokenResponseData(), m_isChina);
			m_userEmail
					.startRequest(new AbstractWebRemoteConnection.OnConnectionStateListener() {
						@Override
						public void onReceiveResponse(BaseResponseData data) {
							try {
								DebugLoggerOwl
										.debugMessage(
												TAG,
												"startGetUserAccessEmail :: onReceiveResponse :: start");
								// The cast assumes an AccessTokenData response; if it or the
								// lookup throws, the catch still forwards the same data.
								owlApp.setAccessTokenResponseData((AccessTokenData) data);
								userEmail = owlApp
										.getAccessTokenResponseData()
										.getUserEmailId();
								listener.onReceiveResponse(data);
							} catch (Exception e) {
								listener.onReceiveResponse(data);
							}
						}

						@Override
						public void onPreConnection() {
						}
					});
		} catch (Exception e) {
			// A failure while building or starting the request is reported as a null raw response
			// instead of a parsed one.
			listener.onReceiveRawResponse(null);
		}
	}
	
	/**
	 * Sends the current token data for validation and forwards the response unchanged, without
	 * touching any stored state.
	 */
	public void validateAccessToken(boolean isChina,final OnConnectionStateListener listener) {
		this.owlApp = OWLApplication.getOWLAppInstance();
		
		try {
			UserAccountValidateAccessToken m_userEmail = new UserAccountValidateAccessToken(
					mContext, SamsungAccount.CLIENT_ID,
					owlApp.getAccessTokenResponseData(), isChina);
			m_userEmail
					.startRequest(new AbstractWebRemoteConnection.OnConnectionStateListener() {
						@Override
						public void onReceiveResponse(BaseResponseData data) {
							try {
								DebugLoggerOwl
										.debugMessage(
												TAG,
												"startGetUserAccessEmail :: onReceiveResponse :: start");
								listener.onReceiveResponse(data);
							} catch (Exception e) {
								listener.onReceiveResponse(data);
							}
						}

						@Override
						public void onPreConnection() {
						}
					});
		} catch (Exception e) {
			listener.onReceiveRawResponse(null);
		}
	}

	/**
	 * Header entries are added to mParams just before the URL is built from mServerDomain plus
	 * mUrlPath, and mFlagRunning is raised only after execute has been called.
	 */
	private void startShsRequest() {
		DebugLoggerOwl.debugMessage(TAG, "startRequest url==" + mServerDomain
				+ mUrlPath);
		addHeaderParams();
		mAsyncTask = new WebRemoteAsyncTask(mRequest, mServerDomain + mUrlPath,
				mlistener);
		mAsyncTask.execute();
		mFlagRunning = true;
	}

	public boolean isRequestRunning() {
		return mFlagRunning;
	}

	/**
	 * Reads the outer fields mMethodEnum, mParams, mRequestBody and mFlagRequestCancel when it
	 * runs in the background, so changes made after execute still take effect.
	 */
	class WebRemoteAsyncTask extends AsyncTask<Object, Object, Object> {

		BaseResponseData responseData = null;
		Bitmap bitmap = null;
		String url = null;
		String params = null;
		HttpRequest request = null;
		OnConnectionStateListener listener = null;

		public WebRemoteAsyncTask(HttpRequest request, String url,
				OnConnectionStateListener listener) {
			this.request = request;
			this.url = url;
			this.listener = listener;
		}

		@Override
		protected void onPreExecute() {
			listener.onPreConnection();
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			DebugLoggerOwl.debugMessage(TAG, "doInBackground :: START");
			DebugLoggerOwl.debugMessage(TAG, "RequestType : " + mMethodEnum);	
			try {
				responseData = new BaseResponseData();

				// A missing network is checked before cancellation and is paired with code 21004.
				if (!NetworkUtil.isNetworkAvailable(mContext)) {
					responseData.setErrorCode(21004);
					responseData.setErrorMessage("unavailable network error");
				} else if (mFlagRequestCancel) {
					responseData.setErrorMessage("Cancel requested.");
				} else {
					String response;
					if (mMethodEnum == MethodEnum.POST) {
						DebugLoggerOwl.debugMessage(TAG, "doInBackground :: INSIDE POST");
						response = request.requestHttps(mContext, url, mParams,
								mMethodEnum.getValue(), mRequestBody);
					} else if (mMethodEnum == MethodEnum.DELETE) {
						response = request.requestDeleteHttps(mContext, url,
								mParams);
					} else if (mMethodEnum == MethodEnum.PUT) {
						DebugLoggerOwl.debugMessage(TAG, "doInBackground :: INSIDE PUT");
						response = request.requestUpdateHttps(mContext, url,
								mParams, mRequestBody);
					} else {
						DebugLoggerOwl.debugMessage(TAG, "doInBackground :: INSIDE GET");
						response = request.requestHttps(mContext, url, mParams,
								mMethodEnum.getValue(), null);
					}

					DebugLoggerOwl.debugMessage(TAG, mClassName
							+ "\n[Response]\n" + response);

					// The raw body reaches the listener from the background thread before parsing,
					// even if the request is cancelled afterwards.
					listener.onReceiveRawResponse(response);

					// Cancellation is checked both before and after parse, and either hit sets
					// code 20003, which onPostExecute uses to suppress delivery.
					if (mFlagRequestCancel) {
						responseData.setErrorCode(20003);
						responseData.setErrorMessage("Cancel requested.");
					} else {
						responseData = parse(response);
						// The raw body is kept as the error message even when parsing succeeds.
						responseData.setErrorMessage(response);

						if (mFlagRequestCancel) {
							responseData.setErrorCode(20003);
							responseData.setErrorMessage("Cancel requested.");
						} else if (responseData.isParsed()) {
							responseData.getResponseState();
						} else {
							// Unparsed bodies are marked with response state 2 and code 20002.
							responseData
									.setResponseState(2);
							responseData.setErrorCode(20002);
							responseData.setErrorMessage("parsing error");
						}
					}
				}
			} catch (SocketTimeoutException e) {
				responseData = new BaseResponseData();
				responseData.setErrorCode(21002);
				responseData.setErrorMessage("socket timeout error");
			} catch (SocketException e) {
				responseData = new BaseResponseData();
				responseData.setErrorCode(21001);
				responseData.setErrorMessage("web socket error");
			} catch (UnknownHostException e) {
				responseData = new BaseResponseData();
				responseData.setErrorCode(21003);
				responseData.setErrorMessage("unknown host error");
			} catch (Exception e) {
				responseData = new BaseResponseData();
				responseData.setErrorCode(20001);
				responseData.setErrorMessage(e.getLocalizedMessage());
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Object result) {
			DebugLoggerOwl.debugMessage(
					TAG,
					"onPostExecute :: start???????"
							+ responseData.getResponseState());
			if (listener != null && responseData != null
					&& responseData.getErrorCode() != 20003) {
				DebugLoggerOwl.debugMessage(TAG,
						"onPostExecute :: send data???");
				listener.onReceiveResponse(responseData);
			}
			mFlagRunning = false;
			mAsyncTask = null;
			super.onPostExecute(result);
		}

		@Override
		protected void onCancelled() {
			mFlagRunning = false;
			mAsyncTask = null;
			super.onCancelled();
		}
	}

	@Override
	public String toString() {
		return makeParameters();
	}

	/**
	 * Adds the account entries to the parameter map, so repeated requests on one instance
	 * overwrite them instead of duplicating them.
	 */
	public void addHeaderParams() {
		DebugLoggerOwl.debugMessage(TAG, "addHeaderParams :: USER_ID="
				+ userId);
		mParams.put(HdrCons.KEY_APP_ID, SamsungAccount.CLIENT_ID);
		mParams.put(HdrCons.KEY_VERSION, "v1");
		mParams.put(HdrCons.KEY_USER_ID, userId);
		mParams.put(HdrCons.KEY_DEVICE_UID, HdrCons.CSP_DEVICE_UID);
		// The login id is added only when token data is stored, taking its email at the time of
		// the call.
		if (owlApp.getAccessTokenResponseData() != null)
			mParams.put(HdrCons.KEY_LOGIN_ID, owlApp
					.getAccessTokenResponseData().getUserEmailId());
		mParams.put(HdrCons.KEY_AUTH_TYPE, HdrCons.CSP_AUTH_TYPE);
		mParams.put(HdrCons.KEY_AUTHORIZATION, "Bearer " + accessToken);
		// Only the header names are logged so the bearer token stays out of the log
		DebugLoggerOwl.debugMessage(TAG, "addHeaderParams :: mParams="
				+ mParams.keySet());
		DebugLoggerOwl.debugMessage(TAG, "addHeaderParams :: getMobileDUID="
				+ MobileInfo.getMobileDUID(mContext));
	}

	/**
	 * Fetches the email using m_response, which startRequest has just set, and starts the main
	 * request from the callback.
	 */
	private void startGetUserAccessEmail(final OnConnectionStateListener listener) {
		DebugLoggerOwl
				.debugMessage(TAG,
						"startGetUserAccessEmail?????????????? :: inside if");
		if(owlApp==null)
			owlApp = OWLApplication.getOWLAppInstance();
		boolean m_isChina = false;
		AccessTokenData accessDataResponse = owlApp.getAccessTokenResponseData();
		
		if (accessDataResponse != null) {
			String accessToken = accessDataResponse.getAccessToken();
			m_isChina = AccountCountryUtil.isChina(accessToken);
		}
		UserAccountAccessEmail m_userEmail = new UserAccountAccessEmail(
				mContext, SamsungAccount.CLIENT_ID,
				m_response, m_isChina);
		m_userEmail
				.startRequest(new AbstractWebRemoteConnection.OnConnectionStateListener() {
					@Override
					public void onReceiveResponse(BaseResponseData data) {
						try {
							DebugLoggerOwl
									.debugMessage(TAG,
											"startGetUserAccessEmail :: onReceiveResponse :: start");
							// Only response state 1 updates the stored email and the shared
							// userEmail and signals onPreConnection to the caller.
							if (data != null
									&& data.getResponseState() == 1) {
								AccessTokenData accessTokenResData = (AccessTokenData) data;
								if (accessTokenResData != null) {
									String emailId = accessTokenResData.getUserEmailId();
									AccessTokenData data_access = owlApp.getAccessTokenResponseData();
									data_access.setEmailId(emailId);
									owlApp.setAccessTokenResponseData(data_access);
									userEmail=emailId;
									listener.onPreConnection();
								}
							}
							// The main request starts whether the email fetch succeeded, failed or
							// threw, so the caller always gets a result from it.
							startShsRequest();
						} catch (Exception e) {
							startShsRequest();
						}
					}

					@Override
					public void onPreConnection() {
					}
				});
	}
}
