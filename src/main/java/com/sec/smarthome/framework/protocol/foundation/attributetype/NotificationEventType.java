package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * The type of events which can occur for the home resource.
 */
public enum NotificationEventType {
	/**
	 * These three names also appear in EventType but are a separate enum, so the two types cannot
	 * be assigned to each other.
	 */
	Created,
	Notified,
	Deleted
}
