package com.sec.owlclient.webremote.model;

/**
 * Account token response: access and refresh tokens with their lifetimes, the user id, the login
 * email (filled by a later profile request) and the account server's error fields.
 */
public class AccessTokenData extends BaseResponseData {

    private String accessToken = null;
    private long accessTokenExpires = 0;
    private long expiresIn = 0;
    private String refreshToken = null;
    private String userId = null;
    private String emailId = null;
    private String authCode = null;
    private String errorCodeAccount = null;
    private String errorDescription = null;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccssTokenExpires(long accessTokenExpires) {
        this.accessTokenExpires = accessTokenExpires;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * Empty hook; parsing adds no checks or defaults.
     */
    public void onFinishParsing() {

    }

    public String getErrorCodeAccount() {
        return errorCodeAccount;
    }

    public void setErrorCodeAccount(String errorCodeAccount) {
        this.errorCodeAccount = errorCodeAccount;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
