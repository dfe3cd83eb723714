package com.samsung.smarthome.dvm.shp.dataset;

import android.os.Parcel;
import android.os.Parcelable;

import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;

/**
 * Base of the air-conditioning device records: the device's uuid and id and its on/off state.
 */
public class SmartHomeData implements Parcelable {

    private String uuid;
    private String id;
    private OnType onOffEnum;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public OnType getOnOffEnum() {
        return onOffEnum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(id);
    }
}
