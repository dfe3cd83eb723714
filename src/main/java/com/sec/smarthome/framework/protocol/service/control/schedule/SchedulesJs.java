/*
 * Groups ScheduleJs entries; the list is protected, so only this package or subclasses can set it
 * from Java.
 */
package com.sec.smarthome.framework.protocol.service.control.schedule;

import com.fasterxml.jackson.annotation.JsonUnwrapped;

import java.util.List;

public class SchedulesJs {
	protected @JsonUnwrapped List<ScheduleJs> schedules;
}
