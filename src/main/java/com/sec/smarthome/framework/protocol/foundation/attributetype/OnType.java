package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * Represents the power states of the ON/OFF resources.
 */
public enum OnType {
	/**
	 * The power state is ON.
	 */
	On,
	/**
	 * The power state is OFF.
	 */
	Off,
	/**
	 * The power state OFF is not used.
	 */
	Not_Used,
	/**
	 * The power feature is not supported.
	 */
	Not_Supported
}
