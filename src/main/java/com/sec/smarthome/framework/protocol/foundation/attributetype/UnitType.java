package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * This type defines the list of units for values.
 */
public enum UnitType {
	/** Unknown     */
	Unknown,
	/**
	 * Enum constants are case sensitive, so this is a different value from Unknown, and celsius
	 * differs from Celsius in the same way.
	 */
	unknown,

	/** Power unit Watt-hour */
	Wh,
	/** Power unit Watt */
	W,
	/** Power unit kilo Watt-hour */
	kWh,
	/** Power unit kilo Watt */
	kW,
	
	/** Temp. unit Fahrenheit */
	Fahrenheit,
	/** Temp. unit Celsius */
	Celsius,
	
	/**
	 * Suffix _h marks a rate per hour for the same unit, for example L_h beside L.
	 */
	celsius,
	US_gl_h,
	US_gl,
	IMP_gl_h,
	IMP_gl,
	L_h,
	L,
	BTU_h,
	BTU,
}
