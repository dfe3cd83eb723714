package com.sec.smarthome.framework.protocol.foundation.attributetype;

/** List of days represented by its first three letters.
 */
public enum DayType {
	/**
	 * The order follows the week starting on Sunday, so Sun has ordinal 0 and Sat has ordinal 6.
	 */
	Sun, Mon, Tue, Wed, Thu, Fri, Sat
}
