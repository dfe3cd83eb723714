/*
 * Wraps a list of AlarmJs under the Alarms key and adds identity fields. DeviceJs holds the same
 * element type directly under its own Alarms key.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;

import java.util.ArrayList;

@JsonRootName("Alarms")
public class AlarmsJs extends IdentifiedObjectJs {

    @JsonProperty("Alarms")
    public ArrayList<AlarmJs> Alarms;
}
