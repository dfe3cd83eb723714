package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * The type of periods for statistical data.
 */
public enum PeriodType {
	/**
	 * Declaration order runs from the shortest to the longest period.
	 */
	Hourly,
	Daily,
	Weekly,
	Monthly,
	Yearly
}
