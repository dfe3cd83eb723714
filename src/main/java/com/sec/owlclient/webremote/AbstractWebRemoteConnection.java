/*
 * Runs one HTTP request per startRequest call on an AsyncTask and hands the outcome to a listener
 * as a BaseResponseData. Subclasses set the method, domain, path, query parameters and optional
 * body through shared fields, and supply parse to turn the response text into a response object.
 * The background step checks the network and the cancel flag, sends the request through
 * HttpRequest.requestHttps, parses the text and maps some error codes to message keys. Exceptions
 * become network or unknown error codes. onPostExecute then delivers the result on the UI thread
 * unless it carries the cancel code, and clears the running state.
 */
package com.sec.owlclient.webremote;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.sec.owlclient.debug.DebugLoggerOwl;
import com.sec.owlclient.utils.NetworkUtil;
import com.sec.owlclient.webremote.model.BaseResponseData;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractWebRemoteConnection {

	private static final String TAG = AbstractWebRemoteConnection.class.getSimpleName();
	private String mClassName = null;
	
	protected HttpRequest.MethodEnum mMethodEnum = HttpRequest.MethodEnum.GET;
	protected boolean mFlagHasRequestBody = false;
	protected HashMap<String, String> mParams = new HashMap<String, String>();
	protected String mRequestBody = null;
	/**
	 * Set by requestCancel and cleared by startRequest; doInBackground checks it before sending
	 * and twice after, so a cancel seen at any of those points yields ERROR_REQUEST_CANCEL, which
	 * onPostExecute withholds from the listener.
	 */
	private boolean mFlagRequestCancel = false;
	private WebRemoteAsyncTask mAsyncTask = null;
	protected String mServerDomain = null;
	protected String mUrlPath = "";
	
	/**
	 * True from startRequest until onPostExecute or requestCancel resets it.
	 */
	boolean mFlagRunning = false;
	/**
	 * This one HttpRequest instance is handed to every task that startRequest creates.
	 */
	private HttpRequest mRequest = HttpRequest.get();
	private Context mContext = null;
	
	public AbstractWebRemoteConnection(Context context) {
		mContext = context;
		mClassName = this.getClass().getSimpleName();
		DebugLoggerOwl.debugMessage(TAG, "constractor??? :: mContext==" + mContext);
	}
	
	/**
	 * cancel(true) also interrupts the background thread; a cancelled AsyncTask runs onCancelled
	 * instead of onPostExecute, so the listener gets no response. With no task started, only the
	 * flag is set, and the next startRequest clears it.
	 */
	public void requestCancel() {
		mFlagRequestCancel = true;
		if (mAsyncTask != null) {
			mAsyncTask.cancel(true);
			mFlagRunning = false;
		}
	}
	
	public HttpRequest getHttpRequest() {
		
		return mRequest;
	}

	public void setServerDomain(String domain) {
		mServerDomain = domain;
	}
	
	public void addParameter(String param, String value) {
		mParams.put(param, value);
	}

	/**
	 * Leaves exactly one value per key, the same result addParameter gives, since HashMap.put
	 * replaces an existing key.
	 */
	public void setParameter(String param, String value) {
		if ( mParams.containsKey(param) ) {
			mParams.remove(param);
		}
		addParameter(param, value);
	}

	public void setRequestBody(String body){
		mRequestBody = body;
	}
	
	public String getRequestBody() {
		return mRequestBody;
	}
	
	public void clearParameter() {
		mParams.clear();
	}
	
	/**
	 * Joins entries as key=value pairs separated by "&", in HashMap iteration order; for {a=1,
	 * b=2} the result is "a=1&b=2" in some order, and an empty map gives "".
	 */
	protected String makeParameters() {
		String temp = "";
		String key = "";
		String value = "";
		for ( Map.Entry<String, String> e : mParams.entrySet()) {
			key = e.getKey();
			value = e.getValue();
			temp = temp.concat(key).concat("=").concat(value).concat("&");
		}
		
		if ( mParams.size() > 0 ) {
			// Drops the trailing "&" left by the loop; the size check keeps substring off the
			// empty string.
			temp = temp.substring(0, temp.length() - 1);
		}
		return temp;
	}
	
	/**
	 * Runs on the background thread with the raw response text; a null return makes the following
	 * setXml call throw, which the catch-all turns into ERROR_UNKNOWN.
	 */
	protected abstract BaseResponseData parse(String xml);
	
	/**
	 * A new task is built on each call because an AsyncTask can execute only once; the URL is
	 * fixed now from domain plus path, and the listener must be non-null since onPreExecute calls
	 * it unchecked.
	 */
	public synchronized void startRequest(OnConnectionStateListener listener) {
		mFlagRequestCancel = false;
		mAsyncTask = new WebRemoteAsyncTask(mRequest, mServerDomain + mUrlPath, listener);
		mAsyncTask.execute();
		mFlagRunning = true;
	}
	
	public boolean isRequestRunning() {
		return mFlagRunning;
	}
	
	public String toString() {
		return makeParameters();
	}
	
	/**
	 * Reads the outer fields mContext, mParams, mMethodEnum and mRequestBody when it runs, not
	 * when it is created, so changing them during a request can affect it.
	 */
	class WebRemoteAsyncTask extends AsyncTask<Object, Object, Object> {
		BaseResponseData responseData = null;
		Bitmap bitmap = null;
		String url = null;
		String params = null;
		HttpRequest request = null;
		OnConnectionStateListener listener = null;
		
		public WebRemoteAsyncTask(HttpRequest request, String url, OnConnectionStateListener listener) {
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
			DebugLoggerOwl.debugMessage(TAG, "doInBackground :: mContext==" + mContext );
 			try {
				String result = null;
				
				if (mContext == null) {
					responseData = new BaseResponseData();
					responseData.setErrorMessage("Cancel requested.");
					return null;
				}
				responseData = new BaseResponseData();
				if (!NetworkUtil.isNetworkAvailable(mContext)) {
					responseData.setErrorCode(ErrorCodes.Network.ERROR_UNAVAILABLE_NETWORK);
					responseData.setErrorMessage("unavailable_network");
					return null;
				} else if (mFlagRequestCancel) {
					responseData.setErrorCode(ErrorCodes.ERROR_REQUEST_CANCEL);
					responseData.setErrorMessage("Cancel requested.");
					return null;
				} 
				
				String msg = "";
				if (mParams != null) {
				msg += mClassName + "\n";
				msg += "[Request]\n";
				msg += "Url : " +mServerDomain+mUrlPath + "\n\n";
				msg += "params : \n"+mParams.toString();
				}
				if (mRequestBody != null) {
					msg += "\n\n";
					msg += "body : \n"+mRequestBody;
				}
				
				DebugLoggerOwl.debugMessage(TAG, msg);	 
								
				// Only POST passes mRequestBody; any other method sends a null body even if one
				// was set.
				if (mMethodEnum == HttpRequest.MethodEnum.POST) {
					DebugLoggerOwl.debugMessage(TAG, "doInBackground :: INSIDE POST");
					
					result = request.requestHttps(mContext, url, mParams, mMethodEnum.getValue(), mRequestBody);
				}
				else {
					DebugLoggerOwl.debugMessage(TAG, "doInBackground :: INSIDE GET");
					result = request.requestHttps(mContext, url, mParams, mMethodEnum.getValue(), null);
				}
				
				DebugLoggerOwl.debugMessage(TAG, "doInBackground :: Response==" + result);
				// Checked again because requestCancel may run while requestHttps blocks.
				if (mFlagRequestCancel) {
					responseData.setErrorCode(ErrorCodes.ERROR_REQUEST_CANCEL);
					responseData.setErrorMessage("Cancel requested.");
				} else {
					responseData = parse(result);
					responseData.setXml(result);
					// The raw response text becomes the message by default; the branches below
					// overwrite it for cancel, parse failure and the three mapped codes.
					responseData.setErrorMessage(result);
					if (mFlagRequestCancel) {
						responseData.setErrorCode(ErrorCodes.ERROR_REQUEST_CANCEL);
						responseData.setErrorMessage("Cancel requested.");
					} else if (responseData.isParsed()) {
						// State 1 counts as success; for any other state the three listed codes
						// get message keys and other codes keep the raw text as their message.
						if (responseData.getResponseState() != 1) {
							switch (responseData.getErrorCode()) {
							case ErrorCodes.Network.ERROR_UNAVAILABLE_NETWORK:
								responseData.setErrorMessage("Unavailable_network");
								break;
							case ErrorCodes.ERROR_DEVICE_NOT_CONNECTED:
								responseData.setErrorMessage("device_not_connect");
								break;
							case ErrorCodes.ERROR_CONTROL_DISABLE:
								responseData.setErrorMessage("connect_disable_error");
								break;
							default :
							}
						}
					} else {
						// An unparsed response gets state 2 plus ERROR_PARSING, the same state the
						// null fallback in onPostExecute uses.
						responseData.setResponseState(2);
						responseData.setErrorCode(ErrorCodes.ERROR_PARSING);
						responseData.setErrorMessage("parse error");
					}
				}
				
			} catch (SocketTimeoutException e) {
				// Each catch discards any partly filled response and starts a fresh object holding
				// only a code and message.
				responseData = new BaseResponseData();
				responseData.setErrorCode(ErrorCodes.Network.ERROR_SOCKET_TIMEOUT);
				responseData.setErrorMessage("sockettimeout error");
			} catch (SocketException e) {
			    responseData = new BaseResponseData();
			    responseData.setErrorCode(ErrorCodes.Network.ERROR_SOCKET);
			    responseData.setErrorMessage("web_socket error");
			} catch (UnknownHostException e) {
			    responseData =  new BaseResponseData();
			    responseData.setErrorCode(ErrorCodes.Network.ERROR_UNKNOWN_HOST);
			    responseData.setErrorMessage("unknown_host error");
			} catch (Exception e) {
				responseData = new BaseResponseData();
				responseData.setErrorCode(ErrorCodes.ERROR_UNKNOWN);
				responseData.setErrorMessage(e.getLocalizedMessage());
			}
			return null;
		}
		
		@Override
		protected void onProgressUpdate(Object... values) {
			try {
				// Expects a BaseResponseData as the first value; any failure, including a wrong
				// type, is swallowed.
				BaseResponseData data = (BaseResponseData)values[0];
				if ( listener != null ) {
					listener.onReceiveResponse(data);
				}
			} catch ( Exception e ) {
				
			}
			super.onProgressUpdate(values);
		}
		
		@Override
		protected void onPostExecute(Object result) {
			 
			if ( listener != null ) {
				if (responseData != null) {
					// A cancelled result is dropped silently, so callers learn of a cancel only
					// through their own call to requestCancel.
					if (responseData.getErrorCode() != ErrorCodes.ERROR_REQUEST_CANCEL) {
						listener.onReceiveResponse(responseData);
					}
				} else {
					responseData = new BaseResponseData();
					responseData.setResponseState(2);
					responseData.setErrorMessage("error");
					listener.onReceiveResponse(responseData);
				}
			}
			// Clearing these lets isRequestRunning report false and releases the finished task.
			mFlagRunning = false;
			mAsyncTask = null;
			super.onPostExecute(result);
		}
	}
	
	public  static interface OnErrorListener {
		public void onError(Exception e);
	}
	
	/**
	 * onPreConnection runs on the UI thread before the background step; onReceiveResponse gets at
	 * most one call per request.
	 */
	public interface OnConnectionStateListener {
		public void onPreConnection();
		public void onReceiveResponse(BaseResponseData data);
	}

}
