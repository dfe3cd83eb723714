/*
 * Wraps a list of VersionJs under the key Versions, next to the inherited href.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

import java.util.List;

/**
 * With root wrapping enabled, the root name and the property are both Versions, so the list sits
 * one level below a Versions wrapper.
 */
@JsonRootName("Versions")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class VersionsJs extends ResourceJs {
	@JsonProperty("Versions")
	public List<VersionJs> versions;
}
