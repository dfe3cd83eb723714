package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * List of available representation values for PTZ device.
 */
public enum PTZValueType {
	/**
	 * Absolute representation.
	 */
	Absolute,
	/**
	 * Relative representation.
	 */
	Relative
}
