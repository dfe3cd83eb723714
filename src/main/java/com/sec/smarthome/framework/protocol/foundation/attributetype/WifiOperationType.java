package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * List of available operation types.
 */
public enum WifiOperationType {
	/**
	 * Infrastructure operation.
	 */
	Infrastructure,
	/**
	 * Soft AP operation.
	 */
	Soft_AP,
	/**
	 * WiFi-Direct operation.
	 */
	WiFi_Direct
}
