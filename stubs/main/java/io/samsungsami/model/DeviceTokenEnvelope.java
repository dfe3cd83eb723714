/*
 * Stand-in for the cloud devices service's Java client, which no registry serves: the answer to a
 * device-token call, wrapping the issued token.
 */
package io.samsungsami.model;

public class DeviceTokenEnvelope {
    private final DeviceToken data;

    public DeviceTokenEnvelope(DeviceToken data) {
        this.data = data;
    }

    public DeviceToken getData() {
        return data;
    }
}
