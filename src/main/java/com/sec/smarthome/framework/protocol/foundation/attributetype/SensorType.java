package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * List of available sensor types.
 */
public enum SensorType {
	/**
	 * Dust sensor.
	 */
	Dust,
	/**
	 * FineDust sensor.
	 */
	FineDust,
	/**
	 * Odor sensor.
	 */
	Odor,
	/**
	 * CO2 sensor.
	 */
	CO2,
	/**
	 * Luminance sensor.
	 */
	Luminance,
	/**
	 * Ammonia sensor.
	 */
	Ammonia_Gas,
	/**
	 * Temperature sensor.
	 */
	Temperature,
	/**
	 * Humidity sensor.
	 */
	Humidity,
	/**
	 * Proximity sensor.
	 */
	Proximity,
	/**
	 * Thermography sensor.
	 */
	Thermography,
	/**
	 * Clean Level sensor.
	 */
	CleanLevel
}
