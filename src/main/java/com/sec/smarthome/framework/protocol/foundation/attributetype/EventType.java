package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * The type of events which can occur for this resource.
 */
public enum EventType {
	/**
	 * Resource created.
	 */
	Created,
	/**
	 * Alarm message received.
	 */
	Received,
	/**
	 * Alarm message notified.
	 */
	Notified,
	/**
	 * Washer operation has started.
	 */
	Started,
	/**
	 * Washer operation has finished.
	 */
	Finished,
	/**
	 * Resource deleted.
	 */
	Deleted,
	/**
	 * WiFi connected.
	 */
	Connected,
	/**
	 * WiFi disconnected.
	 */
	Disconnected
}
