/*
 * Carries a device's identifying data, such as serial number, model and manufacturer, as a
 * ResourceJs-based resource. It also holds a nested Specification object and a Versions list.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

import java.util.ArrayList;

@JsonRootName("Information")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class InformationJs extends ResourceJs {
	@JsonUnwrapped public String serialNumber;
	@JsonUnwrapped public String modelID;
	@JsonUnwrapped public String salesLocation;
	@JsonUnwrapped public String manufacturer;
	@JsonUnwrapped public String description;
	@JsonUnwrapped public String deviceSubType;
	@JsonProperty("Specification")
	public SpecificationJs specification;
	@JsonProperty("Versions")
	public ArrayList<VersionJs> Versions;
}
