/*
 * Wraps a list of DefrostReservationJs under the key DefrostReservations, omitting the list when
 * it is null; it carries no identity fields.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;

@JsonRootName("DefrostReservations")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DefrostReservationsJs {
    @JsonProperty("DefrostReservations")
    public ArrayList<DefrostReservationJs> defrostReservations;
}
