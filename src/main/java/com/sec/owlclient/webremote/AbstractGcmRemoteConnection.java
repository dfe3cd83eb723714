/*
 * Base class for authenticated HTTP requests that run on a background AsyncTask; subclasses set
 * the domain, path, method, parameters and body, and supply parse. startRequest reads the stored
 * access token data from the application, reports onFailure without it, and otherwise copies the
 * user id, email and token before startShsRequest puts header values into mParams and starts
 * WebRemoteAsyncTask. The task sends the request through HttpRequest, passes the raw text to the
 * listener, parses it, and turns each exception into an error code; onPostExecute then calls
 * onSuccess or onFailure on the main thread. userId, userEmail and mContext are static, so every
 * instance sees the values written last by any instance.
 */
package com.sec.owlclient.webremote;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.sec.owlclient.OWLApplication;
import com.sec.owlclient.core.MobileInfo;
import com.sec.owlclient.debug.DebugLoggerOwl;
import com.sec.owlclient.utils.NetworkUtil;
import com.sec.owlclient.utils.OwlDefines;
import com.sec.owlclient.webremote.model.AccessTokenData;
import com.sec.owlclient.webremote.model.BaseResponseData;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGcmRemoteConnection {

    private static final String TAG = AbstractGcmRemoteConnection.class.getSimpleName();
    /**
     * Turns the raw response text into response data; a result whose isParsed is false is reported
     * with a parsing error code.
     */
    protected abstract BaseResponseData parse(String responseString);
    /**
     * Shared by all instances: written in startRequest and read by addHeaderParams and the HdrCons
     * initializers.
     */
    static String userId = null;
	static String changeUserId=null;
    static String userEmail=null;
    /**
     * Static, so each constructor overwrites the context used by every instance and by HdrCons.
     */
    private static Context mContext = null;
    private IConnectionResponseListener mlistener;
    private String mClassName = null;
    protected boolean mFlagImageResponse = false;
    protected HttpRequest.MethodEnum mMethodEnum = HttpRequest.MethodEnum.GET;
    protected boolean mFlagHasRequestBody = false;
    protected HashMap<String, String> mParams = new HashMap<String, String>();
    protected String mRequestBody = null;
    /**
     * Read by the background task both before sending and after the response arrives, and reset in
     * startShsRequest.
     */
    private boolean mFlagRequestCancel = false;
    private WebRemoteAsyncTask mAsyncTask = null;
    private AccessTokenData m_response = null;
    private String accessToken = null;
    private OWLApplication owlApp;

    public static interface IConnectionResponseListener {

    	/**
    	 * 
    	 * @param responseData
    	 */
        public void onSuccess(BaseResponseData responseData);
        
        /**
         * 
         * @param error
         */
        public void onFailure(String error);
        
        /**
         * 
         * @param responseString
         */
        public void onReceiveRawResponse(String responseString);
    }

    public static interface OnErrorListener {
        
    	/**
    	 * 
    	 * @param e
    	 */
        public void onError(Exception e);
        
    }

    protected String mServerDomain = null;
    protected String mUrlPath = "";
    boolean mFlagRunning = false;
    /**
     * Created once per instance and reused for every request it starts.
     */
    private HttpRequest mRequest = HttpRequest.get();

    /**
     * 
     * @param context
     */
    public AbstractGcmRemoteConnection(Context context) {
    	mContext = context;
        mClassName = getClass().getSimpleName();
    }

    public void requestCancel(){
        // The flag is set before cancelling so a task that is already past its first check still
        // discards the response after the send.
        mFlagRequestCancel = true;
        if(mAsyncTask != null){
            mAsyncTask.cancel(true);
            mFlagRunning = false;
        }
    }

    /**
     * 
     * @return
     */
    public HttpRequest getHttpRequest(){
        return mRequest;
    }

    /**
     * 
     * @param domain
     */
    public void setServerDomain(String domain){
        mServerDomain = domain;
    }
    
    /**
     * 
     * @param key
     * @param value
     */
    public void addParameter(String key, String value) {
        mParams.put(key, value);
    }

    /**
     * 
     * @param key
     * @param value
     */
    public void setParameter(String key, String value) {
        if(mParams.containsKey(key)){
            mParams.remove(key);
        }
        addParameter(key, value);
    }

    /**
     * 
     * @param body
     */
    public void setRequestBody(String body) {
        mRequestBody = body;
    }
    
    /**
     * 
     * @return
     */
    public String getRequestBody(){
        return mRequestBody;
    }

    public void clearParameter() {
        mParams.clear();
    }

    /**
     * 
     * @return
     */
    protected String makeParameters() {
        // Joins entries as key=value pairs separated by "&", appended as given, e.g. {a=1, b=2}
        // gives "a=1&b=2" in HashMap iteration order; the final trailing "&" is cut off, and an
        // empty map gives "".
        String temp = "";
        for (Map.Entry<String, String> e : mParams.entrySet()) {
            String key = e.getKey();
            String value = e.getValue();
            temp = temp.concat(key).concat("=").concat(value).concat("&");
        }
        if (mParams.size() > 0) {
            temp = temp.substring(0, temp.length() - 1);
        }
        return temp;
    }

	/**
	 * 
	 * @param listener
	 */
    public void startRequest(final IConnectionResponseListener listener) {
    	
    	DebugLoggerOwl.debugMessage(TAG, "startRequest start");

    	// Exceptions here are only printed, so the listener hears nothing in that case.
    	try {
			mlistener = listener;
			DebugLoggerOwl.debugMessage(TAG, "startRequest :: mlistener==" + mlistener);

			owlApp = OWLApplication.getOWLAppInstance();

			// Read from the application on every start, so a token refreshed there is picked up by
			// the next request.
			m_response = owlApp.getAccessTokenResponseData();
			// Without a stored access token no request is sent, and the listener gets onFailure.
			if (m_response == null) {

				DebugLoggerOwl.debugMessage(TAG, "WebRemoteAsyncTask :: startRequest m_response null");
				if (mlistener != null) {
					mlistener.onFailure("access token unavailable");
				}
			}

			else
			{
				DebugLoggerOwl.debugMessage(TAG, "WebRemoteAsyncTask :: startRequest m_response after");

				userId = m_response.getUserId();
				userEmail = m_response.getUserEmailId();
				accessToken = m_response.getAccessToken();
				// Runs only after userId, userEmail and accessToken are set, since addHeaderParams
				// reads them.
				startShsRequest();
			}

		} catch(Exception e) {
			e.printStackTrace();
		}
    }

    private void startShsRequest(){
    	DebugLoggerOwl.debugMessage(TAG, "startRequest url==" + mServerDomain + mUrlPath );

        // Header entries go into the same mParams map passed to the request, so they stay there
        // across requests and are overwritten on each start.
        addHeaderParams();
        // Clears any cancel from a previous request so the new task is not discarded.
        mFlagRequestCancel = false;
        // The URL is plain concatenation; each start creates a fresh task because an AsyncTask can
        // execute only once.
        mAsyncTask = new WebRemoteAsyncTask(mRequest, mServerDomain + mUrlPath, mlistener);
        mAsyncTask.execute();
        mFlagRunning = true;
    }
    
    /**
     * 
     * @return
     */
    public boolean isRequestRunning(){
        return mFlagRunning;
    }

    @Override
    public String toString() {
        return makeParameters();
    }

    public void addHeaderParams()
    {
    	mParams.put(HdrCons.KEY_APP_ID, HdrCons.CSP_APP_ID);
    	mParams.put(HdrCons.KEY_VERSION,HdrCons.CSP_VERSION );
    	mParams.put(HdrCons.KEY_USER_ID, userId);
    	mParams.put(HdrCons.KEY_DEVICE_UID,HdrCons.CSP_DEVICE_UID);
    	// The login id is read again from the application rather than from userEmail.
    	mParams.put(HdrCons.KEY_LOGIN_ID,owlApp.getAccessTokenResponseData().getUserEmailId());
    	mParams.put(HdrCons.KEY_AUTH_TYPE, HdrCons.CSP_AUTH_TYPE);
    	mParams.put(HdrCons.KEY_AUTHORIZATION,"Bearer " + accessToken);

    	DebugLoggerOwl.debugMessage(TAG, "addHeaderParams :: mParams=" + mParams.keySet());
    	DebugLoggerOwl.debugMessage(TAG, "addHeaderParams :: getMobileDUID=" + MobileInfo.getMobileDUID(mContext));
    }

    public static class HdrCons {
    	/**
    	 * These initializers run once, when HdrCons is first used, normally during the first
    	 * addHeaderParams, and keep the values they captured then.
    	 */
    	private static String CSP_APP_ID =  OwlDefines.SamsungAccount.CLIENT_ID;
    	private static String CSP_VERSION =  "v1";
    	private static String CSP_USER_ID =  userId;
    	/**
    	 * The device id is derived once, from whichever context was stored last, and reused by
    	 * every later request.
    	 */
    	private static String CSP_DEVICE_UID =  MobileInfo.getMobileDUID( mContext );
    	private static String CSP_LOGIN_ID =  userEmail;
    	private static String CSP_AUTH_TYPE =  "osp2";
        
    	
    	private static String KEY_APP_ID =  "x-csp-appId";
    	private static String KEY_VERSION =  "x-csp-version";
    	private static String KEY_USER_ID =  "x-csp-userId";
    	private static String KEY_DEVICE_UID =  "x-csp-deviceUuid";
    	private static String KEY_LOGIN_ID =  "x-csp-loginId";
    	private static String KEY_AUTH_TYPE =  "x-csp-authType";
    	private static String KEY_AUTHORIZATION =  "Authorization";
    	
        
    }
    
    /**
     * Inner class that reads the outer mMethodEnum, mParams, mRequestBody and mFlagRequestCancel
     * when it runs, so changes made after start affect it.
     */
    class WebRemoteAsyncTask extends AsyncTask<Object, Object, Object> {

        BaseResponseData responseData = null;
        Bitmap bitmap = null;
        String url = null;
        String params = null;
        HttpRequest request = null;
        IConnectionResponseListener listener = null;

        /**
         * 
         * @param request
         * @param url
         * @param listener
         */
        public WebRemoteAsyncTask(HttpRequest request, String url, IConnectionResponseListener listener) {
            this.request = request;
            this.url = url;
            this.listener = listener;
            
            DebugLoggerOwl.debugMessage(TAG, "onPostExecute :: inside vdzxvlistener ==" + this.listener);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object... params) {
        	DebugLoggerOwl.debugMessage(TAG, "doInBackground :: START");
            try {
                // A fresh result object is made per run; the network and cancel checks below fill
                // it without sending anything.
                responseData = new BaseResponseData();
                if (!NetworkUtil.isNetworkAvailable(mContext) ) {
                	responseData.setErrorCode(21004);
                    responseData.setErrorMessage("unavailable network error");
                } else if(mFlagRequestCancel){
                	responseData.setErrorMessage("Cancel requested.");
                }else {
                    String response = null;

                    if(mMethodEnum == HttpRequest.MethodEnum.POST){
                    	DebugLoggerOwl.debugMessage(TAG, "doInBackground :: INSIDE POST");

                        // Only POST sends mRequestBody; every other method passes null as the
                        // body.
                        response = request.requestGcmHttps(mContext,url, mParams, mMethodEnum.getValue(), mRequestBody);
                    }else {                    	
                    	DebugLoggerOwl.debugMessage(TAG, "doInBackground :: INSIDE " + mMethodEnum);
                    	
                        response = request.requestGcmHttps(mContext,url, mParams, mMethodEnum.getValue(), null);
                    }
                    
                    DebugLoggerOwl.debugMessage(TAG, mClassName + "\n[Response]\n" + response);
                    // Called on the background thread and before parsing, unlike onSuccess and
                    // onFailure.
                    listener.onReceiveRawResponse(response);
                    // A cancel requested while the request was in flight discards the response
                    // instead of parsing it.
                    if(mFlagRequestCancel){
                    	responseData.setErrorCode(20003);
                        responseData.setErrorMessage("Cancel requested.");
                    }else {
                    	
                        responseData = parse(response);
                        // The raw response is also kept as the error message, even when parsing
                        // succeeds.
                        responseData.setErrorMessage(response);
                        
                        if (!responseData.isParsed()) {
                        	responseData.setErrorCode(20002);
                            responseData.setErrorMessage("parsing error");
                        }
                    }

                }
            } catch (SocketTimeoutException ste){
                // Each network exception replaces any partial result with a fresh object carrying
                // its own error code; other exceptions use the localized message.
                responseData = new BaseResponseData();
                responseData.setErrorCode(21002);
                responseData.setErrorMessage("socket timeout error");
            } catch (SocketException se){
                responseData = new BaseResponseData();
                responseData.setErrorCode(21001);
             responseData.setErrorMessage("web socket error");
            } catch (UnknownHostException e) {
                responseData = new BaseResponseData();
                responseData.setErrorCode(21003);
                responseData.setErrorMessage("unknown host error");              
            } catch(Exception e) {
                responseData = new BaseResponseData();
                responseData.setErrorCode(20001);
                responseData.setErrorMessage(e.getLocalizedMessage());
            }
            // The outcome is handed to onPostExecute through the responseData field, not the
            // return value.
            return null;   
            
        }

        @Override
        protected void onProgressUpdate(Object... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Object result) {
        	DebugLoggerOwl.debugMessage(TAG, "onPostExecute :: start???????"+responseData.getResponseState());
        	
        	DebugLoggerOwl.debugMessage(TAG, "onPostExecute :: inside listener ==" + listener);
            // Without a listener the result is dropped, but the cleanup below still runs.
            if (listener != null){
            	
            	DebugLoggerOwl.debugMessage(TAG, "onPostExecute :: inside listener");

            	if(responseData != null){
            		
            		DebugLoggerOwl.debugMessage(TAG, "onPostExecute :: inside response"); 
            		
                    // 1 : success state
                    if(responseData.getResponseState() == 1){
                    	DebugLoggerOwl.debugMessage(TAG, "onPostExecute :: send data???");
                        listener.onSuccess(responseData);
                    }else{
                    	DebugLoggerOwl.debugMessage(TAG, "onPostExecute :: inside response else");
                        // Any state other than 1, including every error path above, reaches
                        // onFailure with the stored error message.
                        listener.onFailure(responseData.getErrorMessage());
                    }
                }
            }
            // The running flag and task are cleared even without a listener. Once cancelled, an
            // AsyncTask skips onPostExecute, so requestCancel clears the running flag itself.
            mFlagRunning = false;
            mAsyncTask = null;
            super.onPostExecute(result);
        }
    }
}
