/*
 * Models an air-flow resource: a wind mode with the modes it supports, a WindDirectionType
 * direction, a speed level bounded by maxSpeedLevel, and OnType switches for the lower and upper
 * vents.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.WindDirectionType;

import java.util.ArrayList;

@JsonRootName("Wind")
public class WindJs extends ResourceJs {

	@JsonUnwrapped																				public		String		windMode;
	@JsonProperty("supportedWindModes")															public		ArrayList<String>			supportedWindModes;
	/**
	 * Written under its own field name.
	 */
	@JsonProperty																				public		WindDirectionType			direction;
	@JsonUnwrapped																				public		short		maxSpeedLevel;
	/**
	 * speedLevel starts at -1 while maxSpeedLevel starts at 0, so a new instance holds -1 until a
	 * speed is set or read in.
	 */
	@JsonUnwrapped																				public		short		speedLevel	=		-1;
	@JsonUnwrapped																				public		OnType		lowerVent;
	@JsonUnwrapped																				public		OnType		upperVent;
	
	
	
}
