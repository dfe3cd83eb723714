/*
 * Holds one record entry: the device ID and start time are bound to JSON by name, while deviceName
 * is ignored by Jackson and filled only from Java.
 */
package com.sec.smarthome.framework.protocol.service.control.record;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;

public class RecordJs extends IdentifiedObjectJs {
		
	public @JsonProperty String deviceID;
	public @JsonUnwrapped String operation;
	public @JsonProperty long startTime;
	public @JsonUnwrapped long duration;
	public @JsonIgnore String deviceName;
}
