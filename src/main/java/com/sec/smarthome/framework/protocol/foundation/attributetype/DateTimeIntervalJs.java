package com.sec.smarthome.framework.protocol.foundation.attributetype;

import com.fasterxml.jackson.annotation.JsonIgnore;

/** This represents a time interval. */
public class DateTimeIntervalJs {
	/** In UNIX Time format. Don't set this attribute. */
	@JsonIgnore
	public long start;
	/** Duration of the interval. Don't set this attribute. */
	@JsonIgnore
	public long duration;
}
