/*
 * Pairs one peer ID with an instance ID and a DeviceInfoData.DeviceEnum category for a single
 * device; every field stays null until its setter runs.
 */
package com.sec.owlclient.webremote.model;

public class DevicePeerIdsList {

    String peerId;
    String instanceId;
    DeviceInfoData.DeviceEnum deviceenum;

    public String getPeerId() {
        return peerId;
    }

    public void setPeerId(String peerId) {
        this.peerId = peerId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public DeviceInfoData.DeviceEnum getDeviceenum() {
        return deviceenum;
    }

    public void setDeviceenum(DeviceInfoData.DeviceEnum deviceenum) {
        this.deviceenum = deviceenum;
    }
}
