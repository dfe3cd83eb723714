/*
 * Stand-in for the cloud devices service's Java client, which no registry serves: the answer to an
 * add-device call, wrapping the stored device.
 */
package io.samsungsami.model;

public class DeviceEnvelope {
    private final Device data;

    public DeviceEnvelope(Device data) {
        this.data = data;
    }

    public Device getData() {
        return data;
    }
}
