/*
 * Adds an id and a description to the href of ResourceJs, and TemperatureJs, VersionJs and
 * UsageLimitJs build on it.
 */
package com.sec.smarthome.framework.protocol.foundation;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

public class IdentifiedObjectJs extends ResourceJs {
	
	@JsonProperty public   String	id;
	@JsonUnwrapped public  String 	description;
	
}
