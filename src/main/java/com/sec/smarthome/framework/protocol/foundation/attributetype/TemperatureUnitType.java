package com.sec.smarthome.framework.protocol.foundation.attributetype;

/** Unit type for temperature */
public enum TemperatureUnitType {
	/** Fahrenheit unit */
	Fahrenheit,
	/** Celsius unit */
	Celsius
}
