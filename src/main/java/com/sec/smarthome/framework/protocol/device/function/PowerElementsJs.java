/*
 * Wraps a list of PowerElementJs as a ResourceJs-based resource.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

import java.util.ArrayList;

@JsonRootName("PowerElements")
public class PowerElementsJs extends ResourceJs {
	/**
	 * Serialized under the plural key PowerElements even though the field is named PowerElement.
	 */
	@JsonProperty("PowerElements")
	public ArrayList<PowerElementJs> PowerElement;
}
