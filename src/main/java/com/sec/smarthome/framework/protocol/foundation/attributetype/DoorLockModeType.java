package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 *	Mode type list.
 */
public enum DoorLockModeType {
	/**
	 * Security mode.
	 */
	Security,
	/**
	 * Normal mode.
	 */
	Normal
}
