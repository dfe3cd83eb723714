/*
 * Keeps the devices parsed from a response in an ordered list. Callers add, remove, read by
 * position and count entries, or take the list itself. The returned list is the live field, so
 * changes made through it are seen by every other method.
 */
package com.sec.owlclient.webremote.model;

import java.util.ArrayList;

public class DeviceData extends BaseResponseData {

    ArrayList<DeviceListData> mDeviceList = new ArrayList<DeviceListData>();

    public void add(DeviceListData param) {
        mDeviceList.add(param);
    }

    /**
     * Removes only the first entry equal to the argument; nothing happens if none matches.
     */
    public void remove(Object param) {
        mDeviceList.remove(param);
    }

    /**
     * Positions run from 0 to getLength() - 1; any other index makes ArrayList throw
     * IndexOutOfBoundsException.
     */
    public DeviceListData getIndex(int location) {
        return mDeviceList.get(location);
    }

    public int getLength() {
        return mDeviceList.size();
    }

    public ArrayList<DeviceListData> getDeviceArrList() {
        return mDeviceList;
    }

}
