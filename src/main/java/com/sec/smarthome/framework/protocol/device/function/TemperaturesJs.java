/*
 * Holds a list of TemperatureJs entries under the key Temperatures, and unlike most types here it
 * carries no href.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.ArrayList;

@JsonRootName(value="Temperatures")
public class TemperaturesJs {
	@JsonProperty("Temperatures")		public ArrayList<TemperatureJs> temperatures;
}
