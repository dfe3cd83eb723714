package com.sec.smarthome.framework.protocol.foundation.attributetype;

/** This type defines the list of units for power. */
public enum PowerUnitType {
	/**
	 * Watt-hour
	 */
	Wh,
	/**
	 * kilo Watt-hour
	 */
	kWh
}
