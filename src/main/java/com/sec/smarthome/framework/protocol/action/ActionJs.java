/*
 * Scheduled action payload: a named, time-bounded rule with a repeat period, weekdays and the
 * actuators it drives.
 */
package com.sec.smarthome.framework.protocol.action;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.PeriodType;

import java.util.List;

@JsonRootName("Action")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ActionJs extends IdentifiedObjectJs {
    // Action tag
    @JsonUnwrapped public String name;
    @JsonUnwrapped public String startTime;
    @JsonUnwrapped public String endTime;
    @JsonUnwrapped public PeriodType repeatPeriod;
    /**
     * The explicit key matches the field name.
     */
    @JsonProperty("dayOfWeek") public List<String> dayOfWeek;
    /**
     * Boolean wrappers, so leaving disposable or enabled null drops them from the output rather
     * than writing false.
     */
    @JsonUnwrapped public Boolean disposable;
    @JsonUnwrapped public Boolean enabled;
    // Actuators tag
    @JsonProperty("Actuators") public List<ActuatorJs> Actuators;
}
