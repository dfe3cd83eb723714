/*
 * Holds the state and capabilities of one DVM unit as plain fields that callers set and read:
 * power states, the current mode for the general, ERV and EHS variants, temperatures with their
 * limits and units, wind direction and level, an error, and lists of supported modes and wind
 * options. It plugs into SmartHomeData by overriding getOnOffEnum to report power and by keeping
 * its own id. Setters store values unchecked. Two pairs of setters each write one shared field.
 * Lists are handed out and replaced by reference.
 */
package com.samsung.smarthome.dvm.shp.dataset;

import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.common.debug.DebugLog;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.TemperatureUnitType;

import java.util.ArrayList;
import java.util.List;

public class SmartHomeDVMData extends SmartHomeData implements Parcelable {

    private float temperatureNow = 0;
    private float temperatureDesired = 0;

    /**
     * Mode and wind direction enums, and dvmEHSEnum below, start at Unknown rather than null, so
     * their getters return a non-null value until a setter stores null.
     */
    private DVMEnums.DVMModeEnum dvmModeEnum = DVMEnums.DVMModeEnum.Unknown;
    private DVMEnums.DVMERVModeEnum dvmErvEnum = DVMEnums.DVMERVModeEnum.Unknown;

    private DVMEnums.DVMWindDirectionEnum dvmWindDirectionEnum = DVMEnums.DVMWindDirectionEnum.Unknown;
    private float temperatureIncrement = 0;
    private float temperatureMax = 0;
    private float temperatureMin = 0;

    private int windSpeedLevel = 0;
    /**
     * No default here, so getWindLevelEnum returns null until setWindLevelEnum runs.
     */
    private DVMEnums.WindLevelEnum windLevelEnum;

    /**
     * desiredTemperature is written by both setDVMDesiredTemperature and setDesiredTemperature,
     * and currentTemperature by both setDVMCurrentTemperature and setCurrentTemperature; each pair
     * is interchangeable, and the last call wins whichever getter is used.
     */
    private float desiredTemperature = 0;
    private float currentTemperature = 0;
    /**
     * The tank reading starts at Float.MAX_VALUE, unlike the other temperatures, which start at 0.
     */
    private float tankTemerature = Float.MAX_VALUE;
    private float outdoorTemperature = 0;

    /**
     * Power states, temperature units, error and nano wind, like the away mode and indoor type
     * below, start null until their setters run.
     */
    private OnType dhPower;
    private OnType ventilationPower;
    private OnType power;
    private TemperatureUnitType tankTempUnitType;
    private TemperatureUnitType tempUnitType;
    private DVMEnums.DVMError error;
    private DVMEnums.DVMNanoWindEnum NanoWindEnum;

    private String name;
    private String id;
    private String temperatureId;

    private DVMEnums.DVMEHSModeEnum dvmEHSEnum = DVMEnums.DVMEHSModeEnum.Unknown;
    private DVMEnums.DVMEHSAwayModeEnum awayModeEnum;
    private DVMEnums.DVMIndoorType indoorType;
    /**
     * The supported lists start as empty ArrayLists. Setters swap in the caller's list, and
     * getters return the stored list itself, so edits by either side show in the other. Setting
     * null makes the getter return null.
     */
    private List<DVMEnums.DVMModeEnum> modeList = new ArrayList<DVMEnums.DVMModeEnum>();
    private List<DVMEnums.DVMERVModeEnum> modeListERV = new ArrayList<DVMEnums.DVMERVModeEnum>();
    private List<DVMEnums.DVMEHSModeEnum> modeListEHS = new ArrayList<DVMEnums.DVMEHSModeEnum>();
    private List<DVMEnums.DVMEHSAwayModeEnum> modeListAWay = new ArrayList<DVMEnums.DVMEHSAwayModeEnum>();
    private List<String> supportedWindDirections = new ArrayList<String>();
    private List<String> supportedWindLevels = new ArrayList<String>();
    private float tankMinTemp = 0;
    private float tankMaxTemp = 0;
    /**
     * Wind direction and wind level status both start at Enable.
     */
    private DVMEnums.DVMWindDirectionStatusEnum windDirectionStatusEnum = DVMEnums.DVMWindDirectionStatusEnum.Enable;
    private DVMEnums.DVMWindLevelStatusEnum windLevelStatusEnum = DVMEnums.DVMWindLevelStatusEnum.Enable;
    private boolean coolHeatThermoStatEnable = false;
    private boolean dhwThermoStatEnable = false;

    public boolean isCoolHeatThermoStatEnable() {
        return coolHeatThermoStatEnable;
    }

    public void setCoolHeatThermoStatEnable(boolean coolHeatThermoStatEnable) {
        this.coolHeatThermoStatEnable = coolHeatThermoStatEnable;
    }

    public boolean isDhwThermoStatEnable() {
        return dhwThermoStatEnable;
    }

    public void setDhwThermoStatEnable(boolean dhwThermoStatEnable) {
        this.dhwThermoStatEnable = dhwThermoStatEnable;
    }

    public DVMEnums.DVMWindDirectionStatusEnum getDVMWindDirectionStatusEnum() {
        return windDirectionStatusEnum;
    }

    public void setDVMWindDirectionStatusEnum(DVMEnums.DVMWindDirectionStatusEnum windDirectionStatusEnum) {
        this.windDirectionStatusEnum = windDirectionStatusEnum;
    }

    public DVMEnums.DVMWindLevelStatusEnum getDVMWindLevelStatusEnum() {
        return windLevelStatusEnum;
    }

    public void setDVMWindLevelStatusEnum(DVMEnums.DVMWindLevelStatusEnum windLevelStatusEnum) {
        this.windLevelStatusEnum = windLevelStatusEnum;
    }

    /**
     * Stores whatever DVMEnums.DVMIndoorType.parse returns for the string, so the mapping,
     * including for unknown or null input, is decided in parse.
     */
    public void setIndoorType(String type) {
        this.indoorType = DVMEnums.DVMIndoorType.parse(type);
    }

    public DVMEnums.DVMIndoorType getIndoorType() {
        return indoorType;
    }

    public OnType getDhPower() {
        return dhPower;
    }

    public void setDvmEHSEnum(DVMEnums.DVMEHSModeEnum dvmEHSEnum) {
        this.dvmEHSEnum = dvmEHSEnum;
    }

    public DVMEnums.DVMEHSModeEnum getDvmEHSEnum() {
        return dvmEHSEnum;
    }

    public void setDvmErvEnum(DVMEnums.DVMERVModeEnum dvmErvEnum) {
        this.dvmErvEnum = dvmErvEnum;
    }

    public DVMEnums.DVMERVModeEnum getDvmErvEnum() {
        return dvmErvEnum;
    }


    /**
     * The tank keeps its own unit in tankTempUnitType, apart from tempUnitType, so the two can
     * differ.
     */
    public void setTankTempUnitType(TemperatureUnitType tankTempUnitType) {
        this.tankTempUnitType = tankTempUnitType;
    }

    public TemperatureUnitType getTankTempUnitType() {
        return tankTempUnitType;
    }

    public String getTemperatureId() {
        return temperatureId;
    }

    public void setTemperatureId(String temperatureId) {
        this.temperatureId = temperatureId;
    }

    public void setTemperatureUnitType(TemperatureUnitType tempUnitType) {
        this.tempUnitType = tempUnitType;
    }

    public TemperatureUnitType getTempUnitType() {
        return this.tempUnitType;
    }


    public void setDhPower(OnType dhPower) {
        this.dhPower = dhPower;
    }


    public void setVentilationPower(OnType ventilationPower) {
        this.ventilationPower = ventilationPower;
    }

    public OnType getVentilationPower() {
        return ventilationPower;
    }

    public void setPower(OnType power) {
        this.power = power;
    }

    public OnType getPower() {
        return power;
    }

    /**
     * The unit's on/off state is its power.
     */
    @Override
    public OnType getOnOffEnum() {
        // Returns the same field as getPower, so setPower is what changes the value that
        // base-class callers see.
        return power;
    }

    public void setDvmName(String name) {
        this.name = name;
    }

    public String getDvmName() {
        return name;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setSupportedModeList(List<DVMEnums.DVMModeEnum> modeList) {
        this.modeList = modeList;
    }

    public List<DVMEnums.DVMModeEnum> getSupportedModeList() {
        return modeList;
    }

    public void setSupportedModeListERV(List<DVMEnums.DVMERVModeEnum> modeListERV) {
        this.modeListERV = modeListERV;
    }

    public List<DVMEnums.DVMERVModeEnum> getSupportedModeListERV() {
        return modeListERV;
    }

    public void setSupportedModeListEHS(List<DVMEnums.DVMEHSModeEnum> modeListEHS) {
        this.modeListEHS = modeListEHS;
    }

    public List<DVMEnums.DVMEHSModeEnum> getSupportedModeListEHS() {
        return modeListEHS;
    }

    public void setModeListAWay(List<DVMEnums.DVMEHSAwayModeEnum> modeListAWay) {
        this.modeListAWay = modeListAWay;
    }

    public List<DVMEnums.DVMEHSAwayModeEnum> getModeListAWay() {
        return modeListAWay;
    }


    public void setSupportedWindDirections(List<String> supportedWindStates) {
        this.supportedWindDirections = supportedWindStates;
    }

    public List<String> getSupportedWindDirections() {
        return supportedWindDirections;
    }

    public void setSupportedWindLevels(List<String> supportedWindLevels) {
        this.supportedWindLevels = supportedWindLevels;
    }

    public List<String> getSupportedWindLevels() {
        return supportedWindLevels;
    }

    public float getTankTemerature() {
        return tankTemerature;
    }

    public void setTankTemerature(float tankTemerature) {
        this.tankTemerature = tankTemerature;
    }

    public float getTankMinTemp() {
        return tankMinTemp;
    }

    /**
     * Tank limits start at 0 and are not compared with tankTemerature or with each other.
     */
    public void setTankMinTemp(float tankMinTemp) {
        this.tankMinTemp = tankMinTemp;
    }

    public float getTankMaxTemp() {
        return tankMaxTemp;
    }

    public void setTankMaxTemp(float tankMaxTemp) {
        this.tankMaxTemp = tankMaxTemp;
    }

    public void setDVMNanoWindEnum(DVMEnums.DVMNanoWindEnum NanoWindEnum) {
        this.NanoWindEnum = NanoWindEnum;
    }

    public DVMEnums.DVMNanoWindEnum getDVMNanoWindEnum() {
        return NanoWindEnum;
    }

    public void setDVMModeEnum(DVMEnums.DVMModeEnum dvmModeEnum) {
        this.dvmModeEnum = dvmModeEnum;
    }

    public DVMEnums.DVMModeEnum getDVMModeEnum() {
        return dvmModeEnum;
    }


    public void setDVMEHSAwayModeEnum(DVMEnums.DVMEHSAwayModeEnum awayModeEnum) {
        this.awayModeEnum = awayModeEnum;
    }

    public DVMEnums.DVMEHSAwayModeEnum getDVMEHSAwayModeEnum() {
        return awayModeEnum;
    }

    public void setDVMWindDirectionEnum(DVMEnums.DVMWindDirectionEnum dvmWindDirectionEnum) {
        this.dvmWindDirectionEnum = dvmWindDirectionEnum;
    }

    public DVMEnums.DVMWindDirectionEnum getDVMWindDirectionEnum() {
        return dvmWindDirectionEnum;
    }

    public void setDVMCurrentTemperature(float currentTemperature) {
        this.currentTemperature = currentTemperature;
    }

    public float getDVMCurrentTemperature() {
        return this.currentTemperature;
    }

    /**
     * Increment, maximum and minimum are stored as given; nothing here checks that minimum is at
     * most maximum or clamps the desired temperature into that range.
     */
    public void setDVMTemperatureIncrement(float temperatureIncrement) {
        this.temperatureIncrement = temperatureIncrement;
    }

    public float getDVMTemperatureIncrement() {
        return temperatureIncrement;
    }

    public void setDVMError(DVMEnums.DVMError dvmError) {
        this.error = dvmError;
    }

    public DVMEnums.DVMError getDVMError() {
        return error;
    }

    public void setDVMDesiredTemperature(float desiredTemperature) {
        this.desiredTemperature = desiredTemperature;
    }

    public float getDVMDesiredTemperature() {
        return this.desiredTemperature;
    }

    public void setDVMTemperatureMaximum(float temperatureMax) {
        this.temperatureMax = temperatureMax;
    }

    public float getDVMTemperatureMaximum() {
        return temperatureMax;
    }

    public void setDVMTemperatureMinimum(float temperatureMin) {
        this.temperatureMin = temperatureMin;
    }

    public float getDVMTemperatureMinimum() {
        return temperatureMin;
    }

    public void setWindLevelEnum(DVMEnums.WindLevelEnum windLevelEnum) {
        // Logs the new value at debug level before storing it; a null value is logged as the text
        // null and stored.
        DebugLog.debugMessage("SmartHomeAcData", "WindLevelEnum "+windLevelEnum);

        this.windLevelEnum = windLevelEnum;
    }

    public DVMEnums.WindLevelEnum getWindLevelEnum() {
        return windLevelEnum;
    }


    public void setDesiredTemperature(float desiredTemperature) {
        this.desiredTemperature = desiredTemperature;
    }

    public float getDesiredTemperature() {
        return desiredTemperature;
    }

    public void setOutdoorTemperature(float currentOutdoorTemperature) {
        this.outdoorTemperature = currentOutdoorTemperature;
    }

    public float getOutdoorTemperature() {
        return outdoorTemperature;
    }

    public void setCurrentTemperature(float currentTemperature) {
        this.currentTemperature = currentTemperature;
    }

    public float getCurrentTemperature() {
        return currentTemperature;
    }



    /**
     * Prints power through getOnOffEnum and leaves out most fields.
     */
    @Override
    public String toString() {
        // Builds a one-line summary in which a null power, enum or uuid prints as null through
        // string concatenation, and the uuid comes from the inherited getUuid.
        return "SmartHomeDVMData [powerEnum=" + getOnOffEnum() + ", dvmModeEnum="
                + dvmModeEnum + ", temperatureNow=" + temperatureNow
                + ", temperatureDesired=" + temperatureDesired
                + ", temperatureIncrement=" + temperatureIncrement
                + ", temperatureMax=" + temperatureMax + ", temperatureMin="
                + temperatureMin + ", dvmWindDirectionEnum="
                + dvmWindDirectionEnum + ", windSpeedLevel=" + windSpeedLevel
                + ", uuid=" + getUuid() + "]";
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special contents such as file descriptors are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

}
