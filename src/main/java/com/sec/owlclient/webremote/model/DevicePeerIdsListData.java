/*
 * Collects DevicePeerIdsList entries from a response, along with the raw peer ID list text.
 * setPeerIdsList appends instead of replacing, so repeated calls add entries. getPeerIdsList
 * returns the live list.
 */
package com.sec.owlclient.webremote.model;

import java.util.ArrayList;

public class DevicePeerIdsListData extends BaseResponseData {
    DeviceInfoData.DeviceEnum deviceenum;
    String instanceId;
    String peerId;
    String rawPeerIdList;

    ArrayList<DevicePeerIdsList> peerIdsArrList = new ArrayList<DevicePeerIdsList>();

    /**
     * Appends; duplicates and null are added as given.
     */
    public void setPeerIdsList(DevicePeerIdsList PeerId) {
        peerIdsArrList.add(PeerId);
    }

    public ArrayList<DevicePeerIdsList> getPeerIdsList() {
        return peerIdsArrList;
    }

    public String getRawPeerIdList() {
        return rawPeerIdList;
    }

    /**
     * Stores the text as given; getRawPeerIdList returns it unchanged.
     */
    public void setRawPeerIdList(String RawPeerIdList) {
        this.rawPeerIdList = RawPeerIdList;
    }
}
