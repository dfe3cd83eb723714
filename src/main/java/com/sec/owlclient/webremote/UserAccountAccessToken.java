/*
 * Builds the OAuth2 token request that trades an authorization code for an access token, sent as a
 * form-encoded POST to the auth server's token path. The constructor fixes the method, path,
 * content type and client credentials. setAuthCode stores the code and re-picks the server domain
 * from it. startRequest serializes every field into the body just before handing off to the base
 * class, so setAuthCode must come first or the body carries an empty code. parse gives the raw
 * response and the stored code to ResponseXmlParser.
 */
package com.sec.owlclient.webremote;

import android.content.Context;

import com.sec.owlclient.SSPClient;
import com.sec.owlclient.utils.AccountCountryUtil;
import com.sec.owlclient.utils.OwlDefines;
import com.sec.owlclient.webremote.model.BaseResponseData;

/**
 * To retrieve Access Token
 *
 */
public class UserAccountAccessToken extends AbstractWebRemoteConnection {

    /**
     * Fixed form values sent with every request; only clientId, clientSecret and code change,
     * through the setters.
     */
    private String scope = "test";
    private String clientId = "";
    private String grantType = "authorization_code";
    private String serviceType = "M";
    private String clientSecret = "";
    private String physicalAddressText = "1234";
    private String code = "";

    public UserAccountAccessToken(Context context, String clientId, String clientSecret) {
        super(context);
        super.addParameter("Content-Type", "application/x-www-form-urlencoded");
        this.mMethodEnum = HttpRequest.MethodEnum.POST;
        this.mServerDomain = SSPClient.getInstance(context).authServerUrl;
        this.mUrlPath = "auth/oauth2/token";
        setClientId(clientId);
        setClientSecret(clientSecret);
    }

    @Override
    public synchronized void startRequest(OnConnectionStateListener listener) {
        // The body is built here rather than in the constructor so that values passed to
        // setAuthCode and the other setters after construction end up in the request.
        String entity = makeEntity();
        super.setRequestBody(entity);
        super.startRequest(listener);
    }

    public void setAuthCode(String code) {
        this.code = code;

        // Server selection by country of the auth code (China)
        boolean ret = AccountCountryUtil.isChina(code);
        if (ret) {
            this.mServerDomain = "https://cn-auth.samsungosp.com/";
        } else if (OwlDefines.ACCOUNT_SERVER != null) {
            this.mServerDomain = OwlDefines.ACCOUNT_SERVER;
        } else {
            this.mServerDomain = "https://auth.samsungosp.com/";
        }
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Joins the fields in a fixed order, for example
     * "scope=test&client_id=X&grant_type=authorization_code&service_type=M&client_secret=Y&physical_address_text=1234&code=Z"
     * for clientId X, secret Y and code Z.
     */
    private String makeEntity() {
        StringBuilder sb = new StringBuilder();
        sb.append("scope=").append(scope);
        sb.append("&client_id=").append(clientId);
        sb.append("&grant_type=").append(grantType);
        sb.append("&service_type=").append(serviceType);
        sb.append("&client_secret=").append(clientSecret);
        sb.append("&physical_address_text=").append(physicalAddressText);
        sb.append("&code=").append(code);
        return sb.toString();
    }

    @Override
    protected BaseResponseData parse(String source) {
        return ResponseXmlParser.parseAccessToken(source, code);
    }
}
