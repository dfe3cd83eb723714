package com.samsung.smarthome.dvm.shp.dataset;

import com.samsung.smarthome.dvm.common.MagicNumber;

/**
 * The states of the air-conditioning devices. Each enum's toString() is the suffix the gateway uses in its mode
 * strings, so "Opmode_" + DVMModeEnum.Cool gives "Opmode_Cool" and "Erv_Opmode_" + ByPass gives
 * "Erv_Opmode_Bypass", the same strings DVMDataManager parses.
 */
public class DVMEnums {

    /**
     * Air conditioner operation mode ("Opmode_..."); Unknown until the device reports one.
     */
    public enum DVMModeEnum {
        Auto, Cool, Dry, Fan, Heat, Unknown
    }

    /**
     * Hot water (EHS) operation mode ("Dhw_Opmode_...").
     */
    public enum DVMEHSModeEnum {
        Eco("Eco"), Std("Std"), Power("Power"), Force("Force"), NotSupported("Not_Supported"), Unknown("Unknown");

        private String mode;

        private DVMEHSModeEnum(String mode) {
            this.mode = mode;
        }

        @Override
        public String toString() {
            return mode;
        }
    }

    /**
     * Ventilation (ERV) operation mode ("Erv_Opmode_...").
     */
    public enum DVMERVModeEnum {
        Auto("Auto"), HeatEx("HeatEx"), ByPass("Bypass"), Sleep("Sleep"), Unknown("Unknown");

        private String mode;

        private DVMERVModeEnum(String mode) {
            this.mode = mode;
        }

        @Override
        public String toString() {
            return mode;
        }
    }

    /**
     * EHS away mode ("Away_On" / "Away_Off").
     */
    public enum DVMEHSAwayModeEnum {
        On, Off
    }

    /**
     * EHS thermostats named in the supported modes: "Dhw_Thermostat" is HEAT, "CoolHeat_Thermostat"
     * is CoolHeat.
     */
    public enum DVMEHSThermoStatModeEnum {
        HEAT, CoolHeat
    }

    /**
     * Nano wind ("Nano_On", "Nano_Off", "Nano_Disable").
     */
    public enum DVMNanoWindEnum {
        On, Off, Disable
    }

    /**
     * Disable when the modes hold "speedLevel_Disable".
     */
    public enum DVMWindLevelStatusEnum {
        Enable, Disable
    }

    /**
     * Disable when the modes hold "direction_Disable".
     */
    public enum DVMWindDirectionStatusEnum {
        Enable, Disable
    }

    /**
     * Wind speed levels; the protocol numbers are 0 Auto, 1 Turbo, 2 High, 3 Mid and 4 Low
     * (DVMUtil.getWindLevelEnum and getSpeedLevel).
     */
    public enum WindLevelEnum {
        Auto, Turbo, High, Mid, Low, NotSupported
    }

    /**
     * Wind directions, mapped to and from WindDirectionType by DVMDataManager and DVMUtil.
     */
    public enum DVMWindDirectionEnum {
        all, fix, lr, ud, vertical, horizon, middle, swing, Unknown
    }

    /**
     * The entries of WindJs.supportedWindModes: a level number "0" to "4", or a WindDirectionType
     * name.
     */
    public enum DVMSupportedWindModes {
        WIND_LEVEL_0("0"), WIND_LEVEL_1("1"), WIND_LEVEL_2("2"), WIND_LEVEL_3("3"), WIND_LEVEL_4("4"),
        WIND_ALL("All"), WIND_FIX("Fix"), WIND_LEFT_RIGHT("Left_And_Right"), WIND_UP_DOWN("Up_And_Low"),
        WIND_HORIZON("Horizon"), WIND_MIDDLE("Middle"), WIND_SWING("Swing"), WIND_VERTICAL("Vertical");

        private String mode;

        private DVMSupportedWindModes(String mode) {
            this.mode = mode;
        }

        /**
         * Returns null for an entry that is none of the listed ones.
         */
        public static DVMSupportedWindModes parse(String mode) {
            for (DVMSupportedWindModes i : DVMSupportedWindModes.values()) {
                if (i.mode.equals(mode)) {
                    return i;
                }
            }
            return null;
        }
    }

    /**
     * Indoor unit errors with their alarm codes (MagicNumber); DVMDataManager turns the alarm
     * "defrost" into DEFROST_ERROR's code and "remoteControl" into REMOTE_LOCK's.
     */
    public enum DVMError {
        NO_ERROR(0), ERROR(-1), NETWORK_ERROR(MagicNumber.NETWORK_ERROR_CODE),
        DEFROST_ERROR(MagicNumber.DEFROST_ERROR_CODE), REMOTE_LOCK(MagicNumber.REMOTE_LOCK_CODE);

        private int value;

        private DVMError(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * A code of none of the named errors is a device error, ERROR.
         */
        public static DVMError parse(int value) {
            for (DVMError i : DVMError.values()) {
                if (i.value == value) {
                    return i;
                }
            }
            return ERROR;
        }
    }

    /**
     * Indoor unit types; the value is the device description the gateway sends, e.g. "ERV".
     */
    public enum DVMIndoorType {
        MINI_FOUR_WAY, FOUR_WAY, ONE_WAY, RAC, CEILING, TWO_WAY, PAC, BOTTOM, CONSOLE, DUCT, NEW_DUCT, AHU,
        ERV, MINI_AHU, ERV_PLUS, EHS, FCU, MODULE_CHILLER, FCU_4WAY, FCU_2WAY, FCU_360CST, FCU_1WAY, CIRCLE_CST;

        public String getValue() {
            return name();
        }

        /**
         * An unknown description is shown as the plain four-way indoor unit, as DVMUtil's icons do.
         */
        public static DVMIndoorType parse(String description) {
            for (DVMIndoorType i : DVMIndoorType.values()) {
                if (i.getValue().equals(description)) {
                    return i;
                }
            }
            return FOUR_WAY;
        }
    }
}
