package com.sec.owlclient.webremote.model;

import java.util.ArrayList;

/**
 * The users registered to one device, in response order; the live list is exposed, not a copy.
 */
public class DeviceUserListData extends BaseResponseData {

    /**
     * One user of the device. Missing optional fields are "".
     */
    public static class DeviceUserInfo {
        /**
         * Each field stays null until its setter runs. Only id and accountId can be read back.
         */
        private String id;
        private String name;
        private String accountId;
        private String countryCode;
        private String firstLoginTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setFirstLoginTime(String firstLoginTime) {
            this.firstLoginTime = firstLoginTime;
        }
    }

    /**
     * Starts empty, so getUserList never returns null. addUserList appends in call order and keeps
     * duplicates and nulls.
     */
    private ArrayList<DeviceUserInfo> userList = new ArrayList<DeviceUserInfo>();

    public void addUserList(DeviceUserInfo user) {
        userList.add(user);
    }

    public ArrayList<DeviceUserInfo> getUserList() {
        return userList;
    }
}
