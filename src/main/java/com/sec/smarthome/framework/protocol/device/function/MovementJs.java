/*
 * Describes a device's movement as a ResourceJs-based resource: a MovementType behavior, current
 * and destination X, Y and angle, and nested Map and History resources.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.MovementType;

@JsonRootName("Movement")
public class MovementJs extends ResourceJs{
	@JsonUnwrapped public MovementType behavior;
	/**
	 * Coordinates are boxed Float rather than float, so an absent coordinate stays null instead of
	 * becoming 0.
	 */
	@JsonUnwrapped public Float currentX;
	@JsonUnwrapped public Float currentY;
	@JsonUnwrapped public Float currentAngle;
	@JsonUnwrapped public Float destinationX;
	@JsonUnwrapped public Float destinationY;
	@JsonUnwrapped public Float destinationAngle;
	@JsonProperty("Map")
	public MapJs Map;
	@JsonProperty("History")
	public HistoryJs History;
}
