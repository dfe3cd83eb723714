/*
 * Wraps a list of ConsumableJs under the key Consumables, with no identity fields.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.ArrayList;

@JsonRootName("Consumables")
public class ConsumablesJs {
    @JsonProperty("Consumables")
    public ArrayList<ConsumableJs> consumables;
}
