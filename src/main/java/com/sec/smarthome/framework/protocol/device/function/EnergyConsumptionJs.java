/*
 * Carries a device's energy readings as floats, on top of ResourceJs. Its power elements come
 * either as a PowerElementsLink reference or as an inline PowerElements list, plus a report
 * interval and a save location.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

import java.util.ArrayList;

@JsonRootName("EnergyConsumption")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_DEFAULT)
public class EnergyConsumptionJs extends ResourceJs{
	@JsonUnwrapped public float instantaneousPower;
	@JsonUnwrapped public float cumulativeConsumption;
	@JsonUnwrapped public float hourlyConsumption;
	@JsonUnwrapped public float dailyConsumption;
	@JsonUnwrapped public float weeklyConsumption;
	@JsonUnwrapped public float monthlyConsumption;
	/**
	 * Starts at -1, so under NON_DEFAULT a threshold of -1 is left out, while a threshold of 0 is
	 * still written.
	 */
	@JsonUnwrapped public float usageThreshold = -1;
	@JsonUnwrapped public String startTime;
	@JsonProperty("PowerElementsLink")
	public PowerElementsJsLink PowerElementsLink;
	@JsonUnwrapped public short batteryCharge;
	@JsonProperty("PowerElements")
	public ArrayList<PowerElementJs> PowerElements;
	@JsonUnwrapped public int reportInterval;
	@JsonUnwrapped public String saveLocation;
}
