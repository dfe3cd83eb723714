/*
 * Holds the signed-in user's fields as a response parser sets them. Every field starts null, so a
 * getter returns null until its setter has run. Only id and userEmailId can be read back through
 * this class; the other fields can be set but have no getter here.
 */
package com.sec.owlclient.webremote.model;

/**
 * The signed-in user as the cloud server knows it.
 */
public class UserInfoResponseData extends BaseResponseData {

    private String id = null;
    private String userId = null;
    private String userEmailId = null;
    private String name = null;
    private String countryCode = null;
    private String firstLoginTime = null;
    private String groupId = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns null when setUserEmailId was never called or was given null.
     */
    public String getUserEmailId() {
        return userEmailId;
    }

    public void setUserEmailId(String userEmailId) {
        this.userEmailId = userEmailId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setFirstLoginTime(String firstLoginTime) {
        this.firstLoginTime = firstLoginTime;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
