package com.sec.owlclient.webremote.model;

/**
 * Result of an access token check; the response state tells whether the token is valid.
 */
public class ValidateAccessToken extends BaseResponseData {

    /**
     * Null until setUserId is called, and there is no getter.
     */
    private String userId = null;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
