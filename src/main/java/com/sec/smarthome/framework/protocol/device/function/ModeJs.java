/*
 * Holds six string lists as a ResourceJs-based resource: activated, available and supported modes,
 * plain modes, options and supported options. Each list sits under a JSON key equal to its field
 * name.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

import java.util.List;

@JsonRootName("Mode")
public class ModeJs extends ResourceJs{
	@JsonProperty("activatedModes")
	public List<String> activatedModes;
	@JsonProperty("availableModes")
	public List<String> availableModes;
	@JsonProperty("modes")
	public List<String> modes;
	
	@JsonProperty("options")
	public List<String> options;
	@JsonProperty("supportedModes")
	public List<String> supportedModes;
	@JsonProperty("supportedOptions")
	public List<String> supportedOptions;
}
