package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * List of available displays that are supported.
 */
public enum DisplayType {
	/**
	 * Displays are not supported.
	 */
	Not_Supported,
	/**
	 * Display kinds without their own comment; Not_Supported keeps ordinal 0.
	 */
	LED,
	Segment,
	STN,
	LCD
}
