/*
 * Describes one temperature reading as a JSON object: a name and unit, the current and desired
 * values, and the allowed range with its step. It inherits an id, description and href through
 * IdentifiedObjectJs, and TemperaturesJs groups several of them.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.TemperatureUnitType;

/**
 * Under NON_DEFAULT a Float left null is dropped from the output, so a reading that sets only
 * current and desired writes no range keys.
 */
@JsonRootName(value="Temperature") @JsonSerialize(include=JsonSerialize.Inclusion.NON_DEFAULT)
public class TemperatureJs extends IdentifiedObjectJs {

	@JsonProperty 								public String name;
	@JsonUnwrapped								public TemperatureUnitType unit;
	@JsonUnwrapped								public Float current;
	@JsonUnwrapped								public Float desired;
	@JsonUnwrapped								public Float maximum;
	@JsonUnwrapped								public Float minimum;
	@JsonUnwrapped								public Float increment;
	
	
}
