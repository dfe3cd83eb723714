/*
 * Holds a cleaning area, a list of file-information strings, and map and master-map values with
 * their locations, as a ResourceJs-based resource. MovementJs nests it under the key Map.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

import java.util.ArrayList;

@JsonRootName("Map")
public class MapJs extends ResourceJs{
	@JsonUnwrapped public String cleaningArea;
	@JsonProperty("fileInformations")
	public ArrayList<String> fileInformations;
	@JsonUnwrapped public String masterMap;
	
	@JsonUnwrapped public String mapLocation;
	@JsonUnwrapped public String masterMapLocation;
	
}
