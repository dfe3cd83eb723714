/*
 * Builds a request for the signed-in user's profile. The constructor picks the server domain, sets
 * the path from the user ID, and adds bearer-token, app ID and user ID parameters. parse passes
 * the response to ResponseXmlParser.parseAuthUserEmail, which writes the login email back into the
 * same AccessTokenData the caller supplied.
 */
package com.sec.owlclient.webremote;

import android.content.Context;

import com.sec.owlclient.SSPClient;
import com.sec.owlclient.webremote.model.AccessTokenData;
import com.sec.owlclient.webremote.model.BaseResponseData;

public class UserAccountAccessEmail extends AbstractWebRemoteConnection {
	
	
	private String scope = "test";
	private String clientId = "";
	private String grantType = "authorization_code";
	private String serviceType = "M";
	private String clientSecret = "";
	private String physicalAddressText = "1234";
	private String code = "";
	/**
	 * Token data supplied by the caller; parse writes the email found in the response back into
	 * this object and returns it.
	 */
	AccessTokenData m_response ;
	
	public UserAccountAccessEmail(Context context, String appId, AccessTokenData objectModel, boolean isChina) {
		super(context);
		m_response = objectModel;
		
		// The token data must already hold the user ID and access token, because both are read
		// here to build the path and the authorization parameter.
		String userID = m_response.getUserId();
		String accessToken = m_response.getAccessToken();
		
		if (isChina) {
			mServerDomain = "https://" +  "cn-api.accounts.example" + "/";
		} else {
			SSPClient ssp = SSPClient.getInstance(context);
				mServerDomain = ssp.apiServerUrl;

		}		
		mUrlPath = "v2/profile/user/user/" + userID ;
		super.addParameter("authorization", "Bearer "+accessToken);
		super.addParameter("x-osp-appId", appId);
		super.addParameter("x-osp-userId", userID);
		
	}
	
	@Override
	public synchronized void startRequest(OnConnectionStateListener listener) {
		super.startRequest(listener);
	}

	public void setAuthCode(String str){
		code = str;
	}	
	public void setClientSecret(String str){
		clientSecret = str;
	}
	
	public void setClientId(String str){
		clientId = str;
	}
	
	private String makeEntity() {
		StringBuilder b = new StringBuilder();
		b.append("scope=").append(scope);
		b.append("&client_id=").append(clientId);
		b.append("&grant_type=").append(grantType);
		b.append("&service_type=").append(serviceType);
		b.append("&client_secret=").append(clientSecret);
		b.append("&physical_address_text=").append(physicalAddressText);
		b.append("&code=").append(code);
		return b.toString();
	}
	
	@Override
	protected BaseResponseData parse(String json) {
		return ResponseXmlParser.parseAuthUserEmail(json,m_response);
	}
}
