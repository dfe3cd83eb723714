/*
 * Holds integer level values (current, desired, minimum, maximum and increment) as a
 * ResourceJs-based resource; each is a primitive, so an unset value is 0.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

@JsonRootName("Level")
public class LevelJs extends ResourceJs{
	@JsonUnwrapped public int current;
	@JsonUnwrapped public int desired;
	@JsonUnwrapped public int minimum;
	@JsonUnwrapped public int maximum;
	@JsonUnwrapped public int increment;
}
