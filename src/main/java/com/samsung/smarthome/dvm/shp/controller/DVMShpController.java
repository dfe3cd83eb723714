/*
 * Turns user commands for DVM indoor units, including the EHS and ERV variants, into requests to
 * the smart-home framework providers, and records a usage log entry for most of them. Each command
 * method builds a new DeviceProviderJs or ActionProviderJs and fills one protocol object, such as
 * an operation, mode, wind or temperature. It then issues a single put or post and calls
 * DVMUtil.saveLog. The mode and wind methods first compare the requested value with the cached
 * indoor state from DVMDataManager and return false without sending anything when the two are
 * equal. Most replies go to the shared commandHandler, which only logs the outcome; getSchedule
 * and setTimeZoneOffSet send replies to the caller's handler instead. Callers obtain the single
 * shared instance through getInstance, which also makes sure the framework is initialized.
 */
package com.samsung.smarthome.dvm.shp.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.samsung.common.debug.DebugLog;
import com.samsung.common.logs.DeviceControlEnum;
import com.samsung.smarthome.dvm.SmartHomeLauncherActivity;
import com.samsung.smarthome.dvm.common.DVMIDs;
import com.samsung.smarthome.dvm.common.MagicNumber;
import com.samsung.smarthome.dvm.shp.dataset.DVMDataManager;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums;
import com.samsung.smarthome.dvm.util.DVMUtil;
import com.sec.smarthome.framework.protocol.action.ActionJs;
import com.sec.smarthome.framework.protocol.action.ActuatorJs;
import com.sec.smarthome.framework.protocol.configuration.function.TimeJs;
import com.sec.smarthome.framework.protocol.device.DeviceJs;
import com.sec.smarthome.framework.protocol.device.function.InformationJs;
import com.sec.smarthome.framework.protocol.device.function.ModeJs;
import com.sec.smarthome.framework.protocol.device.function.OperationJs;
import com.sec.smarthome.framework.protocol.device.function.TemperatureJs;
import com.sec.smarthome.framework.protocol.device.function.WindJs;
import com.sec.smarthome.framework.protocol.foundation.SHPResponse;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.TemperatureUnitType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.WindDirectionType;
import com.sec.smarthome.framework.service.action.ActionProviderJs;
import com.sec.smarthome.framework.service.device.DeviceProviderJs;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public final class DVMShpController implements MagicNumber {

	/**
	 * Used as the target ID for the information and time-zone requests and as the temperature
	 * sub-ID in every temperature put; sendPowerForId also treats the ID "0" as an all-devices
	 * command when choosing its log entry.
	 */
	private final static String DEFAULT_DEVICE_ID = "0";

	private Context mContext;

	/**
	 * Shared reply sink for commands whose result is not used: status 200 to 299 is logged as
	 * success, any other status as fail, and a null msg.obj is ignored. The no-argument Handler
	 * constructor binds to the Looper of the thread running the constructor, so the first
	 * getInstance call needs a thread with a Looper.
	 */
	private Handler commandHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			com.sec.smarthome.framework.protocol.foundation.SHPResponse res = (SHPResponse) msg.obj;
			if (res != null) {
				if ((res.statusCode >= 200) && (res.statusCode < 300)) {
					DebugLog.debugMessage(TAG, "succes");
				} else {
					DebugLog.debugMessage(TAG, "fail");
				}
			}
		}
	};

	/**
	 * Private so that instances come only from getInstance or from a caller passing one to
	 * setmDvmShpController.
	 */
	private DVMShpController(Context context) {
		mContext = context;
	}

	/**
	 * Constructing a throwaway DeviceProviderJs probes whether the framework is ready; if it
	 * throws, the framework is initialized and the thread sleeps 10 ms before continuing. The
	 * probe runs on every call, but the controller is built only once, so later calls return the
	 * existing instance holding the first Context and ignore the one passed in.
	 */
	public static DVMShpController getInstance(Context context) {
		// If the framework provider cannot be created, initialize the framework first
		try {
			new DeviceProviderJs(context, null);
		} catch (Exception e) {
			e.printStackTrace();
			SmartHomeLauncherActivity.initialize(context);
			try {
				Thread.sleep(10);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

		if (getmDvmShpController() == null) {
			setmDvmShpController(new DVMShpController(context));
		}
		return getmDvmShpController();
	}

	private static DVMShpController mDvmShpController = null;
	private static final String TAG = DVMShpController.class.getSimpleName();

	public static DVMShpController getmDvmShpController() {
		return mDvmShpController;
	}

	/**
	 * Replaces the shared instance; passing null makes the next getInstance build a new controller
	 * with that call's Context.
	 */
	public static void setmDvmShpController(DVMShpController mDvmShpController) {
		DVMShpController.mDvmShpController = mDvmShpController;
	}

	public void getSchedule(Handler handler) {

		// The action list, which holds the schedules, is delivered asynchronously to the caller's
		// handler rather than to commandHandler.
		ActionProviderJs actionProvider = new ActionProviderJs(mContext, handler);
		actionProvider.getActions();
	}

	public void renameDevice(String deviceID, String newName) {
		DeviceProviderJs deviceProvider = new DeviceProviderJs(mContext, commandHandler);
		// Only the name field is filled, so the put carries just the rename; the log entry is
		// saved right after the request is issued, whatever its outcome.
		DeviceJs device = new DeviceJs();
		device.name = newName;
		deviceProvider.putDeviceById(deviceID, device);
		DVMUtil.saveLog(mContext, DeviceControlEnum.DvmSetName);
	}

	public void requestInformation() {
		// This reply handler accepts statuses 200 through 300 inclusive, because HTTP_MULT_CHOICE
		// is 300, and then reads the body as InformationJs. It stores the number of the first
		// entry in Versions as the Wi-Fi kit version.
		DeviceProviderJs deviceProvider = new DeviceProviderJs(mContext, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				SHPResponse res = (SHPResponse) msg.obj;
				if ((res != null && res.statusCode >= HttpURLConnection.HTTP_OK && res.statusCode <= HttpURLConnection.HTTP_MULT_CHOICE)) {
					InformationJs informationJs = (InformationJs) res.body;
					DVMIDs.setWifiKitVersion(informationJs.Versions.get(0).number);
				}
			}
		});

		deviceProvider.getDeviceInformationById(DEFAULT_DEVICE_ID);
	}

	/**
	 * Returns true when a command was sent and false when the cached state already matches. The
	 * result of getIndoorById is dereferenced directly, so deviceID must be known to
	 * DVMDataManager.
	 */
	public boolean sendEHSAwayModeForId(String deviceID, DVMEnums.DVMEHSAwayModeEnum enumValue) {
		boolean probableInt = true;

		DVMEnums.DVMEHSAwayModeEnum presentEnum = DVMDataManager.getInstance().getIndoorById(deviceID).getDVMEHSAwayModeEnum();
		if (enumValue == presentEnum) {
			probableInt = false;
			return probableInt;
		}

		DeviceProviderJs deviceProvider = new DeviceProviderJs(mContext, commandHandler);
		ModeJs mode = new ModeJs();
		List<String> list = new ArrayList<>();
		// The mode string is the prefix plus the enum constant's name, for example On gives
		// "Away_On". The log records On for On and Off for every other value.
		list.add("Away_" + enumValue.toString());
		mode.modes = list;
		deviceProvider.putDeviceModeById(deviceID, mode);
		DeviceControlEnum enumType = (enumValue == DVMEnums.DVMEHSAwayModeEnum.On) ? DeviceControlEnum.DvmAwayModeOn : DeviceControlEnum.DvmAwayModeOff;
		DVMUtil.saveLog(mContext, enumType);
		return probableInt;
	}

	public boolean sendEHSModeForId(String deviceID, DVMEnums.DVMEHSModeEnum enumValue) {
		boolean probableInt = true;

		// Same contract as sendEHSModeForId's siblings: false when the cached DHW mode already
		// equals the request, otherwise send and return true.
		DVMEnums.DVMEHSModeEnum presentEnum = DVMDataManager.getInstance().getIndoorById(deviceID).getDvmEHSEnum();
		if (enumValue == presentEnum) {
			probableInt = false;
			return probableInt;
		}

		DeviceProviderJs deviceProvider = new DeviceProviderJs(mContext, commandHandler);
		ModeJs mode = new ModeJs();
		List<String> list = new ArrayList<>();
		// For example Eco gives "Dhw_Opmode_Eco". A value outside the four switch cases is still
		// sent but leaves enumType null, so no log entry is saved.
		list.add("Dhw_Opmode_" + enumValue.toString());
		mode.modes = list;
		deviceProvider.putDeviceModeById(deviceID, mode);
		DeviceControlEnum enumType = null;
		switch (enumValue) {
		case Eco:
			enumType = DeviceControlEnum.DvmEcoMode;
			break;
		case Std:
			enumType = DeviceControlEnum.DvmStdMode;
			break;
		case Power:
			enumType = DeviceControlEnum.DvmPowerMode;
			break;
		case Force:
			enumType = DeviceControlEnum.DvmForceMode;
			break;
		default:
			break;
		}
		if (enumType != null) {
			DVMUtil.saveLog(mContext, enumType);
		}
		return probableInt;
	}

	public boolean sendERVModeForId(String deviceID, DVMEnums.DVMERVModeEnum enumValue) {
		boolean probableInt = true;

		// Compares with the cached ERV mode; the else branch sends "Erv_Opmode_" plus the constant
		// name, for example HeatEx gives "Erv_Opmode_HeatEx".
		DVMEnums.DVMERVModeEnum presentEnum = DVMDataManager.getInstance().getIndoorById(deviceID).getDvmErvEnum();
		if (enumValue == presentEnum) {
			probableInt = false;
			return probableInt;
		}else {
			DeviceProviderJs deviceProvider = new DeviceProviderJs(mContext, commandHandler);
			ModeJs mode = new ModeJs();
			List<String> list = new ArrayList<>();
			list.add("Erv_Opmode_" + enumValue.toString());
			mode.modes = list;
			deviceProvider.putDeviceModeById(deviceID, mode);
			DeviceControlEnum enumType = null;
			// Only Auto, HeatEx, ByPass and Sleep have a log entry; any other constant is sent
			// without logging.
			switch (enumValue) {
			case Auto:
				enumType = DeviceControlEnum.DvmAutoErvMode;
				break;
			case HeatEx:
				enumType = DeviceControlEnum.DvmHeatexMode;
				break;
			case ByPass:
				enumType = DeviceControlEnum.DvmByPassMode;
				break;
			case Sleep:
				enumType = DeviceControlEnum.DvmSleepMode;
				break;
			default:
				break;
			}
			if (enumType != null) {
				DVMUtil.saveLog(mContext, enumType);
			}
			return probableInt;
		}
	}

	public boolean sendIndoorModeForId(String deviceID, DVMEnums.DVMModeEnum enumValue) {
		boolean probableInt = true;

		// Compares with the cached operation mode; for example Cool sends "Opmode_Cool" and logs
		// DvmCoolMode, and an unmatched constant is sent but not logged.
		DVMEnums.DVMModeEnum enums = DVMDataManager.getInstance().getIndoorById(deviceID).getDVMModeEnum();
		if (enumValue == enums) {
			probableInt = false;
			return probableInt;
		}
		DeviceProviderJs deviceProvider = new DeviceProviderJs(mContext, commandHandler);
		ModeJs mode = new ModeJs();
		List<String> list = new ArrayList<>();
		list.add("Opmode_" + enumValue.toString());
		mode.modes = list;
		deviceProvider.putDeviceModeById(deviceID, mode);
		DeviceControlEnum enumType = null;
		switch (enumValue) {
		case Auto:
			enumType = DeviceControlEnum.DvmAutoMode;
			break;
		case Cool:
			enumType = DeviceControlEnum.DvmCoolMode;
			break;
		case Dry:
			enumType = DeviceControlEnum.DvmDryMode;
			break;
		case Fan:
			enumType = DeviceControlEnum.DvmFanMode;
			break;
		case Heat:
			enumType = DeviceControlEnum.DvmHeatMode;
			break;
		default:
			break;
		}
		if (enumType != null) {
			DVMUtil.saveLog(mContext, enumType);
		}
		return probableInt;
	}

	public boolean sendNanoWindForId(String deviceID, DVMEnums.DVMNanoWindEnum enumValue) {
		boolean probableInt = true;

		// Same compare-then-send pattern with the prefix "Nano_", but this command saves no log
		// entry.
		DVMEnums.DVMNanoWindEnum enums = DVMDataManager.getInstance().getIndoorById(deviceID).getDVMNanoWindEnum();
		if (enumValue == enums) {
			probableInt = false;
			return probableInt;
		}
		DeviceProviderJs deviceProvider = new DeviceProviderJs(mContext, commandHandler);
		ModeJs mode = new ModeJs();
		List<String> list = new ArrayList<>();
		list.add("Nano_" + enumValue.toString());
		mode.modes = list;
		deviceProvider.putDeviceModeById(deviceID, mode);
		return probableInt;
	}

	/**
	 * Posts a one-time action (disposable and enabled) with a single actuator covering every ID in
	 * deviceIDs. The same OnType is applied to main, ventilation and DHW power, and the log entry
	 * is the all-power variant.
	 */
	public void sendPowerForGroups(List<String> deviceIDs, OnType mPower) {
		ActionProviderJs actionProviderJs = new ActionProviderJs(mContext, commandHandler);
		ActionJs action = new ActionJs();
		ActuatorJs actuator = new ActuatorJs();
		OperationJs operation = new OperationJs();
		operation.power = mPower;
		operation.ventilationPower = mPower;
		operation.dhwPower = mPower;
		actuator.Operation = operation;
		actuator.deviceIDs = deviceIDs;
		action.Actuators = new ArrayList<>();
		action.Actuators.add(actuator);
		action.disposable = true;
		action.enabled = true;
		actionProviderJs.postActions(action);
		DVMUtil.saveLog(mContext, (mPower == OnType.On) ? DeviceControlEnum.DvmAllPowerOn :
				DeviceControlEnum.DvmAllPowerOff);
	}

	public void sendPowerForId(String deviceID, OnType mPower) {
		// The log entry is saved before the request is sent. ID "0" maps to DvmAllPowerOn or
		// DvmAllPowerOff, and any other ID maps to the single-power variants; only the power field
		// is set in the request.
		DeviceControlEnum phase = deviceID.equals("0") ? ((mPower == OnType.On) ? DeviceControlEnum.DvmAllPowerOn :
				DeviceControlEnum.DvmAllPowerOff) : ((mPower == OnType.On) ? DeviceControlEnum.DvmSinglePowerOn :
				DeviceControlEnum.DvmSinglePowerOff);
		DVMUtil.saveLog(mContext, phase);

		DeviceProviderJs deviceProvider = new DeviceProviderJs(mContext, commandHandler);
		OperationJs operation = new OperationJs();
		operation.power = mPower;
		deviceProvider.putDeviceOperationById(deviceID, operation);
		DebugLog.debugMessage(TAG, "CheckTime >> Send Device/0 Command, Power is " + mPower.toString());

	}

	/**
	 * Sends main and DHW power together in one operation put and saves one log entry for each.
	 */
	public void sendPowerForIdForEHS(String deviceID, OnType mPower, OnType dhwPower) {
		DeviceProviderJs deviceProvider = new DeviceProviderJs(mContext, commandHandler);
		OperationJs operation = new OperationJs();
		operation.power = mPower;
		operation.dhwPower = dhwPower;
		deviceProvider.putDeviceOperationById(deviceID, operation);
		DebugLog.debugMessage("PHASE 2", "CheckTime >> Send Device/0 Command, Power is for EHS " + mPower.toString());
		DVMUtil.saveLog(mContext, (mPower == OnType.On) ? DeviceControlEnum.DvmSinglePowerOn :
				DeviceControlEnum.DvmSinglePowerOff);
		DVMUtil.saveLog(mContext, (dhwPower == OnType.On) ? DeviceControlEnum.DvmDhwPowerOn :
				DeviceControlEnum.DvmDhwPowerOff);
	}

	/**
	 * When isSelectMainOff is true, main power is forced Off in the request, but the log entry
	 * still follows the power argument. Ventilation power is always sent as given.
	 */
	public void sendPowerForIdForERV(String deviceID, OnType power, OnType ventilationPower, boolean isSelectMainOff) {
		DeviceProviderJs deviceProvider = new DeviceProviderJs(mContext, commandHandler);
		OperationJs operation = new OperationJs();
		if (isSelectMainOff) {
			operation.power = OnType.Off;
		}else {
			operation.power =power;
		}
		operation.ventilationPower = ventilationPower;
		deviceProvider.putDeviceOperationById(deviceID, operation);
		DebugLog.debugMessage("PHASE 2", "CheckTime >> Send Device/0 Command, Power is for ERV " + ventilationPower.toString());
		DVMUtil.saveLog(mContext, (power == OnType.On) ? DeviceControlEnum.DvmSinglePowerOn :
				DeviceControlEnum.DvmSinglePowerOff);
		DVMUtil.saveLog(mContext, (ventilationPower == OnType.On) ? DeviceControlEnum.DvmVentilationPowerOn :
				DeviceControlEnum.DvmVentilationPowerOff);
	}

	/**
	 * Sets main, DHW and ventilation power in a single put and then saves three log entries, one
	 * per field.
	 */
	public void sendWifiKitPowerForId(String deviceID, OnType power, OnType ehsPower, OnType ervPower) {
		DeviceProviderJs deviceProvider = new DeviceProviderJs(mContext, commandHandler);
		OperationJs operation = new OperationJs();
		operation.power = power;
		operation.dhwPower = ehsPower;
		operation.ventilationPower = ervPower;
		deviceProvider.putDeviceOperationById(deviceID, operation);
		DebugLog.debugMessage(TAG, "CheckTime >> Send Device/0 Command, Power is " + power.toString());
		DVMUtil.saveLog(mContext, (power == OnType.On) ? DeviceControlEnum.DvmSinglePowerOn :
				DeviceControlEnum.DvmSinglePowerOff);
		DVMUtil.saveLog(mContext, (ehsPower == OnType.On) ? DeviceControlEnum.DvmDhwPowerOn :
				DeviceControlEnum.DvmDhwPowerOff);
		DVMUtil.saveLog(mContext, (ervPower == OnType.On) ? DeviceControlEnum.DvmVentilationPowerOn :
				DeviceControlEnum.DvmVentilationPowerOff);
	}

	/**
	 * The cached direction is converted with DVMUtil.getWindDirectionType before the equals check.
	 * A match returns false without sending; otherwise only the direction is sent and the method
	 * returns true.
	 */
	public boolean sendWindDirectionForId(String deviceID, WindDirectionType enumValue) {
		boolean isDiff = false;
		DVMEnums.DVMWindDirectionEnum enums = DVMDataManager.getInstance().getIndoorById(deviceID).getDVMWindDirectionEnum();
		if (enumValue.equals(DVMUtil.getWindDirectionType(enums))) {
			return isDiff;
		}else {
			DeviceProviderJs deviceProvider = new DeviceProviderJs(mContext, commandHandler);
			WindJs wind = new WindJs();
			wind.direction = enumValue;
			deviceProvider.putDeviceWindById(deviceID, wind);
			DVMUtil.saveLog(mContext, DeviceControlEnum.DvmWindDirection);
			return  true;
		}

	}

	public boolean sendWindLevelForId(String deviceID, DVMEnums.WindLevelEnum enumValue) {
		boolean isDiff = false;
		// A match with the cached level returns false; otherwise the level is converted by
		// DVMUtil.getSpeedLevel into the protocol speed value and sent alone.
		DVMEnums.WindLevelEnum enums = DVMDataManager.getInstance().getIndoorById(deviceID).getWindLevelEnum();
		if (enumValue.equals(enums)) {
			return isDiff;
		}else {
			DeviceProviderJs deviceProvider = new DeviceProviderJs(mContext, commandHandler);
			WindJs wind = new WindJs();
			wind.speedLevel = DVMUtil.getSpeedLevel(enumValue);
			deviceProvider.putDeviceWindById(deviceID, wind);
			DVMUtil.saveLog(mContext, DeviceControlEnum.DvmWindSpeedLevel);
			return  true;
		}

	}

	/**
	 * Only desired is set, so the put changes the set point and leaves the unit and increment
	 * alone; it is logged as DvmChangeTemp.
	 */
	public void setTemperature(String deviceID, float desiredTemperature) {
		DeviceProviderJs deviceProvider = new DeviceProviderJs(mContext, commandHandler);
		TemperatureJs temperature = new TemperatureJs();
		temperature.desired = desiredTemperature;
		deviceProvider.putDeviceTemperaturesById(deviceID, DEFAULT_DEVICE_ID, temperature);
		DVMUtil.saveLog(mContext, DeviceControlEnum.DvmChangeTemp);
	}

	/**
	 * Sends only the increment value and saves no log entry.
	 */
	public void setTemperatureIncrement(String deviceID, float tempIncrement) {
		DeviceProviderJs deviceProvider = new DeviceProviderJs(mContext, commandHandler);
		TemperatureJs temperature = new TemperatureJs();
		temperature.increment = tempIncrement;
		deviceProvider.putDeviceTemperaturesById(deviceID, DEFAULT_DEVICE_ID, temperature);
	}

	/**
	 * Unit and increment are sent in the same request so the device receives both together.
	 */
	public void setTemperatureUnit(String deviceID, TemperatureUnitType unit, float incrementTemp) {
		DeviceProviderJs deviceProvider = new DeviceProviderJs(mContext, commandHandler);
		TemperatureJs temperature = new TemperatureJs();
		temperature.unit = unit;
		temperature.increment = incrementTemp;
		deviceProvider.putDeviceTemperaturesById(deviceID, DEFAULT_DEVICE_ID, temperature);
	}

	public void setTimeZoneOffSet(Handler handler) {

		DeviceProviderJs deviceProviderJs = new DeviceProviderJs(mContext, handler);
		// The device is sent the phone's default time-zone ID, such as "Europe/Berlin", not a
		// numeric offset; the reply goes to the caller's handler.
		TimeZone localTimeZone = TimeZone.getDefault();
		TimeJs time = new TimeJs();
		time.tzID = "" + localTimeZone.getID();
		deviceProviderJs.putDeviceConfigurationTimeById(DEFAULT_DEVICE_ID, time);
	}

}
