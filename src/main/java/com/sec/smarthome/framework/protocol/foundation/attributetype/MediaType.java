package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * The type of media object which is used with the alarm message.
 */
public enum MediaType {
	/**
	 * Media kinds that go with an alarm message, in declaration order.
	 */
	Image,
	Video,
	Audio
}
