/*
 * Maps device kinds to the three-digit string codes used in communication, read back through
 * getValue.
 */
package com.samsung.appliance.com.devinterface;

/**
 * 엔트원터 Enum 관리.
 */
public class CommonEnum {

    /**
     * 통신시에 사용하는 장치코드
     */
    public enum DeviceEnum {
        Air_Conditioner("400"),
        Washer("300"),
        Dryer("310"),
        Oven("510"),
        Robot_Cleaner("610"),
        Light("700"),
        IP_Camera("710"),
        Door_Lock("800"),
        Smart_Plug("920"),
        Refrigerator("200"),
        /**
         * Smartphone and MOBILE share "100", so a code alone does not identify one constant.
         */
        Smartphone("100"), MOBILE("100"),
        TV("120"),
        Zigbee_Bridge("910"),
        /**
         * Home and Unknown both carry "000".
         */
        Home("000"),
        Unknown("000");

        private String value = null;

        private DeviceEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
