/*
 * Wraps a list of SensorJs under the key Sensors, without extending ResourceJs.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.ArrayList;

@JsonRootName("Sensors")
public class SensorsJs {
	@JsonProperty("Sensors")
	public ArrayList<SensorJs> sensors;
}
