/*
 * Turns a received DevicesJs payload into a DeviceRC and keeps it as the current device.
 * setDeviceJsRCData hands the first device to setData, which builds a new DeviceRC and runs the
 * converter for each present section in the order operation, mode, alarms, configuration, energy.
 * It then copies the identity fields and stores the result for getDeviceRC. The converters
 * delegate value mapping to ConvertDataForShp, and each returns the same DeviceRC it was given.
 * The instance also carries a device uuid and an ActionsJs that callers set and read.
 */
package com.samsung.appliance.rc.devinterface;

import android.content.Context;

import com.samsung.appliance.com.devinterface.ConvertDataForShp;
import com.sec.smarthome.framework.protocol.action.ActionsJs;
import com.sec.smarthome.framework.protocol.device.DeviceJs;
import com.sec.smarthome.framework.protocol.device.DevicesJs;
import com.sec.smarthome.framework.protocol.device.function.AlarmJs;

import java.util.ArrayList;
import java.util.List;

public class RCDataSettingSingleTone {

    private static final String TAG = RCDataSettingSingleTone.class.getSimpleName();
    private static RCDataSettingSingleTone mRCDataSettingSingleTone;
    private static DeviceJs mDeviceJs;
    private static DeviceRC mDeviceRC;
    private static Context mContext = null;
    
    private String deviceUuid;
    private ActionsJs actionsJs;
    
    /**
     * The constructor is private, so the only instance comes from getInstance, which creates it
     * lazily on the first call.
     */
    private RCDataSettingSingleTone() {}

    public static RCDataSettingSingleTone getInstance() {
        if (mRCDataSettingSingleTone == null) {
            mRCDataSettingSingleTone = new RCDataSettingSingleTone();
        }
        return mRCDataSettingSingleTone;
    }

    public DeviceRC getDeviceRC() {
        return mDeviceRC;
    }

    private static void setDeviceRC(DeviceRC data) {
        mDeviceRC = data;
    }
    
    /**
     * DEVICE UUID 입력 기능 Setter,
     * Getter
     * BEGIN - END
     */
    public String getDeviceUuid() { 
        return this.deviceUuid;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }
    
    /** END 입력기능 Setter, Getter */
    
    public void setDeviceJsRCData(DevicesJs devicesJs) {
        // Only the first device in the list is converted; any others are ignored.
        setData(devicesJs.devices.get(0));
    }

    private DeviceRC setData(DeviceJs deviceJs) {
        // DeviceRC keeps its values in a static record that this constructor resets. Sections
        // missing from this payload therefore come out as defaults, not as values from an earlier
        // payload.
        DeviceRC data = new DeviceRC();
        if (deviceJs.Operation != null) {
            data = setOperation( deviceJs, data);
        }

        if (deviceJs.Mode != null) {
            data = setModeOptions( deviceJs, data);
        }

        if (deviceJs.Alarms != null) {
            data = setAlarm( deviceJs, data);
        }

        if (deviceJs.Configuration != null) {
            data = setConfiguration(deviceJs, data);
        }
        
        if (deviceJs.EnergyConsumption != null) {
            data = setEnergyConsumption(deviceJs, data);
        }

        // connected is copied unconditionally; the other identity fields are copied only when
        // non-null.
        data.setConnected(deviceJs.connected);
        if (deviceJs.id != null) {
            data.setId(deviceJs.id);
        }
        if (deviceJs.name != null) {
            data.setName(deviceJs.name);
        }
        if (deviceJs.type != null) {
            data.setType(deviceJs.type);
        }
        if (deviceJs.uuid != null) {
            data.setUuid(deviceJs.uuid);
        }
        if (deviceJs.description != null) {
            data.setDescription(deviceJs.description);
        }
        // Until this first runs, getDeviceRC returns null.
        setDeviceRC(data);

        return data;
    }

    public DeviceRC setAlarm( DeviceJs deviceJs, DeviceRC data ){
        List<String> resultString = new ArrayList<String>();
        // Each alarm overwrites the previous one, so the last code in the list decides the result.
        // With two alarm codes, the second one's enum is kept; an empty list leaves the Unknown
        // default.
        for (AlarmJs tAlarm : deviceJs.Alarms){
        	data.setAlarm(ConvertDataForShp.getAlarmEnumForShp(tAlarm.code));
        }
        return data;
    }

    public DeviceRC setOperation( DeviceJs deviceJs, DeviceRC data ){
        if (deviceJs.Operation != null) {
            if(deviceJs.Operation.power != null){
                data.setPower(ConvertDataForShp.getConvertPower(deviceJs.Operation.power));
            }
        }
        return data;
    }

    public DeviceRC setModeOptions( DeviceJs deviceJs, DeviceRC data ){
        if (data != null) {
            if (deviceJs.Mode.modes != null) {
                // Each option is routed by its prefix, and no prefix here is a prefix of another,
                // so an option feeds at most one setter. A later option with the same prefix
                // overwrites an earlier one.
                for (String option : deviceJs.Mode.modes) {
                    if (option.startsWith("Cleaning_")) {
                        data.setMode(ConvertDataForShp.getCleanModeEnumForShp(option));
                    }
                    if (option.startsWith("Control_")) {
                        data.setStatus(ConvertDataForShp.getStatusEnumForShp(option));
                    }
                    if (option.startsWith("SmartTurbo_")) {
                    	data.setSmartTurbo(ConvertDataForShp.getSmartTurboForShp(option));
                    }
                    if (option.startsWith("Turbo_")) {
                    	data.setTurbo(ConvertDataForShp.getTurboForShp(option));
                    }
                    if (option.startsWith("Sound_")) {
                    	data.setVoiceInfoMode(ConvertDataForShp.getSoundEnumForShp(option));
                    }
                    if (option.startsWith("Access_")) {
                    	// Only a value ending exactly in "UnLock" sets true. "Access_Lock" and
                    	// "Access_Unlock" both set false, because endsWith is case-sensitive.
                    	data.setRemoteLock( option.endsWith("UnLock") );
                	}
                }
            }
            // Options are read after modes, so a Control_ entry here overrides one found in modes.
            if (deviceJs.Mode.options != null) {
                for (String option : deviceJs.Mode.options) {
                    if (option.startsWith("Control_")) {
                        data.setStatus(ConvertDataForShp.getStatusEnumForShp(option));
                    }
                }
            }
        }
        return data;
    }

    public DeviceRC setLight( DeviceJs deviceJs, DeviceRC data ){
        if (deviceJs.Light != null) {
            if (deviceJs.Light.lightPower != null) {
                data.setLight(ConvertDataForShp.getLightForShp(deviceJs.Light.lightPower));
            }
        }
        return data;
    }

    
    public DeviceRC setConfiguration( DeviceJs deviceJs, DeviceRC data) {
    	if( deviceJs.Configuration != null) {
    		if( deviceJs.Configuration.remoteControlEnabled != null ) {
    			// The Boolean is unboxed for setRemoteLock only after the null check. Because
    			// setData runs this after setModeOptions, it overrides an Access_ value from the
    			// same payload.
    			data.setRemoteLock(deviceJs.Configuration.remoteControlEnabled);
    		}
    	}
    	return data;
    }
    
    public DeviceRC setEnergyConsumption(DeviceJs deviceJs, DeviceRC data) {
    	
    	if (deviceJs.EnergyConsumption != null) {
            data.setBatteryState(ConvertDataForShp.getBatteryState(deviceJs.EnergyConsumption.batteryCharge));
        }
    	return data;
    }
    
    public ActionsJs getActionsJs() {
    	return actionsJs;
    }
    
    public void setActionsJs(ActionsJs actionsJs) {
    	this.actionsJs = actionsJs;
    }
}
