/*
 * Groups two lookup enums used with device data and a response object holding one peer ID.
 * DeviceInstanceId ties each device kind name to a fixed 20-character instance ID string, which
 * getValue returns. DeviceEnum lists device categories and ends with Unknown; DevicePeerIdsList
 * entries carry a value of it next to a peer ID and an instance ID. The outer class stores only
 * PeerId, which stays null until setPeerId is called.
 */
package com.sec.owlclient.webremote.model;

public class DeviceInfoData extends BaseResponseData {
    /**
     * Each constant gets its string from the constructor argument; getValue and the public
     * instanceId field return the same value.
     */
    public static enum DeviceInstanceId {
        SHCLauncher("00000000000128A30E18"),
        SHCAirCon("00000000000010EC4E18"),
        SHCWasher("00000000000012BDCE18"),
        SHCRobotCleaner("00000000012D73B68E18"),
        SHCFridge("00000000000005E28E18"),
        SHCOven("00000000000000F8CE18"),
        SHCTV("000000000000001A0E18"),
        SHCHomeChat("00000000000138000E18"),
        SHCHomeView("0000000000017DC00E18"),
        SHCDishwasher("0000000000067B7B4E18"),
        SHCDryer("000000000006A90CCE18"),
        SHCLEDBridge("00000000000178630E18"),
        SHCSystemAircon("0000000000043B64CE18"),
        SHCRoomAircon("000000000010ED0A8E18"),
        SHCIpCamera("00000000000003194E18"),
        SHCIotHub("00000000000006CC4E18"),
        SHCDoorLock("000000000000BA170E18"),
        SHCSmartPlug("00000000000300E0CE18"),
        SHCAirPurifier("00000000004A873C4E18");

        public String instanceId;

        DeviceInstanceId(String instanceId) {
            this.instanceId = instanceId;
        }

        public String getValue() {
            return instanceId;
        }
    }

    /**
     * Only names are declared here, with no values attached; Unknown is the last constant.
     */
    public static enum DeviceEnum {
        Smartphone,
        Air_Conditioner,
        Washer,
        Dryer,
        Oven,
        Robot_Cleaner,
        Light,
        IP_Camera,
        Door_Lock,
        Smart_Plug,
        Refrigerator,
        Zigbee_Bridge,
        System_Air_Conditioner,
        Room_Air_Conditioner,
        Air_Purifier,
        Gateway,
        Dishwasher,
        Microwave_Oven,
        Kimchi_Refrigerator,
        Cooktop,
        Vacuum_Cleaner,
        Door_Phone,
        Thermostat,
        Water_Heater,
        Generic_Sensor,
        Motion_Detector,
        Zwave_Bridge,
        Coffee_Pot,
        Iron,
        Heater,
        Ventilator,
        Fan,
        Blind,
        Switch,
        Motor,
        Shutter,
        Range,
        Unknown
    }

    private String PeerId;

    public String getPeerId() {
        return PeerId;
    }

    public void setPeerId(String param) {
        PeerId = param;
    }
}
