/*
 * Builds the OAuth2 request that gets a new access token from a refresh token, sent as a
 * form-encoded POST to the same token path as the authorization-code request. The constructor
 * picks the server domain from the isChina flag, then stores the client ID, client secret and
 * refresh token. startRequest turns these into the body at send time, so any setter called before
 * it is reflected. parse hands the response to ResponseXmlParser's refresh-token parser.
 */
package com.sec.owlclient.webremote;

import android.content.Context;

import com.sec.owlclient.SSPClient;
import com.sec.owlclient.webremote.model.BaseResponseData;

/**
 * To retrieve Access Token
 *
 */
public class UserAccountAccessTokenWithRefreshToken extends AbstractWebRemoteConnection {

    private String clientId = "";
    /**
     * Fixed grant type; the other three body values come from the constructor or the setters.
     */
    private String grantType = "refresh_token";
    private String clientSecret = "";
    private String refreshToken = "";

    public UserAccountAccessTokenWithRefreshToken(Context context, String clientId, String clientSecret,
                                                  String refresh_token, boolean isChina) {
        super(context);
        super.addParameter("Content-Type", "application/x-www-form-urlencoded");
        this.mMethodEnum = HttpRequest.MethodEnum.POST;

        // Server selection by country (China)
        if (isChina) {
            this.mServerDomain = "https://cn-auth.samsungosp.com/";
        } else {
            this.mServerDomain = SSPClient.getInstance(context).authServerUrl;
        }

        this.mUrlPath = "auth/oauth2/token";
        setClientId(clientId);
        setClientSecret(clientSecret);
        setRefreshToken(refresh_token);
    }

    @Override
    public synchronized void startRequest(OnConnectionStateListener listener) {
        // Building the body at send time picks up changes made through the setters after
        // construction.
        String entity = makeEntity();
        super.setRequestBody(entity);
        super.startRequest(listener);
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Fields are written in the order client_id, client_secret, grant_type, refresh_token.
     */
    private String makeEntity() {
        StringBuilder sb = new StringBuilder();
        sb.append("&client_id=").append(clientId);
        sb.append("&client_secret=").append(clientSecret);
        sb.append("&grant_type=").append(grantType);
        sb.append("&refresh_token=").append(refreshToken);
        return sb.toString();
    }

    @Override
    protected BaseResponseData parse(String source) {
        // Passes an empty string as the second argument, where the authorization-code request
        // passes its code.
        return ResponseXmlParser.parseAccessTokenWithRefreshToken(source, "");
    }
}
