/*
 * Holds data, type, bulk and command values as a ResourceJs-based JSON resource with root name
 * Hass; bulk is a boxed Boolean, so it stays null when absent.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

@JsonRootName("Hass")
public class HassJs extends ResourceJs {
	@JsonUnwrapped public String data;
	@JsonUnwrapped public String type;
	@JsonUnwrapped public Boolean bulk;
	@JsonUnwrapped public String command;
}
