/*
 * Describes when something repeats: a repetition type, lists of days, weeks and years, and start
 * and end date-times that are kept as strings.
 */
package com.sec.smarthome.framework.protocol.mode;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.mode.attributetype.RepetitionType;
import com.sec.smarthome.framework.protocol.mode.attributetype.RepetitionWeeksType;

import java.util.List;

@JsonRootName("Schedule")
public class ScheduleJs {
	@JsonUnwrapped
	public RepetitionType repetitionType;

	/**
	 * Days are integers, weeks use RepetitionWeeksType values and years are strings, so Jackson
	 * parses each list with its own element type.
	 */
	@JsonProperty("RepetitionDays")
	public List<Integer> repetitionDays;

	@JsonProperty("RepetitionWeeks")
	public List<RepetitionWeeksType> repetitionWeeks;

	@JsonUnwrapped
	public List<String> repetitionYears;

	@JsonUnwrapped
	public String startDateTime;

	@JsonUnwrapped
	public String endDateTime;
}
