package com.sec.smarthome.framework.protocol.foundation.attributetype;

/** This represents a time interval. */
public class DateTimeInterval {
	/**
	 * In UNIX Time format
	 * @deprecated Don't set this attribute
	 */
	@Deprecated	
	public long start;
	/**
	 * in milliseconds
	 * @deprecated Don't set this attribute
	 */
	@Deprecated	
	public long duration;
}
