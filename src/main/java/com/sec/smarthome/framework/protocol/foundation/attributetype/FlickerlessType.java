package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * List of available flickerless types.
 */
public enum FlickerlessType {
	/**
	 * 50 Hz.
	 */
	F50,
	/**
	 * 60 Hz.
	 */
	F60,
	/**
	 * Auto mode.
	 */
	Auto
}
