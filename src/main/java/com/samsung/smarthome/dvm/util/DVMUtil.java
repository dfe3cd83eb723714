/*
 * Stateless helpers that translate between device-protocol values and what the DVM screens show:
 * day-of-week flags and day names, mode and wind enums and their drawable or string resources,
 * indoor unit types and icons, and temperature limits and text. Each method reads only its
 * arguments, the Context it is given, or (in saveLog) the DVMDataManager singleton, so calls need
 * no order. Raw supported-mode strings are parsed by DVMSupportedWindModes and split into levels
 * by getSupportedWindLevels and into directions by the string overload of
 * getWindDirectionsForMode. getWindLevelEnum and getSpeedLevel share one numbering, so the levels
 * Turbo through Low survive a round trip, while makeActive and makeDeActive toggle a view between
 * alpha 1 and 0.5. Resource lookups return 0 or null when an enum value has no case, and every
 * method that switches on a null enum argument throws NullPointerException.
 */
package com.samsung.smarthome.dvm.util;

import android.content.Context;
import android.view.View;

import com.samsung.common.logs.DeviceControlEnum;
import com.samsung.common.logs.DeviceEnum;
import com.samsung.common.logs.LogManager;
import com.samsung.smarthome.dvm.R;
import com.samsung.smarthome.dvm.common.MagicNumber;
import com.samsung.smarthome.dvm.shp.dataset.DVMDataManager;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.DVMEHSModeEnum;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.DVMERVModeEnum;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.DVMError;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.DVMIndoorType;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.DVMModeEnum;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.DVMSupportedWindModes;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.DVMWindDirectionEnum;
import com.samsung.smarthome.dvm.shp.dataset.DVMEnums.WindLevelEnum;
import com.samsung.smarthome.dvm.views.dropdown.DropDownItem;
import com.sec.smarthome.framework.protocol.foundation.attributetype.DayType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.TemperatureUnitType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.WindDirectionType;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DVMUtil implements MagicNumber {

	/**
	 * The private constructor keeps the class from being instantiated, since all members are
	 * static.
	 */
	private DVMUtil() {

	}

	/**
	 * Turns a flag array into day names by position, with index 0 meaning Sunday up to index 6
	 * meaning Saturday, adding only the true flags in index order. For {false, true, false, true,
	 * false, false, false} the list holds Mon then Wed. Entries past index 6 match no case and are
	 * dropped, and a shorter array simply yields fewer days.
	 */
	public static List<String> getBoolWeek(boolean[] week) {
		List<String> list = new ArrayList<String>();

		int i = 0;
		for (boolean currentStatus : week) {
			if (currentStatus) {
				switch (i) {
				case 0:
					list.add(DayType.Sun.toString());
					break;
				case 1:
					list.add(DayType.Mon.toString());
					break;
				case 2:
					list.add(DayType.Tue.toString());
					break;
				case 3:
					list.add(DayType.Wed.toString());
					break;
				case 4:
					list.add(DayType.Thu.toString());
					break;
				case 5:
					list.add(DayType.Fri.toString());
					break;
				case 6:
					list.add(DayType.Sat.toString());
					break;
				}
			}
			// The counter advances for every element, false ones included, so each flag keeps its
			// weekday position.
			i++;
		}
		return list;
	}

	/**
	 * Reverse of the array-taking overload: each name is resolved with DayType.valueOf, which
	 * throws IllegalArgumentException for a string that is not a constant name, and the flag at
	 * the same Sunday-first index is set. Repeated names just set the same flag again, and an
	 * empty list returns seven false flags.
	 */
	public static boolean[] getBoolWeek(List<String> days) {
		boolean[] bool = new boolean[7];
		for (String string : days) {
			DayType day = DayType.valueOf(string);
			switch (day) {
			case Sun:
				bool[0] = true;
				break;
			case Mon:
				bool[1] = true;
				break;
			case Tue:
				bool[2] = true;
				break;
			case Wed:
				bool[3] = true;
				break;
			case Thu:
				bool[4] = true;
				break;
			case Fri:
				bool[5] = true;
				break;
			case Sat:
				bool[6] = true;
				break;
			}
		}

		return bool;
	}

	/**
	 * Maps an AC mode to its list icon; a mode without a case leaves the result at 0, which is not
	 * a valid resource id.
	 */
	public static int getDVMMode(DVMModeEnum currentMode) {
		int imageResId = 0;
		switch (currentMode) {
		case Auto:
			imageResId = R.drawable.das_list_automode;
			break;
		case Cool:
			imageResId = R.drawable.das_list_cool;
			break;
		case Dry:
			imageResId = R.drawable.das_list_dry;
			break;
		case Fan:
			imageResId = R.drawable.das_list_fan;
			break;
		case Heat:
			imageResId = R.drawable.das_list_sun;
			break;
		}
		return imageResId;
	}

	/**
	 * Builds one dropdown entry per EHS mode in the given order, setting only the localized name.
	 * Duplicates in the input give duplicate entries, and values without a case are skipped.
	 */
	public static List<DropDownItem> getEHSModes(Context context,
			List<DVMEHSModeEnum> list) {

		List<DropDownItem> items = new ArrayList<DropDownItem>();

		for (DVMEHSModeEnum dvmehsModeEnum : list) {
			switch (dvmehsModeEnum) {
			case Eco: {
				DropDownItem item = new DropDownItem();
				item.setName(context.getString(R.string.DVMMOB_ehs_mode_eco));
				items.add(item);
				break;
			}
			case Std: {
				DropDownItem item = new DropDownItem();
				item.setName(context
						.getString(R.string.DVMMOB_ehs_mode_standard));
				items.add(item);
				break;
			}
			case Power: {
				DropDownItem item = new DropDownItem();
				item.setName(context
						.getString(R.string.DVMMOB_ehs_mode_power));
				items.add(item);
				break;
			}
			case Force: {
				DropDownItem item = new DropDownItem();
				item.setName(context
						.getString(R.string.DVMMOB_ehs_mode_force));
				items.add(item);
				break;
			}
			}
		}
		return items;
	}

	/**
	 * NO_ERROR and any other value without a case return 0.
	 */
	public static int getErrorForType(DVMError dvmError) {
		int errorResId = 0;
		switch (dvmError) {
		case ERROR:
			errorResId = R.drawable.das_error;
			break;
		case NETWORK_ERROR:
			errorResId = R.drawable.das_network_error;
			break;
		case DEFROST_ERROR:
			errorResId = R.drawable.das_defrost;
			break;
		case NO_ERROR:
			break;
		default:
			break;
		}
		return errorResId;
	}

	/**
	 * Drops the fraction when the value is whole to within 1e-7, so 24.0 gives "24" and 24.5 gives
	 * "24.5". Negative values follow the same path: -3.0 % 1 is -0.0, whose absolute value passes
	 * the check and gives "-3".
	 */
	public static String getFormattedTemperature(float value, float unit) {
		String tempValue = "";
		if (Math.abs(value % 1.0f - 0) < 1e-07f) {
			int tempvalue1 = (int) value;
			tempValue = tempvalue1 + "";
		} else {
			tempValue = value + "";
		}
		return tempValue;
	}

	/**
	 * Returns the card icon for an indoor unit type. Several types share a drawable: MINI_FOUR_WAY
	 * goes with FOUR_WAY, and FCU, MODULE_CHILLER and FCU_4WAY share the four-way FCU icon.
	 * CIRCLE_CST and any type without a case fall through to the default das_4way.
	 */
	public static int getIconForType(DVMIndoorType indoorType) {
		int iconResId = R.drawable.das_4way;
		switch (indoorType) {
		case MINI_FOUR_WAY:
		case FOUR_WAY:
			iconResId = R.drawable.das_4way;
			break;
		case ONE_WAY:
			iconResId = R.drawable.das_1way;
			break;
		case RAC:
			iconResId = R.drawable.das_rac;
			break;
		case CEILING:
			iconResId = R.drawable.das_ceiling;
			break;
		case TWO_WAY:
			iconResId = R.drawable.das_2way;
			break;
		case PAC:
			iconResId = R.drawable.das_pac;
			break;
		case BOTTOM:
			iconResId = R.drawable.das_bottom;
			break;
		case CONSOLE:
			iconResId = R.drawable.das_console;
			break;
		case DUCT:
			iconResId = R.drawable.das_duct;
			break;
		case NEW_DUCT:
			iconResId = R.drawable.das_duct_new;
			break;
		case AHU:
			iconResId = R.drawable.das_ahu;
			break;
		case ERV:
			iconResId = R.drawable.das_erv;
			break;
		case MINI_AHU:
			iconResId = R.drawable.das_ahumini;
			break;
		case ERV_PLUS:
			iconResId = R.drawable.das_erv_plus;
			break;
		case EHS:
			iconResId = R.drawable.das_ehs;
			break;

		case FCU:
		case MODULE_CHILLER:
		case FCU_4WAY:
			iconResId=R.drawable.das_4way_fcu;
			break;
		case FCU_2WAY:
			iconResId=R.drawable.das_2way_fcu;
			break;
		case FCU_360CST:
			iconResId=R.drawable.das_360cst_fcu;
			break;
		case FCU_1WAY:
			iconResId=R.drawable.das_1way_fcu;
			break;
		case CIRCLE_CST:
		default:
			iconResId = R.drawable.das_4way;
			break;
		}
		return iconResId;
	}

	/**
	 * Returns the small list icons for the edit screen. Unlike getIconForType there is no default
	 * branch, so types without a case here, such as FCU and MODULE_CHILLER, keep the initial
	 * das_4way card drawable rather than a das_list_s_ icon.
	 */
	public static int getIconForTypeForEdit(DVMIndoorType indoorType) {
		int iconResId = R.drawable.das_4way;
		switch (indoorType) {
		case MINI_FOUR_WAY:
		case FOUR_WAY:
			iconResId = R.drawable.das_list_s_4way;
			break;
		case ONE_WAY:
			iconResId = R.drawable.das_list_s_1way;
			break;
		case RAC:
			iconResId = R.drawable.das_list_s_rac;
			break;
		case CEILING:
			iconResId = R.drawable.das_list_s_ceiling;
			break;
		case TWO_WAY:
			iconResId = R.drawable.das_list_s_2way;
			break;
		case PAC:
			iconResId = R.drawable.das_list_s_pac;
			break;
		case BOTTOM:
			iconResId = R.drawable.das_list_s_bottom;
			break;
		case CONSOLE:
			iconResId = R.drawable.das_list_s_console;
			break;
		case DUCT:
			iconResId = R.drawable.das_list_s_duct;
			break;
		case NEW_DUCT:
			iconResId = R.drawable.das_list_s_duct_new;
			break;
		case AHU:
			iconResId = R.drawable.das_list_s_ahu;
			break;
		case ERV:
			iconResId = R.drawable.das_list_s_erv;
			break;
		case MINI_AHU:
			iconResId = R.drawable.das_list_s_ahumini;
			break;
		case ERV_PLUS:
			iconResId = R.drawable.das_list_s_erv_plus;
			break;
		case EHS:
			iconResId = R.drawable.das_list_s_ehs;
			break;
		case CIRCLE_CST:
			iconResId = R.drawable.das_list_s_360cst;
			break;

		case FCU_1WAY:
			iconResId = R.drawable.das_list_s_1way_fcu;
			break;
		case FCU_2WAY:
			iconResId = R.drawable.das_list_s_2way_fcu;
			break;

		case FCU_4WAY:
			iconResId=R.drawable.das_list_s_4way_fcu;
			break;
		case FCU_360CST:
			iconResId=R.drawable.das_list_s_360cst_fcu;
			break;
		}
		return iconResId;
	}

	/**
	 * Initiate list of modes to be listed on the indoor card dropdown
	 * 
	 * @param supportedModeList
	 *            List of supported modes of an indoor
	 * @return DropDownItem -> {@link List} containing modes of an indoor to be
	 *         displayed on dropdown
	 */
	public static List<DropDownItem> getIndoorDropItems(Context context,
			List<DVMModeEnum> supportedModeList) {
		// Adds one entry per supported mode in the order of the supported list, setting only the
		// localized name. Values without a case add nothing, so the result may be shorter than the
		// input.
		List<DropDownItem> items = new ArrayList<DropDownItem>();

		for (DVMModeEnum dvmModeEnum : supportedModeList) {
			switch (dvmModeEnum) {
			case Auto: {
				DropDownItem item = new DropDownItem();
				item.setName(context.getString(R.string.DVMMOB_ac_mode_auto));
				items.add(item);
				break;
			}
			case Cool: {
				DropDownItem item = new DropDownItem();
				item.setName(context.getString(R.string.DVMMOB_ac_mode_cool));
				items.add(item);
				break;
			}
			case Dry: {
				DropDownItem item = new DropDownItem();
				item.setName(context.getString(R.string.DVMMOB_ac_mode_dry));
				items.add(item);
				break;
			}
			case Fan: {
				DropDownItem item = new DropDownItem();
				item.setName(context.getString(R.string.DVMMOB_ac_mode_fan));
				items.add(item);
				break;
			}
			case Heat: {
				DropDownItem item = new DropDownItem();
				item.setName(context.getString(R.string.DVMMOB_ac_mode_heat));
				items.add(item);
				break;
			}
			}
		}
		return items;
	}

	/**
	 * Every mode, including ones without a case, returns 30, but a null mode still throws because
	 * of the switch.
	 */
	public static float getMaxTemp(DVMModeEnum modeEnum) {
		float temp = 30;
		switch (modeEnum) {
		case Auto:
			break;
		case Cool:
			break;
		case Dry:
			break;
		case Fan:
			break;
		case Heat:
			break;
		default:
			break;
		}
		return temp;

	}

	/**
	 * Builds the list in the fixed order Auto, Cool, Dry, Heat, Fan. A new list is built on each
	 * call, so callers may change it freely.
	 */
	public static List<DVMModeEnum> getModeList() {
		List<DVMModeEnum> modeList = new ArrayList<DVMModeEnum>();
		modeList.add(DVMModeEnum.Auto);
		modeList.add(DVMModeEnum.Cool);
		modeList.add(DVMModeEnum.Dry);
		modeList.add(DVMModeEnum.Heat);
		modeList.add(DVMModeEnum.Fan);
		return modeList;
	}

	/**
	 * Starts from the power-on drawable, so any OnType other than Off shows the on button.
	 */
	public static int getPowerButtonForType(OnType onType) {
		int powerResId = R.drawable.device_actionbar_power_on;

		switch (onType) {
		case On:
			powerResId = R.drawable.device_actionbar_power_on;
			break;
		case Off:
			powerResId = R.drawable.device_actionbar_power_off;
			break;
		}
		return powerResId;
	}

	/**
	 * Returns the selector drawables for the schedule mode buttons; a mode without a case returns
	 * 0.
	 */
	public static int getScheuleModeImage(DVMModeEnum dvmModeEnum) {
		int imageResId = 0;
		switch (dvmModeEnum) {
		case Auto:
			imageResId = R.drawable.schedule_mode_auto_selector;
			break;
		case Cool:
			imageResId = R.drawable.schedule_mode_cool_selector;
			break;
		case Dry:
			imageResId = R.drawable.schedule_mode_dry_selector;
			break;
		case Fan:
			imageResId = R.drawable.schedule_mode_fan_selector;
			break;
		case Heat:
			imageResId = R.drawable.schedule_mode_heat_selector;
			break;
		}

		return imageResId;
	}

	/**
	 * Inverse of getWindLevelEnum for the fixed speeds: Turbo gives 1, High 2, Mid 3 and Low 4.
	 * Auto and any other level return 0, which getWindLevelEnum maps back to Auto, so NotSupported
	 * comes back as Auto after a round trip.
	 */
	public static short getSpeedLevel(WindLevelEnum currentWindLevel) {
		short level = 0;
		switch (currentWindLevel) {
		case Turbo:
			level = 1;
			break;
		case Low:
			level = 4;
			break;
		case High:
			level = 2;
			break;
		case Mid:
			level = 3;
			break;
		}
		return level;
	}

	/**
	 * Uses the same string ids as getIndoorDropItems, so the label matches the dropdown entry. It
	 * returns null for a mode without a case.
	 */
	public static String getStringForDVMMODe(Context context,
			DVMModeEnum dvmModeEnum) {
		String modeString = null;
		switch (dvmModeEnum) {
		case Auto:
			modeString = context.getString(R.string.DVMMOB_ac_mode_auto);
			break;
		case Dry:
			modeString = context.getString(R.string.DVMMOB_ac_mode_dry);
			break;
		case Heat:
			modeString = context.getString(R.string.DVMMOB_ac_mode_heat);
			break;
		case Fan:
			modeString = context.getString(R.string.DVMMOB_ac_mode_fan);
			break;
		case Cool:
			modeString = context.getString(R.string.DVMMOB_ac_mode_cool);
			break;
		}
		return modeString;
	}

	/**
	 * Returns the same EHS labels that getEHSModes puts in the dropdown, or null when the value
	 * has no case.
	 */
	public static String getStringForEHSMode(Context context,
			DVMEHSModeEnum ehsModeEnum) {
		String modeString = null;
		switch (ehsModeEnum) {
		case Eco:
			modeString = context.getString(R.string.DVMMOB_ehs_mode_eco);
			break;
		case Std:
			modeString = context.getString(R.string.DVMMOB_ehs_mode_standard);
			break;
		case Power:
			modeString = context.getString(R.string.DVMMOB_ehs_mode_power);
			break;
		case Force:
			modeString = context.getString(R.string.DVMMOB_ehs_mode_force);
			break;
		}
		return modeString;
	}

	/**
	 * Returns the ERV mode label, or null when the value has no case.
	 */
	public static String getStringForERVMode(Context context,
			DVMERVModeEnum ervModeEnum) {
		String modeString = null;
		switch (ervModeEnum) {

		case Auto:
			modeString = context.getString(R.string.DVMMOB_erv_mode_auto);
			break;
		case HeatEx:
			modeString = context.getString(R.string.DVMMOB_erv_mode_heatex);
			break;
		case ByPass:
			modeString = context.getString(R.string.DVMMOB_erv_mode_bypass);
			break;
		case Sleep:
			modeString = context.getString(R.string.DVMMOB_erv_mode_sleep);
			break;
		}
		return modeString;
	}

	/**
	 * Keeps only the wind-level entries of the raw supported-mode strings; direction entries such
	 * as WIND_ALL match no case and are skipped, so the same list can be passed here and to the
	 * string overload of getWindDirectionsForMode. Each WIND_LEVEL_n becomes getWindLevelEnum(n),
	 * so WIND_LEVEL_1 yields Turbo and WIND_LEVEL_4 yields Low.
	 */
	public static List<WindLevelEnum> getSupportedWindLevels(
			List<String> supportedWindModes) {
		List<WindLevelEnum> levels = new ArrayList<WindLevelEnum>();

		for (String string : supportedWindModes) {
			DVMSupportedWindModes mode = DVMSupportedWindModes.parse(string);
			// If parse returns null for a string, this switch throws NullPointerException.
			switch (mode) {
			case WIND_LEVEL_0:
				levels.add(getWindLevelEnum(0));
				break;
			case WIND_LEVEL_1:
				levels.add(getWindLevelEnum(1));
				break;
			case WIND_LEVEL_2:
				levels.add(getWindLevelEnum(2));
				break;
			case WIND_LEVEL_3:
				levels.add(getWindLevelEnum(3));
				break;
			case WIND_LEVEL_4:
				levels.add(getWindLevelEnum(4));
				break;
			}

		}
		return levels;
	}

	/**
	 * Every mode returns 18, so together with getMaxTemp the allowed range is 18 to 30 whatever
	 * the mode.
	 */
	public static float getTempMin(DVMModeEnum dvmModeEnum) {
		float temp = 18;
		switch (dvmModeEnum) {
		case Auto:
			break;
		case Cool:
			break;
		case Dry:
			break;
		case Fan:
			break;
		case Heat:
			break;
		default:
			break;
		}
		return temp;
	}

	/**
	 * A null unit is treated as Celsius, and a non-null value that is neither Celsius nor
	 * Fahrenheit returns 0.
	 */
	public static int getTempUnitForDesired(TemperatureUnitType temperatureUnit) {
		int tempResId = 0;

		if (temperatureUnit == null
				|| temperatureUnit == TemperatureUnitType.Celsius) {
			tempResId = R.drawable.temp_unit_celsius_selector;
		} else if (temperatureUnit == TemperatureUnitType.Fahrenheit) {
			tempResId = R.drawable.temp_unit_farenheit_selector;
		}

		return tempResId;
	}

	/**
	 * Applies the same unit rules as getTempUnitForDesired, but returns the settings-screen
	 * selectors.
	 */
	public static int getTempUnitForSetting(TemperatureUnitType temperatureUnit) {
		int tempResId = 0;

		if (temperatureUnit == null
				|| temperatureUnit == TemperatureUnitType.Celsius) {
			tempResId = R.drawable.setting_temp_celsius_selector;
		} else if (temperatureUnit == TemperatureUnitType.Fahrenheit) {
			tempResId = R.drawable.setting_temp_farenheit_selector;
		}

		return tempResId;

	}

	/**
	 * Converts a UI wind direction to its protocol value; values without a case stay Unknown.
	 */
	public static WindDirectionType getWindDirectionType(
			DVMWindDirectionEnum direction) {

		WindDirectionType type = WindDirectionType.Unknown;

		switch (direction) {

		case lr:
			type = WindDirectionType.Left_And_Right;
			break;
		case ud:
			type = WindDirectionType.Up_And_Low;
			break;
		case all:
			type = WindDirectionType.All;
			break;
		case fix:
			type = WindDirectionType.Fix;
			break;
		case vertical:
			type = WindDirectionType.Vertical;
			break;
		case horizon:
			type = WindDirectionType.Horizon;
			break;
		case middle:
			type = WindDirectionType.Middle;
			break;
		case swing:
			type = WindDirectionType.Swing;
			break;
		}

		return type;
	}

	/**
	 * Returns a {@link List} of wind directions for a DVMModeEnum mode; the
	 * same directions are returned for every mode
	 * 
	 * @param mode
	 *            DVMModeEnum of the indoor
	 * @return List of DVMWindDirectionEnum supported directions
	 */
	public static List<DVMWindDirectionEnum> getWindDirectionsForMode(
			DVMModeEnum mode) {
		// Builds a new list on each call in the order all, fix, lr, ud. Unlike the string
		// overload, horizon, middle, swing and vertical are never offered here.
		List<DVMWindDirectionEnum> windDirectionEnums = new ArrayList<DVMEnums.DVMWindDirectionEnum>();

		windDirectionEnums.add(DVMWindDirectionEnum.all);
		windDirectionEnums.add(DVMWindDirectionEnum.fix);
		windDirectionEnums.add(DVMWindDirectionEnum.lr);
		windDirectionEnums.add(DVMWindDirectionEnum.ud);

		return windDirectionEnums;
	}

	/**
	 * Keeps only the direction entries of the raw supported-mode strings, in input order, and
	 * skips the wind-level entries. A null result from parse would make the switch throw
	 * NullPointerException.
	 */
	public static List<DVMWindDirectionEnum> getWindDirectionsForMode(
			List<String> supportedWindModes) {
		List<DVMWindDirectionEnum> directions = new ArrayList<DVMWindDirectionEnum>();
		for (String string : supportedWindModes) {
			DVMSupportedWindModes mode = DVMSupportedWindModes.parse(string);
			switch (mode) {
			case WIND_ALL:
				directions.add(DVMWindDirectionEnum.all);
				break;
			case WIND_FIX:
				directions.add(DVMWindDirectionEnum.fix);
				break;
			case WIND_LEFT_RIGHT:
				directions.add(DVMWindDirectionEnum.lr);
				break;
			case WIND_UP_DOWN:
				directions.add(DVMWindDirectionEnum.ud);
				break;
			case WIND_HORIZON:
				directions.add(DVMWindDirectionEnum.horizon);
				break;
			case WIND_MIDDLE:
				directions.add(DVMWindDirectionEnum.middle);
				break;
			case WIND_SWING:
				directions.add(DVMWindDirectionEnum.swing);
				break;
			case WIND_VERTICAL:
				directions.add(DVMWindDirectionEnum.vertical);
				break;

			}
		}
		return directions;
	}

	/**
	 * The numbering is 0 Auto, 1 Turbo, 2 High, 3 Mid and 4 Low. Every other number, 5 and 6
	 * included, returns NotSupported, since case 6 leaves the initial value unchanged.
	 */
	public static WindLevelEnum getWindLevelEnum(int level) {
		WindLevelEnum levelEnum = WindLevelEnum.NotSupported;
		switch (level) {
		case 0:
			levelEnum = WindLevelEnum.Auto;
			break;
		case 1:
			levelEnum = WindLevelEnum.Turbo;
			break;
		case 2:
			levelEnum = WindLevelEnum.High;
			break;
		case 3:
			levelEnum = WindLevelEnum.Mid;
			break;
		case 4:
			levelEnum = WindLevelEnum.Low;
			break;
		case 6:
			break;
		default:
			levelEnum = WindLevelEnum.NotSupported;
			break;
		}
		return levelEnum;
	}

	/**
	 * Returns a {@link List} of wind levels supported by particular DVMModeEnum
	 * mode
	 * 
	 * @param mode
	 *            DVMModeEnum mode of the ac
	 * @return List of WindLevelEnum a wrappper enum containing wind level
	 */
	public static List<WindLevelEnum> getWindLevelsForMode(DVMModeEnum mode) {
		// Low is not offered in any mode and Fan has no Mid, so a level reported by
		// getSupportedWindLevels may be missing here. A mode without a case gives an empty list.
		List<WindLevelEnum> levelEnums = new ArrayList<WindLevelEnum>();
		switch (mode) {
		case Auto:
			levelEnums.add(WindLevelEnum.Auto);
			break;
		case Cool:
			levelEnums.add(WindLevelEnum.Auto);
			levelEnums.add(WindLevelEnum.Mid);
			levelEnums.add(WindLevelEnum.High);
			levelEnums.add(WindLevelEnum.Turbo);
			break;
		case Dry:
			levelEnums.add(WindLevelEnum.Auto);
			break;
		case Fan:
			levelEnums.add(WindLevelEnum.Auto);
			levelEnums.add(WindLevelEnum.High);
			levelEnums.add(WindLevelEnum.Turbo);
			break;
		case Heat:
			levelEnums.add(WindLevelEnum.Auto);
			levelEnums.add(WindLevelEnum.Mid);
			levelEnums.add(WindLevelEnum.High);
			levelEnums.add(WindLevelEnum.Turbo);
			break;
		default:
			break;
		}
		return levelEnums;
	}

	/**
	 * Returns true when the input contains at least one character from the class, for example
	 * "Room/1" because of "/". Letters, digits, spaces, hyphens, underscores and periods never
	 * match. The doubled backslash in the Java string becomes a regex escape for one literal
	 * backslash, and the pattern is compiled anew on every call.
	 */
	public static boolean isSpecial(String input) {
		Pattern p = Pattern.compile("[<>?$'\\\\#=&\"/:|()%;@+*,]");
		Matcher m = p.matcher(input);
		return m.find();
	}

	/**
	 * Utility method to make a view active
	 * 
	 * @param view
	 *            {@link View} to be enabled
	 */
	public static void makeActive(View view) {
		// Re-enables only a view at alpha 0.5, as set by makeDeActive; a view at any other alpha
		// is left as it is, enabled or not.
		if (Math.abs(view.getAlpha() - 0.5f) < 1e-07f) {
			view.setAlpha(1f);
			view.setEnabled(true);
		}
	}

	/**
	 * Utility method to make a view deactive
	 * 
	 * @param view
	 *            {@link View} to be deactivated
	 * 
	 */
	public static void makeDeActive(View view) {
		// The check is one-sided: any alpha not above 1 + 1e-7 passes, so a view already at 0.5 is
		// set to 0.5 and disabled again.
		if (view.getAlpha() - 1f < 1e-07f) {
			view.setAlpha(0.5f);
			view.setEnabled(false);
		}
	}

	/**
	 * Logs a device-control event tagged as System_Air_Conditioner under the UUID read at call
	 * time from the DVMDataManager singleton's wifikit data. If getSmartHomeDVMWifikitData returns
	 * null, the chained getUuid call throws NullPointerException.
	 */
	public static void saveLog(Context context, DeviceControlEnum control) {

		LogManager.saveLog(
				context,
				DVMDataManager.getInstance().getSmartHomeDVMWifikitData()
						.getUuid(),
				DeviceEnum.System_Air_Conditioner
				, control
				);
	}

}
