/*
 * Holds one outdoor unit's name, id, UUID, energy location, power state and energy consumption as
 * plain fields that callers set and read, with no checks between them. It extends SmartHomeData
 * and keeps its id and UUID in its own outdoorUnitId and outdoorUnitUUID fields.
 */
package com.samsung.smarthome.dvm.shp.dataset;

import android.os.Parcelable;

import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;

public class SmartHomeDVMOutDoorUnitData extends SmartHomeData implements Parcelable {
    private String outdoorUnitName;
    private String energyLocation;
    /**
     * Power state is null until setOutDoorUnitPower runs.
     */
    private OnType outDoorUnitPower;
    private String outdoorUnitId;
    private String outdoorUnitUUID;

    /**
     * Consumption starts at -1 rather than 0 until a setter stores a value. The getter returns
     * whatever float was last set, with no range check.
     */
    private float outdoorUnitEnergyConsumption = -1;

	public String getOutdoorUnitUUID() {
		return outdoorUnitUUID;
	}

	public void setOutdoorUnitUUID(String outdoorUnitUUID) {
		this.outdoorUnitUUID = outdoorUnitUUID;
	}

	public String getOutdoorUnitId() {
		return outdoorUnitId;
	}

	public void setOutdoorUnitId(String outdoorUnitId) {
		this.outdoorUnitId = outdoorUnitId;
	}

    public float getOutdoorUnitEnergyConsumption() {
        return outdoorUnitEnergyConsumption;
    }

    public void setOutdoorUnitEnergyConsumption(float outdoorUnitEnergyConsumption) {
        this.outdoorUnitEnergyConsumption = outdoorUnitEnergyConsumption;
    }

    public String getOutdoorUnitName() {
		return outdoorUnitName;
	}

	public void setOutdoorUnitName(String outdoorUnitName) {
		this.outdoorUnitName = outdoorUnitName;
	}

    public String getEnergyLocation() {
        return energyLocation;
    }

    public void setEnergyLocation(String energyLocation) {
        this.energyLocation = energyLocation;
    }

    public OnType getOutDoorUnitPower() {
        return outDoorUnitPower;
    }

    public void setOutDoorUnitPower(OnType outDoorUnitPower) {
        this.outDoorUnitPower = outDoorUnitPower;
    }
}
