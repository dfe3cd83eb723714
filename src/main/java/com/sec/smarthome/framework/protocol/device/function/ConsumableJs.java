/*
 * Describes one consumable by identity, name and a state string; the state values are not checked
 * here.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;

@JsonRootName("Consumable")
public class ConsumableJs extends IdentifiedObjectJs {

    @JsonUnwrapped
    public String name;

    @JsonUnwrapped
    public String state;

}
