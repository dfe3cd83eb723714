/*
 * Describes one schedule whose state, start time and repeat period are mapped to JSON by their
 * field names.
 */
package com.sec.smarthome.framework.protocol.service.control.schedule;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sec.smarthome.framework.protocol.device.DevicesJs;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.PeriodType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.StateType;

public class ScheduleJs extends IdentifiedObjectJs {
	public @JsonProperty StateType state;
	public @JsonProperty long startTime;
	public @JsonProperty PeriodType repeatPeriod;
	/**
	 * The duration, dayOfWeek and Devices fields are ignored by Jackson in both directions, so
	 * they stay at their defaults after parsing and never appear in output.
	 */
	public @JsonIgnore long duration;
	public @JsonIgnore String dayOfWeek;
	public @JsonIgnore DevicesJs Devices;
}
