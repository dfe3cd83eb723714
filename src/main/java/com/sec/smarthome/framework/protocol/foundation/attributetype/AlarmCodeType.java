package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * Represents the type of alarms.
 */
public enum AlarmCodeType {
	/**
	 * The default value of alarm code
	 */
	Normal,
	/**
	 * The device specific code
	 */
	Device,
	/**
	 * The alarm of a generic sensor
	 */
	Generic_Sensor,
	/**
	 * The alarm of the motion sensor
	 */
	Motion,
	/**
	 * The alarm of the sound sensor
	 */
	Sound
}
