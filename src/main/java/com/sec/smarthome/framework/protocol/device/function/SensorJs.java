/*
 * Describes one sensor on top of IdentifiedObjectJs: a list of float values, an interval, a
 * SensorType, an enabled flag, and the current and supported units. SensorsJs holds a list of
 * these.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.SensorType;

import java.util.List;

@JsonRootName("Sensor")
public class SensorJs extends IdentifiedObjectJs{
	@JsonProperty("values")
	public List<Float> values;
	@JsonUnwrapped public String interval;
	@JsonUnwrapped public SensorType type;
	/**
	 * Primitive boolean, so a sensor whose JSON lacks enabled reads as false.
	 */
	@JsonUnwrapped public boolean enabled;
	@JsonUnwrapped public String unit;
	@JsonProperty("supportedUnits")
	public List<String> supportedUnits;
}
