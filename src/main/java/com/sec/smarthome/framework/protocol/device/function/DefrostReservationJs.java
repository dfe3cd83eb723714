/*
 * Describes one defrost reservation by identity and by start time, end time and period strings.
 * Null fields are dropped, so unset times are left out of the JSON.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;

@JsonRootName("DefrostReservation")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DefrostReservationJs extends IdentifiedObjectJs {

    @JsonUnwrapped
    public String startTime;

    @JsonUnwrapped
    public String endTime;

    @JsonUnwrapped
    public String period;
}
