/*
 * Keeps one shared, in-memory picture of a climate-control system built from device-protocol
 * messages. It holds a list of indoor-unit records, one outdoor-unit record, one wifi-kit record
 * and a schedule list. parseDVMData rebuilds this picture from a full device list. Device id "0"
 * feeds the wifi-kit record, devices whose resources include "EnergyConsumption" feed the outdoor
 * record, and every other device with a power value becomes a SmartHomeDVMData filled by the
 * power, mode, temperature, wind and alarm helpers. updatDataWithId applies later partial
 * notifications in place through the same helpers, and parseSchedulerData turns an action response
 * into ScheduleData objects.
 */
package com.samsung.smarthome.dvm.shp.dataset;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.common.debug.DebugLog;
import com.samsung.smarthome.dvm.common.MagicNumber;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.DVMEHSAwayModeEnum;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.DVMEHSModeEnum;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.DVMEHSThermoStatModeEnum;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.DVMERVModeEnum;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.DVMError;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.DVMModeEnum;
import com.samsung.smarthome.dvm.util.DVMUtil;
import com.sec.smarthome.framework.protocol.action.ActionJs;
import com.sec.smarthome.framework.protocol.action.ActionsJs;
import com.sec.smarthome.framework.protocol.action.ActuatorJs;
import com.sec.smarthome.framework.protocol.device.DeviceJs;
import com.sec.smarthome.framework.protocol.device.DevicesJs;
import com.sec.smarthome.framework.protocol.device.function.AlarmJs;
import com.sec.smarthome.framework.protocol.device.function.TemperatureJs;
import com.sec.smarthome.framework.protocol.foundation.SHPResponse;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.WindDirectionType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The Class DVMDataManager.
 * 
 */
public final class DVMDataManager implements MagicNumber{

    /**
     * Log tag shared by every debug and error message written from this class.
     */
    private static final String TAG = "DVMDataManager";

    /**
     * Prefix placed before each raw mode string in the debug lines written by the mode decoders.
     */
    private static final String MODE = "Mode:";

    /** The dvm data manager. */
    private static DVMDataManager dvmDataManager = null;

    /**
     * Maps the protocol wind direction onto the app's enum, one case per listed constant. Any
     * constant not listed, for example Off, falls through to default and yields Unknown. A null
     * argument would throw NullPointerException at the switch, which is why setWind checks for
     * null before calling.
     */
    private static DVMEnums.DVMWindDirectionEnum getDVMWindDirectionEnum(WindDirectionType windDirectionType) {
        DVMEnums.DVMWindDirectionEnum dvmWindDirectionEnum = DVMEnums.DVMWindDirectionEnum.Unknown;
        switch (windDirectionType) {
            case Fix:
                dvmWindDirectionEnum = DVMEnums.DVMWindDirectionEnum.fix;
                break;
            case All:
                dvmWindDirectionEnum = DVMEnums.DVMWindDirectionEnum.all;
                break;
            case Up_And_Low:
                dvmWindDirectionEnum = DVMEnums.DVMWindDirectionEnum.ud;
                break;
            case Left_And_Right:
                dvmWindDirectionEnum = DVMEnums.DVMWindDirectionEnum.lr;
                break;
            case Vertical:
                dvmWindDirectionEnum = DVMEnums.DVMWindDirectionEnum.vertical;
                break;
            case Horizon:
                dvmWindDirectionEnum = DVMEnums.DVMWindDirectionEnum.horizon;
                break;
            case Middle:
                dvmWindDirectionEnum = DVMEnums.DVMWindDirectionEnum.middle;
                break;
            case Swing:
                dvmWindDirectionEnum = DVMEnums.DVMWindDirectionEnum.swing;
                break;
            default:
                break;

        }
        return dvmWindDirectionEnum;
    }

    /**
     * Gets the single instance DVM manager data.
     * 
     * @return single instance of DVMManagerData
     */
    public static synchronized DVMDataManager getInstance() {
        // Lazily creates the one instance; the method is synchronized so two threads racing on the
        // first call still get the same object. All records live in instance fields, so every
        // caller sees and changes the same data.
        if (dvmDataManager == null) {
            dvmDataManager = new DVMDataManager();
        }
        return dvmDataManager;
    }

    /**
     * Returns null unless the string contains "Nano_" and ends in On, Off or Disable; for example
     * "Nano_Off" strips to "Off" and gives Off. Callers in setMode pass that null on to the record
     * unchanged.
     */
    private static DVMEnums.DVMNanoWindEnum getNanoWind(String strMode) {
        DebugLog.debugMessage("PHASE 2  NanoWind  ::", MODE + strMode);
        DVMEnums.DVMNanoWindEnum NanoEnum = null;
        if (strMode.contains("Nano_")) {
            strMode = strMode.replaceAll("Nano_", "");
            if (strMode.endsWith("On")) {
                NanoEnum = DVMEnums.DVMNanoWindEnum.On;
            } else if (strMode.endsWith("Off")) {
                NanoEnum = DVMEnums.DVMNanoWindEnum.Off;
            } else if (strMode.endsWith("Disable")) {
                NanoEnum = DVMEnums.DVMNanoWindEnum.Disable;
            }
        }
        return NanoEnum;
    }

    /**
     * Gets the operation mode.
     * 
     * @param strMode
     *            the str mode
     * @return the operation mode
     */
    private static DVMModeEnum getOperationMode(String strMode) {
        // After "Opmode_" is removed, the suffix picks the mode, so "Opmode_Cool" becomes "Cool"
        // and gives Cool. A string without the prefix, or with any other suffix, yields null;
        // setMode stores that null and parseSchedulerData skips it.
        DebugLog.debugMessage("PHASE 2  DVMModeEnum OpMode ::", MODE + strMode);
        DVMModeEnum dvmModeEnum = null;
        if (strMode.contains("Opmode_")) {
            strMode = strMode.replaceAll("Opmode_", "");
            if (strMode.endsWith("Auto")) {
                dvmModeEnum = DVMModeEnum.Auto;
            } else if (strMode.endsWith("Cool")) {
                dvmModeEnum = DVMModeEnum.Cool;
            } else if (strMode.endsWith("Dry")) {
                dvmModeEnum = DVMModeEnum.Dry;
            } else if (strMode.endsWith("Fan")) {
                dvmModeEnum = DVMModeEnum.Fan;
            } else if (strMode.endsWith("Heat")) {
                dvmModeEnum = DVMModeEnum.Heat;
            }
        }
        return dvmModeEnum;
    }

    /**
     * The removed text has no trailing underscore, so "Dhw_Opmode_Eco" becomes "_Eco" and the
     * suffix test still matches Eco. "Not_Supported" maps to NotSupported; anything else, or a
     * missing prefix, gives null.
     */
    private static DVMEHSModeEnum getOperationModeEHS(String strMode) {
        DVMEHSModeEnum dvmModeEnum = null;
        if (strMode.contains("Dhw_Opmode")) {
            strMode = strMode.replaceAll("Dhw_Opmode", "");
            if (strMode.endsWith("Eco")) {
                dvmModeEnum = DVMEHSModeEnum.Eco;
            } else if (strMode.endsWith("Std")) {
                dvmModeEnum = DVMEHSModeEnum.Std;
            } else if (strMode.endsWith("Power")) {
                dvmModeEnum = DVMEHSModeEnum.Power;
            } else if (strMode.endsWith("Force")) {
                dvmModeEnum = DVMEHSModeEnum.Force;
            } else if (strMode.endsWith("Not_Supported")) {
                dvmModeEnum = DVMEHSModeEnum.NotSupported;
            }
        }
        return dvmModeEnum;
    }

    /**
     * "Away_On" strips to "On" and gives On, "Away_Off" gives Off; any other text gives null.
     */
    private static DVMEHSAwayModeEnum getOperationModeEHSAway(String strMode) {
        DebugLog.debugMessage("PHASE 2  DVMEHSAwayModeEnum  ::", MODE + strMode);
        DVMEHSAwayModeEnum dvmModeEnum = null;
        if (strMode.contains("Away_")) {
            strMode = strMode.replaceAll("Away_", "");
            if (strMode.endsWith("On")) {
                dvmModeEnum = DVMEHSAwayModeEnum.On;
            } else if (strMode.endsWith("Off")) {
                dvmModeEnum = DVMEHSAwayModeEnum.Off;
            }

        }
        return dvmModeEnum;
    }

    /**
     * Matches on the start of what is left after "_Thermostat" is removed: "CoolHeat_Thermostat"
     * leaves "CoolHeat" and gives CoolHeat, while any remainder beginning with "Dhw" gives HEAT.
     * Other strings give null, which setMode treats as neither thermostat being enabled.
     */
    private static DVMEHSThermoStatModeEnum getOperationModeEHSThermo(String strMode) {
        DebugLog.debugMessage("PHASE 2  DVMEHSThermoStatModeEnum  ::", MODE + strMode);
        DVMEHSThermoStatModeEnum dvmModeEnum = null;
        if (strMode.contains("_Thermostat")) {
            strMode = strMode.replaceAll("_Thermostat", "");
            if (strMode.startsWith("CoolHeat")) {
                dvmModeEnum = DVMEHSThermoStatModeEnum.CoolHeat;
            } else if (strMode.startsWith("Dhw")) {
                dvmModeEnum = DVMEHSThermoStatModeEnum.HEAT;
            }
        }
        return dvmModeEnum;
    }

    /**
     * Gets the operation mode erv.
     * 
     * @param strMode
     *            the str mode
     * @return the operation mode erv
     */
    private static DVMERVModeEnum getOperationModeERV(String strMode) {
        // "Erv_Opmode_Bypass" strips to "_Bypass" and maps to ByPass; Auto, HeatEx and Sleep
        // follow the same suffix rule, and anything else returns null.
        DebugLog.debugMessage("PHASE 2  DVMERVModeEnum  ::", MODE + strMode);
        DVMERVModeEnum dvmModeEnum = null;
        if (strMode.contains("Erv_Opmode")) {
            strMode = strMode.replaceAll("Erv_Opmode", "");
            if (strMode.endsWith("Auto")) {
                dvmModeEnum = DVMERVModeEnum.Auto;
            } else if (strMode.endsWith("HeatEx")) {
                dvmModeEnum = DVMERVModeEnum.HeatEx;
            } else if (strMode.endsWith("Bypass")) {
                dvmModeEnum = DVMERVModeEnum.ByPass;
            } else if (strMode.endsWith("Sleep")) {
                dvmModeEnum = DVMERVModeEnum.Sleep;
            }
        }
        return dvmModeEnum;
    }

    /**
     * Sets the alarms.
     * 
     * @param deviceJs
     *            the device js
     * @param smartHomeDVMData
     *            the smart home dvm data
     * @return the smart home dvm data
     */
    private static SmartHomeDVMData setAlarms(DeviceJs deviceJs, SmartHomeDVMData smartHomeDVMData) {
        // Each alarm code is turned into a DVMError, and setDVMError is called once per alarm in
        // list order. "defrost" and "remoteControl" are matched ignoring case. Any other code must
        // be a decimal integer, for example "3" gives DVMError.parse(3). A non-numeric code makes
        // Integer.parseInt throw NumberFormatException out of this method.
        if (deviceJs.Alarms != null) {
            List<AlarmJs> alarms = deviceJs.Alarms;
            for (int i = 0; i < alarms.size(); i++) {
                String errorCode = alarms.get(i).code;
                DebugLog.debugMessage(TAG, "errorCode:" + errorCode);
                int errorValue;
                if (errorCode.equalsIgnoreCase("defrost")) {
                    errorValue = DVMError.DEFROST_ERROR.getValue();
                } else if (errorCode.equalsIgnoreCase("remoteControl")) {
                    errorValue = DVMError.REMOTE_LOCK.getValue();
                } else {
                    errorValue = Integer.parseInt(errorCode);
                }
                smartHomeDVMData.setDVMError(DVMError.parse(errorValue));
            }
        }
        return smartHomeDVMData;
    }

    /**
     * Sets the mode.
     * 
     * @param deviceJs
     *            the device js
     * @param smartHomeDVMData
     *            the smart home dvm data
     * @return the smart home dvm data
     */
    private static SmartHomeDVMData setMode(DeviceJs deviceJs, SmartHomeDVMData smartHomeDVMData) {
        // The current modes are copied into a new list and the loop walks that copy. Each entry is
        // routed by prefix to the setter for its kind.
        ArrayList<String> supportedModes = new ArrayList<String>();
        if (deviceJs.Mode != null) {
            if (deviceJs.Mode.modes != null) {
                supportedModes.addAll(deviceJs.Mode.modes);
                // These flags record whether a disable marker appeared, so Enable is written after
                // the loop only when none did. A notification whose mode list lacks the marker
                // therefore sets the status back to Enable.
                boolean isWindLevelDisabled = false;
                boolean isDirectionDisabled = false;
                for (String strMode : supportedModes) {
                    // "Opmode_" is tested first. "Erv_Opmode_" and "Dhw_Opmode_" strings do not
                    // start with it, so they reach their own branches.
                    if (strMode.startsWith("Opmode_")) {
                        smartHomeDVMData.setDVMModeEnum(getOperationMode(strMode));
                    } else {
                        DebugLog.debugMessage("sub", strMode);
                        // In this list the away prefix must include the underscore ("Away_"),
                        // unlike the supported-mode loop below, which only checks "Away".
                        if (strMode.startsWith("Erv_Opmode_")) {
                            smartHomeDVMData.setDvmErvEnum(getOperationModeERV(strMode));
                        } else if (strMode.startsWith("Dhw_Opmode_")) {
                            smartHomeDVMData.setDvmEHSEnum(getOperationModeEHS(strMode));
                        } else if (strMode.startsWith("Away_")) {
                            smartHomeDVMData.setDVMEHSAwayModeEnum(getOperationModeEHSAway(strMode));
                        } else if (strMode.startsWith("Nano_")) {
                            smartHomeDVMData.setDVMNanoWindEnum(getNanoWind(strMode));
                        } else if (strMode.startsWith("speedLevel_Disable")) {
                            DebugLog.debugMessage("sub", "speedLevel is disabled");
                            smartHomeDVMData.setDVMWindLevelStatusEnum(DVMEnums.DVMWindLevelStatusEnum.Disable);
                            isWindLevelDisabled = true;
                        } else if (strMode.startsWith("direction_Disable")) {
                            DebugLog.debugMessage("sub", "direction is disabled");
                            smartHomeDVMData.setDVMWindDirectionStatusEnum(DVMEnums.DVMWindDirectionStatusEnum.Disable);
                            isDirectionDisabled = true;
                        }
                    }
                }
                if (!isWindLevelDisabled) {
                    smartHomeDVMData.setDVMWindLevelStatusEnum(DVMEnums.DVMWindLevelStatusEnum.Enable);
                }
                if (!isDirectionDisabled) {
                    smartHomeDVMData.setDVMWindDirectionStatusEnum(DVMEnums.DVMWindDirectionStatusEnum.Enable);
                }
            }

            // The supported lists are rebuilt from scratch on every call and replace the stored
            // ones. An entry whose suffix is not recognised is added as a null element, for
            // example an "Opmode_" string with an unknown suffix.
            if (deviceJs.Mode.supportedModes != null) {
                ArrayList<DVMModeEnum> supportedModeList = new ArrayList<DVMModeEnum>();
                ArrayList<DVMERVModeEnum> supportedModeListERV = new ArrayList<DVMERVModeEnum>();
                ArrayList<DVMEHSModeEnum> supportedModeListEHS = new ArrayList<DVMEHSModeEnum>();
                ArrayList<DVMEHSAwayModeEnum> supportedModeListAWAY = new ArrayList<DVMEHSAwayModeEnum>();
                // The cast requires supportedModes to be an ArrayList at run time; otherwise it
                // throws ClassCastException.
                ArrayList<String> supportedModes1 = (ArrayList<String>) deviceJs.Mode.supportedModes;
                // Both thermostat flags start false, so they end up true only if this message
                // lists the matching "_Thermostat" entry.
                smartHomeDVMData.setDhwThermoStatEnable(false);
                smartHomeDVMData.setCoolHeatThermoStatEnable(false);
                for (String strMode : supportedModes1) {
                    if (strMode.startsWith("Opmode_")) {
                        supportedModeList.add(getOperationMode(strMode));
                    } else if (strMode.startsWith("Erv_Opmode_")) {
                        supportedModeListERV.add(getOperationModeERV(strMode));
                    } else if (strMode.startsWith("Dhw_Opmode_")) {
                        supportedModeListEHS.add(getOperationModeEHS(strMode));
                    } else if (strMode.startsWith("Away")) {
                        supportedModeListAWAY.add(getOperationModeEHSAway(strMode));
                    } else if(strMode.endsWith("_Thermostat")){
                        DVMEHSThermoStatModeEnum thermoStatModeEnum = getOperationModeEHSThermo(strMode);
                        if(thermoStatModeEnum == DVMEHSThermoStatModeEnum.HEAT){
                            smartHomeDVMData.setDhwThermoStatEnable(true);
                        }else if(thermoStatModeEnum == DVMEHSThermoStatModeEnum.CoolHeat){
                            smartHomeDVMData.setCoolHeatThermoStatEnable(true);
                        }
                    }
                }
                smartHomeDVMData.setSupportedModeList(supportedModeList);
                smartHomeDVMData.setSupportedModeListERV(supportedModeListERV);
                smartHomeDVMData.setSupportedModeListEHS(supportedModeListEHS);
                smartHomeDVMData.setModeListAWay(supportedModeListAWAY);
            }
        }
        return smartHomeDVMData;
    }

    /**
     * Sets the power for dvm device.
     * 
     * @param DVMDeviceJs
     *            the dVM device js
     * @param smartHomeDVMData
     *            the smart home dvm data
     * @return the smart home dvm data
     */
    private SmartHomeDVMData setPowerForDVMDevice(DeviceJs DVMDeviceJs, SmartHomeDVMData smartHomeDVMData) {
        // Used only by the full parse. The description string, not the fields present, decides
        // which power values are copied. For "ERV_PLUS" both main and ventilation power are
        // stored, for "EHS" the hot-water power is added, and any other description stores only
        // the main power.
        OnType DvmDeviceOnType = DVMDeviceJs.Operation.power;
        if (DVMDeviceJs.description.equals("ERV")) {
            // main power of a plain ERV is always stored as off
            OnType DvmDeviceOnTypeVent = OnType.Off;
            smartHomeDVMData.setVentilationPower(DVMDeviceJs.Operation.ventilationPower);
            smartHomeDVMData.setPower(DvmDeviceOnTypeVent);
        } else if (DVMDeviceJs.description.equals("ERV_PLUS")) {
            DvmDeviceOnType = DVMDeviceJs.Operation.power;
            smartHomeDVMData.setVentilationPower(DVMDeviceJs.Operation.ventilationPower);
            smartHomeDVMData.setPower(DvmDeviceOnType);
        } else if (DVMDeviceJs.description.equals("EHS")) {
            DvmDeviceOnType = DVMDeviceJs.Operation.power;

            smartHomeDVMData.setDhPower(DVMDeviceJs.Operation.dhwPower);
            smartHomeDVMData.setPower(DvmDeviceOnType);
        } else {
            smartHomeDVMData.setPower(DvmDeviceOnType);

        }

        return smartHomeDVMData;
    }

    /**
     * Used for notifications. The choice depends on which optional power field is present rather
     * than on the description. Ventilation power is checked first, so if a message carries both
     * ventilation and hot-water power, only the ventilation value is stored. Main power is written
     * in every branch.
     */
    private static SmartHomeDVMData setPowerUpdateForDevice(DeviceJs DVMdeviceJs, SmartHomeDVMData smartHomeDVMData) {
        OnType DvmDeviceOnType = DVMdeviceJs.Operation.power;
        if (DVMdeviceJs.Operation.ventilationPower != null) {
            OnType DvmDeviceOnVentType = DVMdeviceJs.Operation.ventilationPower;
            smartHomeDVMData.setPower(DvmDeviceOnType);
            smartHomeDVMData.setVentilationPower(DvmDeviceOnVentType);
        } else if (DVMdeviceJs.Operation.dhwPower != null) {
            OnType DvmDeviceOnEHSType = DVMdeviceJs.Operation.dhwPower;
            smartHomeDVMData.setPower(DvmDeviceOnType);
            smartHomeDVMData.setDhPower(DvmDeviceOnEHSType);
        } else {
            smartHomeDVMData.setPower(DvmDeviceOnType);
        }
        return smartHomeDVMData;
    }

    /**
     * Sets the smart home dvm out door unit data.
     * 
     * @param smartHomeDVMOutDoorUnitData
     *            the new smart home dvm out door unit data
     */
    private void setSmartHomeDVMOutDoorUnitData(SmartHomeDVMOutDoorUnitData smartHomeDVMOutDoorUnitData) {
        // setOutdoorUnit passes in the object it has just changed, so here the reference normally
        // stays the same.
        this.smartHomeDVMOutDoorUnitData = smartHomeDVMOutDoorUnitData;
    }

    /**
     * Sets the temperatures.
     * 
     * @param deviceJs
     *            the device js
     * @param smartHomeDVMData
     *            the smart home dvm data
     * @return the smart home dvm data
     */
    private static SmartHomeDVMData setTemperatures(DeviceJs deviceJs, SmartHomeDVMData smartHomeDVMData) {
        // Readings are routed by sensor id. "0" holds the room values, "1" the tank values and "2"
        // the outdoor temperature; other ids are ignored. For ids "0" and "1" each field is
        // written only when non-null, so a partial notification leaves earlier values in place.
        if (deviceJs.TemperatureList != null) {
            List<TemperatureJs> temperatures = deviceJs.TemperatureList;
            for (TemperatureJs temp : temperatures) {
                if (temp.id.equals("0")) {
                    if (temp.current != null) {
                        smartHomeDVMData.setDVMCurrentTemperature(temp.current);
                        DebugLog.debugMessage(TAG, "CurrentTemp:" + smartHomeDVMData.getDVMCurrentTemperature());
                    }
                    if (temp.desired != null) {
                        smartHomeDVMData.setDVMDesiredTemperature(temp.desired);
                        DebugLog.debugMessage(TAG, "DesiredTemp:" + smartHomeDVMData.getDVMDesiredTemperature());
                    }
                    if (temp.maximum != null) {
                        smartHomeDVMData.setDVMTemperatureMaximum(temp.maximum);
                        DebugLog.debugMessage(TAG, "MaxTemp:" + smartHomeDVMData.getDVMTemperatureMaximum());
                    }
                    if (temp.minimum != null) {
                        smartHomeDVMData.setDVMTemperatureMinimum(temp.minimum);
                        DebugLog.debugMessage(TAG, "MinTemp:" + smartHomeDVMData.getDVMTemperatureMinimum());
                    }
                    if (temp.increment != null) {
                        smartHomeDVMData.setDVMTemperatureIncrement(temp.increment);
                        DebugLog.debugMessage(TAG, "IncrementTemp:" + smartHomeDVMData.getDVMTemperatureIncrement());
                    }
                    if (temp.unit != null) {
                        smartHomeDVMData.setTemperatureUnitType(temp.unit);
                        DebugLog.debugMessage(TAG, "UnitTemp:" + smartHomeDVMData.getTempUnitType().toString());
                    }
                }else if (temp.id.equals("1")) {
                    if (temp.current != null) {
                        smartHomeDVMData.setTankTemerature(temp.current);
                        DebugLog.debugMessage(TAG, "TANK Temp in case of EHS:" + smartHomeDVMData.getTankTemerature());
                    }
                    if (temp.maximum != null) {
                        smartHomeDVMData.setTankMaxTemp(temp.maximum);
                    }
                    if (temp.minimum != null) {
                        smartHomeDVMData.setTankMinTemp(temp.minimum);
                    }
                    if (temp.unit != null) {
                        smartHomeDVMData.setTankTempUnitType(temp.unit);
                        DebugLog.debugMessage(TAG, "Tank UnitTemp:" + smartHomeDVMData.getTankTempUnitType().toString());
                    }

                }else if (temp.id.equals("2")) {
                    // Unlike ids "0" and "1", the outdoor reading is passed on even when current
                    // is null.
                    smartHomeDVMData.setOutdoorTemperature(temp.current);
                }

            }
        }
        return smartHomeDVMData;
    }

    /**
     * Sets the wind.
     * 
     * @param deviceJs
     *            the device js
     * @param smartHomeDVMData
     *            the smart home dvm data
     * @return the smart home dvm data
     */
    private static SmartHomeDVMData setWind(DeviceJs deviceJs, SmartHomeDVMData smartHomeDVMData) {
        // Callers must make sure Wind is non-null. supportedWindModes mixes numeric level strings
        // with named directions, and TextUtils.isDigitsOnly splits them. For example
        // ["1","2","3","swing"] gives levels ["1","2","3"] and directions ["swing"]. Both lists
        // are replaced on every call and are empty when supportedWindModes is null.
        List<String> supportedWind = deviceJs.Wind.supportedWindModes;
        List<String> supportedWindLevel = new ArrayList<String>();
        List<String> supportedWindDirections = new ArrayList<String>();
        if (supportedWind != null) {
            // When speedLevel equals 0x30 the level list stays empty.
            if (deviceJs.Wind.speedLevel != 0x30) {
                for (String strSupportedWindLevel : supportedWind) {
                    if (TextUtils.isDigitsOnly(strSupportedWindLevel)) {
                        {
                            supportedWindLevel.add(strSupportedWindLevel);
                        }
                    }
                }
            }
        }

        if (supportedWind != null) {
            // When the current direction is Off, no direction names are collected and the stored
            // direction list is empty.
            if (deviceJs.Wind.direction != WindDirectionType.Off) {
                for (String strSupportedWindLevel : supportedWind) {
                    if (!TextUtils.isDigitsOnly(strSupportedWindLevel)) {
                        supportedWindDirections.add(strSupportedWindLevel);
                    }
                }
            }
        }

        smartHomeDVMData.setSupportedWindLevels(supportedWindLevel);
        smartHomeDVMData.setSupportedWindDirections(supportedWindDirections);

        // Only a non-null direction is mapped, which keeps getDVMWindDirectionEnum away from a
        // null switch.
        if (deviceJs.Wind.direction != null) {
            smartHomeDVMData.setDVMWindDirectionEnum(getDVMWindDirectionEnum(deviceJs.Wind.direction));
            DebugLog.debugMessage(TAG, "WindDirection:" + smartHomeDVMData.getDVMWindDirectionEnum().toString());
        }
        // A speed level of -1 leaves the stored wind level untouched.
        if (deviceJs.Wind.speedLevel != -1) {
            List<String> windLevelList = smartHomeDVMData.getSupportedWindLevels();
            short speedLevel = deviceJs.Wind.speedLevel;
            // fall back to the first parsable supported level
            if (!windLevelList.contains(speedLevel + "")) {
                // Example: speedLevel 5 with levels ["1","2","3"] is not found, so "1" is parsed
                // and used. A digit string too large for a short, such as "99999", is logged and
                // skipped. With an empty list, such as when speedLevel is 0x30, the raw value 48
                // is kept and passed to DVMUtil.getWindLevelEnum.
                for (String strWindLevel : windLevelList) {
                    try {
                        speedLevel = Short.parseShort(strWindLevel);
                        break;
                    } catch (NumberFormatException nform) {
                        DebugLog.errorMessage(TAG, "exception");
                    }
                }
            }
            smartHomeDVMData.setWindLevelEnum(DVMUtil.getWindLevelEnum(speedLevel));
            DebugLog.debugMessage(TAG, "WindLevel:" + smartHomeDVMData.getWindLevelEnum().toString());
        }

        return smartHomeDVMData;
    }

    /** The indoor list. */
    private List<SmartHomeDVMData> indoorList = new ArrayList<SmartHomeDVMData>();

    /** The schedules. */
    private List<ScheduleData> schedules = new ArrayList<ScheduleData>();

    /** The smart home dvm out door unit data. */
    private SmartHomeDVMOutDoorUnitData smartHomeDVMOutDoorUnitData = new SmartHomeDVMOutDoorUnitData();

    /** The Energy save location. */
    private String energySaveLocation;

    /** The smart home dvm wifikit data. */
    private SmartHomeDVMWifikitData smartHomeDVMWifikitData = new SmartHomeDVMWifikitData();

    /**
     * Set back to true at the start of every parseDVMData and by resetData. It becomes false as
     * soon as one parsed indoor device has a type other than ERV, so an empty device list leaves
     * it true.
     */
    private boolean isAllERV = true;

    /**
     * Instantiates a new DVM manager data.
     */
    private DVMDataManager() {
        // Private so the only instance comes from getInstance.
        super();
    }

    /**
     * Update notification.
     * 
     * @param uuId
     *            the device id
     * @param deviceJs
     *            the device js that contains the notification body
     * @param smartHomeDVMData
     *            the smart home dvm data
     */
    private SmartHomeDVMData updateNotification(String uuId, DeviceJs deviceJs, SmartHomeDVMData smartHomeDVMData) {
        // The first argument is compared with the device id "0", as updatDataWithId passes the
        // device id here. A null argument throws NullPointerException at the first comparison.
        DebugLog.debugMessage(TAG, "updateNotification called with id " + uuId);
        if (!uuId.equals("0")) {
            DebugLog.debugMessage(TAG, "eventJs : " + deviceJs.id);
            String notificationName = deviceJs.name;
            // An outdoor-unit message updates the shared outdoor record. The indoor record
            // argument is then returned unchanged, null included.
            if (deviceJs.resources.contains("EnergyConsumption")) {
                DebugLog.debugMessage(TAG, notificationName + " is OutDoorControler(EnergyConsumption)");
                setOutdoorUnit(deviceJs);

            } else if (smartHomeDVMData != null) {
                // An id that was not found in indoorList has no record to update, so it is
                // skipped and null is returned.
                if (notificationName != null) {
                    DebugLog.debugMessage(TAG, "deviceJs.name : " + notificationName);
                    smartHomeDVMData.setDvmName(notificationName);
                }

                // Each block runs only when its part is present in the notification, so absent
                // parts keep their earlier values. Power is applied only when the power field
                // itself is set.
                if (deviceJs.Operation != null) {
                    if (deviceJs.Operation.power != null) {
                        smartHomeDVMData = setPowerUpdateForDevice(deviceJs, smartHomeDVMData);
                    }
                }
                // setMode runs only when the current-mode list is present. Supported modes sent
                // without current modes are therefore not applied.
                if (deviceJs.Mode != null) {
                    if (deviceJs.Mode.modes != null) {
                        smartHomeDVMData = setMode(deviceJs, smartHomeDVMData);
                    }
                }
                if (deviceJs.TemperatureList != null) {
                    smartHomeDVMData = setTemperatures(deviceJs, smartHomeDVMData);
                }

                if (deviceJs.Wind != null) {
                    smartHomeDVMData = setWind(deviceJs, smartHomeDVMData);
                }

                if (deviceJs.Alarms != null) {
                    smartHomeDVMData = setAlarms(deviceJs, smartHomeDVMData);
                }
            }
        } else if (uuId.equals("0")) {
            DebugLog.debugMessage(TAG, "updating wifi kit called");
            // For the wifi kit a fresh record carrying only uuid and id is returned; it is not
            // added to indoorList. The real wifi-kit data goes into the shared wifi-kit object.
            smartHomeDVMData = new SmartHomeDVMData();
            smartHomeDVMData.setUuid(deviceJs.uuid);
            smartHomeDVMData.setId(deviceJs.id);
            updateWifiKit(deviceJs);
        }
        return smartHomeDVMData;
    }

    /**
     * Gets the Energy save location.
     * 
     * @return the Energy save location
     */
    public String getEnergySaveLocation() {
        // Last save location copied from an outdoor unit's energy data, or null after resetData.
        return energySaveLocation;
    }

    /**
     * Gets the indoor by id.
     * 
     * @param strId
     *            the str id
     * @return the indoor by id
     */
    public SmartHomeDVMData getIndoorById(String strId) {
        // Linear scan of indoorList that returns the first record whose id equals strId, or null.
        // It does the same lookup as getSmartHomeDvmDataFromId.
        SmartHomeDVMData smartHomeDVMData = null;
        Iterator<SmartHomeDVMData> smartHomeDVMDataIterator = indoorList.iterator();

        while (smartHomeDVMDataIterator.hasNext()) {
            SmartHomeDVMData data = smartHomeDVMDataIterator.next();

            if (data.getId().equals(strId)) {
                smartHomeDVMData = data;
                break;
            }
        }

        return smartHomeDVMData;
    }

    /**
     * Gets the indoor by uu id.
     * 
     * @param uuId
     *            the uu id
     * @return the indoor by uu id
     */
    public SmartHomeDVMData getIndoorByUUId(String uuId) {
        // Same linear scan, but it compares uuids instead of ids; returns null when none match.
        SmartHomeDVMData smartHomeDVMData = null;
        Iterator<SmartHomeDVMData> smartHomeDVMDataIterator = indoorList.iterator();

        while (smartHomeDVMDataIterator.hasNext()) {
            SmartHomeDVMData data = smartHomeDVMDataIterator.next();

            if (data.getUuid().equals(uuId)) {
                smartHomeDVMData = data;
                break;
            }
        }

        return smartHomeDVMData;
    }

    /**
     * Gets the indoor from ids.
     * 
     * @param indoorListUuids
     *            the indoor list uuids
     * @return the indoor from ids
     */
    public List<SmartHomeDVMData> getIndoorFromIds(List<String> indoorListUuids) {

        // The result follows the order of the given uuids, not of indoorList. Uuids with no record
        // are skipped, and a uuid given twice adds the same record twice. Each uuid rescans
        // indoorList from the start.
        List<SmartHomeDVMData> indoors = new ArrayList<SmartHomeDVMData>();
        Iterator<String> indoorIdIterator = indoorListUuids.iterator();
        while (indoorIdIterator.hasNext()) {
            String uuid = indoorIdIterator.next();
            Iterator<SmartHomeDVMData> indoorListIterator = indoorList.iterator();
            while (indoorListIterator.hasNext()) {
                SmartHomeDVMData smartHomeDVMData = indoorListIterator.next();
                if (smartHomeDVMData.getUuid().equals(uuid)) {
                    indoors.add(smartHomeDVMData);
                    break;
                }
            }
        }
        return indoors;
    }

    /**
     * Gets the indoor list.
     * 
     * @return the indoor list
     */
    public List<SmartHomeDVMData> getIndoorList() {
        // Returns the live list. parseDVMData later swaps in a new list, so a reference held by a
        // caller keeps the old records.
        return indoorList;
    }

    /**
     * Gets the schedules.
     * 
     * @return the schedules
     */
    public List<ScheduleData> getSchedules() {
        // Returns the live list. resetData clears it in place, but parseSchedulerData replaces it
        // with a new one.
        return schedules;
    }

    /**
     * Gets the smart home dvm out door unit data.
     * 
     * @return the smart home dvm out door unit data
     */
    public SmartHomeDVMOutDoorUnitData getSmartHomeDVMOutDoorUnitData() {
        // Live object that setOutdoorUnit changes in place; resetData swaps in a fresh one, so
        // older references stop seeing updates.
        return smartHomeDVMOutDoorUnitData;
    }

    /**
     * Gets the smart home dvm wifikit data.
     * 
     * @return the smart home dvm wifikit data
     */
    public SmartHomeDVMWifikitData getSmartHomeDVMWifikitData() {
        // Live object that updateWifiKit changes in place; resetData swaps in a fresh one.
        return smartHomeDVMWifikitData;
    }

    /**
     * Gets the smart home dvm data from id.
     * 
     * @param DeviceId
     *            the indoor DeviceId
     * @return the smart home dvm data with that id
     */
    public SmartHomeDVMData getSmartHomeDvmDataFromId(String DeviceId) {
        // Returns the first indoor record with this id, or null. updatDataWithId relies on the
        // null result to skip indoor updates.
        SmartHomeDVMData smartHomeDVMData = null;
        Iterator<SmartHomeDVMData> smartHomeDVMDataIterator = indoorList.iterator();

        while (smartHomeDVMDataIterator.hasNext()) {
            SmartHomeDVMData data = smartHomeDVMDataIterator.next();

            if (data.getId().equals(DeviceId)) {
                smartHomeDVMData = data;
                break;
            }
        }

        return smartHomeDVMData;
    }

    /**
     * Gets the uuid from DevicesJS.
     * 
     * @param devicsJS
     *            the devics js
     * @return the uuid of the device with id "0" (the wifi kit), or null
     */
    public String getUUIDFromDeviceJS(DevicesJs devicsJS) {
        // Picks the uuid of the first device whose id is "0" and stops there; returns null if the
        // list has none.
        String wifiBoardUUID = null;
        for (int i = 0; i < devicsJS.devices.size(); i++) {
            DeviceJs deviceJs = devicsJS.devices.get(i);
            if (deviceJs.id.equals("0")) {
                wifiBoardUUID = deviceJs.uuid;
                break;
            }
        }
        return wifiBoardUUID;
    }

    /**
     * @return the isAllERV
     */
    public boolean isAllERV() {
        return isAllERV;
    }

    /**
     * To check whether the uuid belongs to the current wifi kit or one of its indoor units.
     *
     * @param uuid - of the device
     * @return true - uuid is the wifi kit or a known indoor unit, false otherwise
     */
    public boolean isCurrentWifiUpdate(String uuid){
        // Starts from whether the uuid matches the stored wifi kit, then scans the indoor records.
        // Either match gives true; before any wifi kit has been parsed only the indoor scan can
        // succeed.
        boolean val = uuid.equals(smartHomeDVMWifikitData.getWifiKitUUID());
        Iterator<SmartHomeDVMData> smartHomeDVMDataIterator = indoorList.iterator();
        while (smartHomeDVMDataIterator.hasNext()) {
            SmartHomeDVMData data = smartHomeDVMDataIterator.next();
            if (data.getUuid().equals(uuid)) {
                val = true;
                break;
            }
        }
        return val;
    }

    /**
     * To check whether an indoor unit with a given name already exists.
     *
     * @param name the name of the new indoor unit
     * @return true if already existing else false
     */
    public boolean isIndoorExistsWithName(String name) {
        // Exact, case-sensitive comparison; the first equal name ends the search.
        for (SmartHomeDVMData data : indoorList) {
            if (data.getDvmName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parse dvm data.
     * 
     * @param context
     *            the context
     * @param devicsJS
     *            the devics js
     */
    public void parseDVMData(Context context, DevicesJs devicsJS) {
        // Builds a fresh indoor list, while the outdoor and wifi-kit objects are updated in place
        // rather than replaced. A device without Operation or power is left out of the list but
        // still counts toward isAllERV, because that check runs earlier.
        isAllERV = true;
        List<SmartHomeDVMData> indoorDataList = new ArrayList<SmartHomeDVMData>();
        for (int i = 0; i < devicsJS.devices.size(); i++) {
            DeviceJs deviceJs = devicsJS.devices.get(i);
            if (!deviceJs.id.equals("0")) {
                if (deviceJs.resources.contains("EnergyConsumption")) {
                    setOutdoorUnit(deviceJs);
                } else {
                    SmartHomeDVMData smartHomeDVMData = new SmartHomeDVMData();
                    DebugLog.debugMessage(TAG, "deviceJs.name : :  " + deviceJs.name + " deviceJs.description :: "
                            + deviceJs.description);
                    String uuid = deviceJs.uuid;
                    String id = deviceJs.id;
                    smartHomeDVMData.setDvmName(deviceJs.name);
                    smartHomeDVMData.setUuid(uuid);
                    smartHomeDVMData.setId(id);
                    smartHomeDVMData.setIndoorType(deviceJs.description);
                    // The indoor type is derived by setIndoorType from the description, and a
                    // single non-ERV device clears the flag for the whole parse.
                    if(smartHomeDVMData.getIndoorType() != DVMEnums.DVMIndoorType.ERV) {
                        isAllERV = false;
                    }
                    // Mode, temperature, wind and alarm data are read only for devices that have a
                    // power value; only those devices are added to the list.
                    if (deviceJs.Operation != null) {
                        if (deviceJs.Operation.power != null) {
                            smartHomeDVMData = setPowerForDVMDevice(deviceJs, smartHomeDVMData);
                            if (deviceJs.Mode != null) {
                                if (deviceJs.Mode.modes != null) {
                                    smartHomeDVMData = setMode(deviceJs, smartHomeDVMData);
                                }
                            }
                            if (deviceJs.TemperatureList != null) {
                                smartHomeDVMData = setTemperatures(deviceJs, smartHomeDVMData);
                            }

                            if (deviceJs.Wind != null) {
                                smartHomeDVMData = setWind(deviceJs, smartHomeDVMData);
                            }

                            if (deviceJs.Alarms != null) {
                                smartHomeDVMData = setAlarms(deviceJs, smartHomeDVMData);
                            }

                            indoorDataList.add(smartHomeDVMData);
                        }
                    }
                }
            } else if (deviceJs.id.equals("0")) {
                updateWifiKit(deviceJs);
            }

            // The assignment sits inside the loop, so from the first device on, indoorList points
            // to the list being filled. With an empty device list the previous indoorList stays in
            // place.
            indoorList = indoorDataList;

        }
    }

    /**
     * Parses the scheduler data.
     * 
     * @param context
     *            the context
     * @param result
     *            the result
     */
    public List<ScheduleData> parseSchedulerData(Context context, SHPResponse result) {
        // The schedule list is replaced before the status check, so a response outside 200 to 300
        // inclusive leaves an empty list. On success the body must be an ActionsJs.
        schedules = new ArrayList<ScheduleData>();
     	if(result.statusCode >= 200 && result.statusCode <= 300){
    		ActionsJs actions = (ActionsJs) result.body;
    		List<ActionJs> actionList = actions.Actions;
    		// One ScheduleData per action. Each actuator of that action is applied in order to the
    		// same object.
    		for (ActionJs actionJs : actionList) {
    			ScheduleData scheduleData = new ScheduleData();
    			scheduleData.setScheduleName(actionJs.name);
    			if (actionJs.Actuators != null) {
    				List<ActuatorJs> actuatorList = actionJs.Actuators;
    				for (ActuatorJs actuatorJs : actuatorList) {
    					if (actuatorJs.Operation != null) {
    						// Only explicit On or Off values change the power flag; a null power
    						// leaves it unset.
    						if ((actuatorJs.Operation.power != null) && (actuatorJs.Operation.power == OnType.On)) {
    							scheduleData.setPowerOn(true);
    						} else if ((actuatorJs.Operation.power != null) && (actuatorJs.Operation.power == OnType.Off)) {
    							scheduleData.setPowerOn(false);
    						}
    						if (actuatorJs.deviceIDs != null) {
    							scheduleData.setIndoorListuuids(actuatorJs.deviceIDs);
    						}
    					}
    					// The first temperature entry is used only if its id is "0". The list must
    					// not be empty, because get(0) is called directly.
    					if ((actuatorJs.TemperatureList != null) && (actuatorJs.TemperatureList.get(0) != null)
							&& (actuatorJs.TemperatureList.get(0).id.equals("0"))) {
    						scheduleData.setDesiredTemp(actuatorJs.TemperatureList.get(0).desired);
    					}
    					if (actuatorJs.Mode != null) {
    						// Only the first mode string is read, so modes must be non-null and
    						// non-empty. Only "Opmode_" values decode to a non-null mode, which is
    						// then stored as the enum's name.
    						String strMode = actuatorJs.Mode.modes.get(0);
    						if (strMode != null) {
    							DVMModeEnum dvmModeEnum = getOperationMode(strMode);
    							if (dvmModeEnum != null) {
    								scheduleData.setMode(dvmModeEnum.toString());
    							}
    						}

    					}
    				}
    			}
    			if (actionJs.dayOfWeek != null) {
    				scheduleData.setWeekSelection(DVMUtil.getBoolWeek(actionJs.dayOfWeek));
    			}
    			if (actionJs.disposable != null) {
    				scheduleData.setDisposable(actionJs.disposable);
    			}
    			if (actionJs.enabled != null) {
    				scheduleData.setEnabled(actionJs.enabled);
    			}
    			scheduleData.setSchedulerId(actionJs.id);
    			if (actionJs.repeatPeriod != null) {
    				scheduleData.setRepeatPeriod(actionJs.repeatPeriod.toString());
    			}
    			if (actionJs.startTime != null) {
    				scheduleData.setStartTime(actionJs.startTime);
    				// startTime is split on "T" and the text after the first "T" becomes the
    				// turn-on time; for a value shaped like "dateTtime" that is the time part. A
    				// startTime without "T" makes the index 1 access throw
    				// ArrayIndexOutOfBoundsException.
    				String strSplIt[] = actionJs.startTime.split("T");
    				scheduleData.setTurnOnTime(strSplIt[1]);

    			}
    			if (actionJs.endTime != null) {
    				scheduleData.setEndTime(actionJs.endTime);
    			}
    			schedules.add(scheduleData);
    		}
    	}
        // Stores the same list that was just filled, which is also the list returned.
        setSchedules(schedules);
        return schedules;

    }

    /**
     * Reset data.
     */
    public void resetData() {
    	// Schedules are cleared in place, so callers holding the list see it empty. The outdoor
    	// and wifi-kit objects are replaced, so older references keep stale values. indoorList is
    	// left as it is.
    	schedules.clear();
    	smartHomeDVMOutDoorUnitData=new SmartHomeDVMOutDoorUnitData();
    	smartHomeDVMWifikitData=new SmartHomeDVMWifikitData();
    	energySaveLocation=null;
        isAllERV = true;
    }

    /**
     *  Set all devices as ERV or not.
     */
    public void setAllERV(boolean isAllERV) {
        // Overrides the flag that parseDVMData computes until the next parse or reset.
        this.isAllERV = isAllERV;
    }

    /**
     * Sets the Energy save location.
     * 
     * @param energyLocation
     *            the new Energy save location
     */
    public void setEnergySaveLocation(String energyLocation) {
        // Stores the location as given; setOutdoorUnit also overwrites it from each outdoor
        // message.
        this.energySaveLocation = energyLocation;
    }

    /**
     * Sets the outdoor unit.
     * 
     * @param deviceJs
     *            the new outdoor unit
     */
    public void setOutdoorUnit(DeviceJs deviceJs) {
        // Requires EnergyConsumption to be non-null. Both callers route a device here only when
        // its resources list "EnergyConsumption". Every outdoor message overwrites the single
        // outdoor record and the save location.
        DebugLog.debugMessage(TAG, "setOutdoorUnit called");
        smartHomeDVMOutDoorUnitData.setOutdoorUnitId(deviceJs.id);
        smartHomeDVMOutDoorUnitData.setOutdoorUnitUUID(deviceJs.uuid);
        smartHomeDVMOutDoorUnitData.setOutdoorUnitName(deviceJs.name);
        smartHomeDVMOutDoorUnitData.setOutdoorUnitEnergyConsumption(deviceJs.EnergyConsumption.instantaneousPower);
        energySaveLocation = deviceJs.EnergyConsumption.saveLocation;
        // Passes back the same object it has just changed, so the stored reference is unchanged.
        setSmartHomeDVMOutDoorUnitData(smartHomeDVMOutDoorUnitData);
    }

    /**
     * Sets the schedules.
     * 
     * @param schedules
     *            the new schedules
     */
    public void setSchedules(List<ScheduleData> schedules) {
        // Keeps the caller's list itself, so later changes to that list show up here.
        this.schedules = schedules;
    }

    /**
     * Sets the smart home dvm wifikit data.
     * 
     * @param smartHomeDVMWifikitData
     *            the new smart home dvm wifikit data
     */
    public void setSmartHomeDVMWifikitData(SmartHomeDVMWifikitData smartHomeDVMWifikitData) {
        // Replaces the shared wifi-kit object; updateWifiKit calls this with the object it has
        // just changed.
        this.smartHomeDVMWifikitData = smartHomeDVMWifikitData;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Prints the indoor records through their own toString.
        return "DVMDataManager [indoorList=" + indoorList + ", wifiKitUUID=" + "" + "]";
    }

    /**
     * Update indoor unit.
     * 
     * @param Deviceid
     *            the device id
     * @param deviceJs
     *            the device js
     */
    public SmartHomeDVMData updatDataWithId(String Deviceid, DeviceJs deviceJs) {
        // Lookup is by id, not uuid. parseDVMData never stores a device with id "0", so for the
        // wifi kit the lookup returns null and updateNotification builds a fresh record.
        DebugLog.debugMessage(TAG, "updateDataWithid called");
        // If no indoor unit has this id, null is passed on. updateNotification skips the indoor
        // update in that case.
        SmartHomeDVMData smartHomeDVMData = getSmartHomeDvmDataFromId(Deviceid);
        return updateNotification(Deviceid, deviceJs, smartHomeDVMData);

    }

    /**
     * Update wifi kit.
     * 
     * @param deviceJsBody
     *            the device js body
     */
    public void updateWifiKit(DeviceJs deviceJsBody) {
        // Changes the shared wifi-kit object in place. The description goes to
        // setDisableTempIncrement and power is copied only when Operation is present.
        smartHomeDVMWifikitData.setWifiKitId(deviceJsBody.id);
        smartHomeDVMWifikitData.setWifiKitUUID(deviceJsBody.uuid);
        smartHomeDVMWifikitData.setWifiKitName(deviceJsBody.name);
        smartHomeDVMWifikitData.setDisableTempIncrement(deviceJsBody.description);
        if (deviceJsBody.Operation != null) {
            DebugLog.debugMessage(TAG, "CheckTime >> updateWifiKit : " + deviceJsBody.id);
            DebugLog.debugMessage(TAG, "CheckTime >> Get Device/0 Noti, Power is " + deviceJsBody.Operation.power);
            smartHomeDVMWifikitData.setWifiKitPower(deviceJsBody.Operation.power);
        }
        if (deviceJsBody.Alarms != null) {
            // Only the first alarm code is kept; the alarm list must not be empty, because get(0)
            // is called directly.
            if (deviceJsBody.Alarms.get(0) != null) {
                smartHomeDVMWifikitData.setWifiKitAlarmCode(deviceJsBody.Alarms.get(0).code);
            }
        }

        if (deviceJsBody.TemperatureList != null) {
            // Unit and interval come from the first temperature entry whatever its id. The list
            // must not be empty, because get(0) is called directly.
            if (deviceJsBody.TemperatureList.get(0) != null) {
                smartHomeDVMWifikitData.setWifiKitTempUnitType(deviceJsBody.TemperatureList.get(0).unit);
                smartHomeDVMWifikitData.setWifiKitTempInterval(deviceJsBody.TemperatureList.get(0).increment);
            }
        }
        // Re-stores the same object it has just changed.
        setSmartHomeDVMWifikitData(smartHomeDVMWifikitData);
    }
}
