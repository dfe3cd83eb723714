/*
 * Holds one shared client that exchanges an auth code for an access token and can later refresh
 * it. startConnectToken must run before either listener method, because both use the token object
 * it creates. getInstance stores the Context and may replace both server URLs with
 * OwlDefines.ACCOUNT_SERVER.
 */
package com.sec.owlclient;

import android.content.Context;

import com.sec.owlclient.core.SamsungAccountToken;
import com.sec.owlclient.utils.OwlDefines;

public class SSPClient {
	
	public String authServerUrl = "https://auth.samsungosp.com/";
	public String apiServerUrl = "https://api.samsungosp.com/";
	public String serverUrl = null;
	private static Context m_Context;
	/**
	 * The private constructor and this eager instance keep a single client.
	 */
	private static SSPClient m_sspClient = new SSPClient();
	private String authCode = null;
	private ManagerCallback m_mgrCallbackIns;
	private SamsungAccountToken m_accountToken;

	private SSPClient() {
	}

	public static SSPClient getInstance(Context context) {
		m_Context = context;
		// Set on the shared instance, so the override persists for later callers.
		if (OwlDefines.ACCOUNT_SERVER != null) {
			m_sspClient.authServerUrl = OwlDefines.ACCOUNT_SERVER;
			m_sspClient.apiServerUrl = OwlDefines.ACCOUNT_SERVER;
		}
		return m_sspClient;
	}

	public void startConnectToken(String authcode) {
		authCode = authcode;
		m_accountToken = new SamsungAccountToken(m_Context, authcode);
	}
	
	public void setOnConnectListener(final SamsungAccountToken.OnConnectListener l) {
		m_accountToken.setTokenstateListener(l);
		m_accountToken.startAccessToken();
	}
	
	/**
	 * Reuses the token object from startConnectToken and passes it the new authcode directly.
	 */
	public void startRefreshAccessToken(String authcode, boolean sign_up_flag,  final SamsungAccountToken.OnConnectListener l) {
		m_accountToken.setTokenstateListener(l);
		m_accountToken.startAccessTokenWithRefreshToken(authcode, sign_up_flag);
	}
}
