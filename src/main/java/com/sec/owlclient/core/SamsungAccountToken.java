/*
 * Requests an access token either from an authorization code given at construction or from a
 * refresh token, using client credentials from OwlDefines. Each start method builds a request
 * object and passes it an anonymous listener. On a response with state 1 that is an
 * AccessTokenData with a non-empty token, the token and user ID go into OwlDefines static fields,
 * the response is stored on the application instance, and the registered OnConnectListener gets
 * onAccessToken; other outcomes go to onError. The listener must be set with setTokenstateListener
 * before a response arrives, because every callback branch calls it without a null check.
 */
package com.sec.owlclient.core;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.sec.owlclient.OWLApplication;
import com.sec.owlclient.debug.DebugLoggerOwl;
import com.sec.owlclient.utils.OwlDefines;
import com.sec.owlclient.webremote.AbstractWebRemoteConnection;
import com.sec.owlclient.webremote.UserAccountAccessToken;
import com.sec.owlclient.webremote.UserAccountAccessTokenWithRefreshToken;
import com.sec.owlclient.webremote.model.AccessTokenData;
import com.sec.owlclient.webremote.model.BaseResponseData;

public class SamsungAccountToken {
    protected static final String TAG = SamsungAccountToken.class.getSimpleName();
    /**
     * Read only by the authorization-code flow and supplied once in the constructor.
     */
    private String authCode;
    private String refreshToken;
    private Context mContext = null;
    private ProgressDialog pd = null;
    private OnConnectListener m_tokenListener = null;
    private OWLApplication owlApp;


    public SamsungAccountToken(Context context, String authCode) {
        mContext = context;
        this.authCode = authCode;
    }

    public void setTokenstateListener(OnConnectListener l) {
        m_tokenListener = l;
    }


    /**
     * Both start methods are synchronized on this instance, so they share one lock.
     */
    public synchronized void startAccessToken() {
        startGetAccessToken();
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * Uses the refreshToken argument, not the field set by setRefreshToken.
     */
    public synchronized void startAccessTokenWithRefreshToken(String refreshToken, boolean isChina) {
        startGetAccessTokenWithRefreshToken(refreshToken, isChina);
    }

    private void startGetAccessTokenWithRefreshToken(String refreshToken, boolean isChina) {
        // isChina is passed straight to the request object; nothing in this class reads it.
        UserAccountAccessTokenWithRefreshToken r = new UserAccountAccessTokenWithRefreshToken(mContext, OwlDefines.SamsungAccount.CLIENT_ID,
                OwlDefines.SamsungAccount.CLIENT_SECRET, refreshToken, isChina);
        r.startRequest(new AbstractWebRemoteConnection.OnConnectionStateListener() {
            @Override
            public void onReceiveResponse(BaseResponseData response) {

                // 1 = success
                if (response.getResponseState() == 1) {

                    // A state-1 response that is not an AccessTokenData reaches neither listener
                    // method, so the caller gets no callback at all.
                    if (response instanceof AccessTokenData) {
                        DebugLoggerOwl.debugMessage(TAG, "startGetAccessToken :: start");
                        try {

                            AccessTokenData responseAccessToken = (AccessTokenData) response;

                            String accessToken = responseAccessToken.getAccessToken();
                            String userID = responseAccessToken.getUserId();

                            // A null or empty token counts as failure even when the state is
                            // success.
                            if (accessToken != null && !accessToken.equals("")) {
                                DebugLoggerOwl.debugMessage(TAG, "startAccessTokenWithRefreshToken?????????????? :: inside if");
                                // The global writes come before the listener call, so the listener
                                // can already read OwlDefines.ACCESS_TOKEN and USER_ID.
                                OwlDefines.ACCESS_TOKEN = accessToken;
                                OwlDefines.USER_ID = userID;
                                owlApp = OWLApplication.getOWLAppInstance();
                                owlApp.setAccessTokenResponseData((AccessTokenData) response);

                                m_tokenListener.onAccessToken((AccessTokenData) response);
                            } else {
                                DebugLoggerOwl.debugMessage(TAG, "startGetAccessToken :: inside else");
                                m_tokenListener.onError("conenction failed");
                            }
                        } catch (Exception e) {
                            // The try also wraps onAccessToken, so an exception thrown by the
                            // listener itself is reported back to it as onError.
                            m_tokenListener.onError("conenction failed");
                        }
                    }
                } else {
                    m_tokenListener.onError("conenction failed");
                }


            }

            @Override
            public void onPreConnection() {

            }
        });
    }


    private void startGetAccessToken() {

        UserAccountAccessToken r = new UserAccountAccessToken(mContext, OwlDefines.SamsungAccount.CLIENT_ID, OwlDefines.SamsungAccount.CLIENT_SECRET);
        // Sends the code given to the constructor; a null code is passed on as is.
        r.setAuthCode(authCode);
        r.startRequest(new AbstractWebRemoteConnection.OnConnectionStateListener() {
            @Override
            public void onReceiveResponse(BaseResponseData response) {

                // 1 = success
                if (response.getResponseState() == 1) {

                    if (response instanceof AccessTokenData) {
                        DebugLoggerOwl.debugMessage(TAG, "startGetAccessToken :: start");
                        try {

                            AccessTokenData responseAccessToken = (AccessTokenData) response;

                            String accessToken = responseAccessToken.getAccessToken();
                            String userID = responseAccessToken.getUserId();

                            if (accessToken != null && !accessToken.equals("")) {
                                DebugLoggerOwl.debugMessage(TAG, "startGetAccessToken?????????????? :: inside if");
                                OwlDefines.ACCESS_TOKEN = accessToken;
                                OwlDefines.USER_ID = userID;
                                owlApp = OWLApplication.getOWLAppInstance();
                                owlApp.setAccessTokenResponseData((AccessTokenData) response);
                                m_tokenListener.onAccessToken((AccessTokenData) response);
                            } else {
                                DebugLoggerOwl.debugMessage(TAG, "startGetAccessToken :: inside else");
                                m_tokenListener.onError("conenction failed");
                            }
                        } catch (Exception e) {
                            m_tokenListener.onError("conenction failed");
                        }
                    }
                } else {
                    //error code
                    if (response instanceof AccessTokenData) {
                        AccessTokenData responseAccessToken = (AccessTokenData) response;

                        String errorCode = responseAccessToken.getErrorCodeAccount();
                        String errorDescription = responseAccessToken.getErrorDescription();
                        Log.i(TAG, "errorCode==" + errorCode + " errorDescription==" + errorDescription);

                        // An AccessTokenData failure gets two onError calls here: first the
                        // account error code, then the generic message from the next line. Other
                        // response types get only the generic message.
                        m_tokenListener.onError(errorCode);
                    }
                    m_tokenListener.onError("conenction failed");
                }


            }

            @Override
            public void onPreConnection() {
            }
        });


    }


    /**
     * Callbacks shared by both flows; onError receives either a server error code or the fixed
     * text conenction failed.
     */
    public interface OnConnectListener {
        public void onAccessToken(AccessTokenData responseObjectAccessToken);

        public abstract void onError(String errorCode);


    }



}
