/*
 * Holds one wifi kit's version, alarm code, identifiers, name, power state, temperature step and
 * unit, plus a flag that turns off temperature stepping. Each setter stores its value as given,
 * and each getter returns it unchanged. resetData restores default identifiers, power and unit.
 * The UUID field also answers the inherited getUuid.
 */
package com.samsung.smarthome.dvm.shp.dataset;

import android.os.Parcelable;

import com.samsung.common.debug.DebugLog;
import com.sec.smarthome.framework.protocol.device.function.VersionJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.TemperatureUnitType;

public class SmartHomeDVMWifikitData extends SmartHomeData  implements Parcelable {
	
    private final static String TAG = "SmartHomeDVMWifikitData";
	
	private String wifiKitVersion ; 
	private String wifiKitAlarmcode ; 
	private String wifiKitId ;
	private String wifiKitName ;
	private String wifiKitPeerId ;
	private OnType wifiKitPower ; 
	private float wifiKitTempIncrement ;	
	private TemperatureUnitType wifiKitTempUnit ;
	private String wifiKitUUID ;
	
	/**
	 * Starts false and changes only through setDisableTempIncrement.
	 */
	private boolean DisableTempIncrement = false;
	
	public boolean isDisableTempIncrement() {
		return DisableTempIncrement;
	}

	/**
	 * Identifiers become empty strings, power becomes On and the unit becomes Celsius; version,
	 * alarm code, name, increment and the disable flag keep their values.
	 */
	public void resetData() {
		wifiKitUUID = "" ;
		wifiKitId = "" ;
		wifiKitPeerId = "";
		wifiKitPower = OnType.On ; 
		wifiKitTempUnit = TemperatureUnitType.Celsius ;
	
	}
	
	/**
	 * Matching ignores case, so "disabletempincrement" sets the flag and any other non-null text
	 * clears it; null leaves the previous value unchanged.
	 */
	public void setDisableTempIncrement(String temperatureControlType) {
		if (temperatureControlType != null) {
			if (temperatureControlType
					.equalsIgnoreCase("DisableTempIncrement")) {
				DisableTempIncrement = true;
			} else {
				DisableTempIncrement = false;
			}
		}

	}

    public String getWiFiKitVersion() {
        return wifiKitVersion;
    }

    public void setWiFiKitVersion(VersionJs verJs) {
        // Only the number field of the version object is kept, and a null verJs throws
        // NullPointerException.
        setWiFiKitVersion(verJs.number);
    }

    public void setWiFiKitVersion(String version) {
        this.wifiKitVersion = version;
    }
	
	public String getWifiKitAlarmCode(){
		return wifiKitAlarmcode;		
	}
	

	public void setWifiKitAlarmCode(String alarmCode) {
		this.wifiKitAlarmcode = alarmCode;
	}
	
	
	public String getWifiKitId() {
		return wifiKitId;
	}

	public void setWifiKitId(String id) {
		this.wifiKitId = id;
	}
	
	public String getWifiKitName() {
		return wifiKitName;
	}	

	
	public void setWifiKitName(String name) {
		this.wifiKitName = name;
	}
	
	public String getWifiKitPeerId() {
		return wifiKitPeerId;
	}
	
	public void setWifiKitPeerId(String peerId) {
		this.wifiKitPeerId = peerId;
	}
	
	public OnType getWifiKitPower() {
		return wifiKitPower;
	}
	
	public void setWifiKitPower(OnType power) {
		// The first message shows the previous power value, which is null if no setter or reset
		// has run.
		DebugLog.debugMessage(TAG, "CheckTime >> 1 Power is " + this.wifiKitPower);
		this.wifiKitPower = power;
		DebugLog.debugMessage(TAG, "CheckTime >> 2 Power is " + this.wifiKitPower);
	}
	
	public float getWifiKitTempIncrement() {
		return wifiKitTempIncrement;	
	}
	
	/**
	 * The value written here is the one returned by getWifiKitTempIncrement.
	 */
	public void setWifiKitTempInterval(float tempInterval) {
		this.wifiKitTempIncrement = tempInterval;
	}
	
	public TemperatureUnitType getWifiKitTempUnit() {
		return wifiKitTempUnit;
	}
	
	public void setWifiKitTempUnitType(TemperatureUnitType unitType) {
		this.wifiKitTempUnit = unitType;
	}
	
	@Override
	public String getUuid() {
		// The inherited UUID lookup returns the same value as getWifiKitUUID, which is empty after
		// resetData.
		return wifiKitUUID;
	}

	public String getWifiKitUUID() {
		return wifiKitUUID;
	}
	
	public void setWifiKitUUID(String UUID) {
		this.wifiKitUUID = UUID;
		
	}	


}
