/*
 * Holds one energy reading: start and end times as strings and an int amount of energy.
 */
package com.sec.smarthome.framework.protocol.energy;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

@JsonRootName(value = "Usage")
public class UsageJs {
	@JsonUnwrapped
	public String startTime;
	@JsonUnwrapped
	public String endTime;
	@JsonUnwrapped
	public int energy;
}
