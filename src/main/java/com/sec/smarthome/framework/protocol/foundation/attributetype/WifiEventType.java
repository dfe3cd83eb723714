package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * List of available event types.
 */
public enum WifiEventType {
	/**
	 * Started event.
	 */
	Startted,
	/**
	 * Connected event.
	 */
	Connected,
	/**
	 * Disconnected event.
	 */
	Disconnected
}
