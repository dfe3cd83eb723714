/*
 * Keeps one shared instance that caches the latest access-token response, authenticated user info
 * and device peer-id list, so different callers can store and read these values through it.
 */
package com.sec.owlclient;

import com.sec.owlclient.webremote.model.AccessTokenData;
import com.sec.owlclient.webremote.model.DevicePeerIdsListData;
import com.sec.owlclient.webremote.model.UserInfoResponseData;

public class OWLApplication {

	private static OWLApplication owlApplication = null;
	/**
	 * Each cached field stays null until its setter runs, so getters can return null.
	 */
	private AccessTokenData m_accessTokenResponse = null;
	private UserInfoResponseData authUserInfo = null;
	private DevicePeerIdsListData peerIdsListData = null;

	private OWLApplication() {

	}

	public static OWLApplication getOWLAppInstance() {
		// The instance is created on the first call, and later calls return that same object.
		if (owlApplication == null) {
			owlApplication = new OWLApplication();
		}
		return owlApplication;
	}

	public void setAccessTokenResponseData(AccessTokenData response) {
		this.m_accessTokenResponse = response;
	}

	public AccessTokenData getAccessTokenResponseData() {
		return m_accessTokenResponse;
	}

	public void setAuthUserInfo(UserInfoResponseData userInfo) {
		this.authUserInfo = userInfo;
	}

	public UserInfoResponseData getAuthUserInfo() {
		return authUserInfo;
	}

	public void setDevicePeerIdsListData(DevicePeerIdsListData peerIdsListData) {
		this.peerIdsListData = peerIdsListData;
	}

	public DevicePeerIdsListData getDevicePeerIdsListData() {
		return peerIdsListData;
	}
}
