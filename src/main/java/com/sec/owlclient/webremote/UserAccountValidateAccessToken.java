/*
 * Checks an access token with a GET to the API server's authorizeToken path. The token is read
 * from the AccessTokenData given to the constructor and placed in the query string. The
 * constructor picks the API domain from a country flag. It also sets two headers: the caller's
 * client ID as x-osp-appId, and a Basic authorization built from the app client ID and secret in
 * OwlDefines.SamsungAccount. startRequest sends no body, so the request rests on the URL and these
 * headers, and parse hands the response to ResponseXmlParser's validation parser.
 */
package com.sec.owlclient.webremote;

import android.content.Context;
import android.util.Base64;

import com.sec.owlclient.SSPClient;
import com.sec.owlclient.utils.OwlDefines;
import com.sec.owlclient.webremote.model.AccessTokenData;
import com.sec.owlclient.webremote.model.BaseResponseData;

import java.io.UnsupportedEncodingException;

/**
 * To validate Access Token
 *
 */
public class UserAccountValidateAccessToken extends AbstractWebRemoteConnection {
    /**
     * Token data supplied by the caller; its access token is read once, in the constructor, so the
     * response must be non-null when the object is built.
     */
    AccessTokenData m_response;
    private String scope = "default";
    private String clientId = "";
    private String grantType = "authorization_code";
    private String serviceType = "M";
    private String clientSecret = "";
    private String physicalAddressText = "1234";
    private String code = "";


    public UserAccountValidateAccessToken(Context context, String clientId, AccessTokenData response, boolean ret) {
        super(context);
        this.mMethodEnum = HttpRequest.MethodEnum.GET;
        m_response = response;

        // Server selection by country (China)
        if (ret) {
            this.mServerDomain = "https://cn-api.samsungosp.com/";
        } else {
            this.mServerDomain = SSPClient.getInstance(context).apiServerUrl;
        }

        String accessToken = m_response.getAccessToken();
        // The token is appended directly after "authToken=", so the URL is fixed at construction
        // and later changes to m_response do not affect it.
        this.mUrlPath = "v2/license/security/authorizeToken?authToken=" + accessToken;

        String apiClientID = clientId;
        String appClientId = OwlDefines.SamsungAccount.CLIENT_ID;
        String appClientSecret = OwlDefines.SamsungAccount.CLIENT_SECRET;

        try {
            // Basic authorization takes "id:secret" as UTF-8 bytes in Base64; NO_WRAP keeps line
            // breaks out of the encoded string so it stays a single header value.
            String clientCredential = appClientId + ":" + appClientSecret;
            String encodeData = Base64.encodeToString(clientCredential.getBytes("UTF-8"), Base64.NO_WRAP);
            // header parameters
            super.addParameter("x-osp-appId", apiClientID);
            super.addParameter("authorization", "Basic " + encodeData);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike the token requests, no request body is set before the base class sends.
     */
    @Override
    public synchronized void startRequest(OnConnectionStateListener listener) {
        super.startRequest(listener);
    }

    public void setAuthCode(String code) {
        this.code = code;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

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
        return ResponseXmlParser.parseValidateAccessToken(source);
    }
}
