/*
 * Describes a light's power, dimming, transition and pattern settings, plus a nested Color object,
 * as a ResourceJs-based resource.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;

@JsonRootName("Light")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_DEFAULT)
public class LightJs extends ResourceJs{
	@JsonUnwrapped public OnType lightPower;
	/**
	 * Starting at -1 lets a dimming level of 0 still be sent, because only -1 matches the default
	 * instance.
	 */
	@JsonUnwrapped public short dimmingLevel = -1;
	@JsonUnwrapped public short maxDimmingLevel = -1;
	@JsonUnwrapped public short relativeDimmingLevel;
	@JsonUnwrapped public int transitionTime = -1;
	@JsonUnwrapped public String activatePatternID;
	@JsonUnwrapped public String onPatternID;
	@JsonProperty("Color")
	public ColorJs Color;
}
