/*
 * Wraps a list of DoorJs entries under the JSON key Doors, which is also its root name.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.ArrayList;

@JsonRootName("Doors")
public class DoorsJs {
	@JsonProperty("Doors")
	public ArrayList<DoorJs> doors;
}
