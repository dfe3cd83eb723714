/*
 * Stand-in for the cloud devices service's Java client, which no registry serves: a device token
 * issued for one device id.
 */
package io.samsungsami.model;

public class DeviceToken {
    private final String accessToken;

    public DeviceToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
