/*
 * Holds current and desired humidity with a unit, as a plain class that does not extend
 * ResourceJs.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

@JsonRootName("Humidity")
public class HumidityJs {
	/**
	 * Starts at -1 rather than 0, because a float cannot be null.
	 */
	@JsonUnwrapped public float current = -1;
	@JsonUnwrapped public float desired = -1;
	@JsonUnwrapped public String unit;
}
