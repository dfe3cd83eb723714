/*
 * Flat, deprecated record of resource attributes, each read and written under its own field name.
 * NON_DEFAULT inclusion drops any field that equals its value in a freshly built instance: null
 * for the object fields and 0 for startTime, dimmingLevel, set and triggeredTime. So a zero
 * primitive never appears in the output.
 */
package com.sec.smarthome.framework.protocol.foundation.subnoti;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.attributetype.DeviceType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OpenType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.PeriodType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.StateType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.UnitType;

@Deprecated
@JsonSerialize(include=JsonSerialize.Inclusion.NON_DEFAULT)
public class ResourceJs_sub {	
	@JsonUnwrapped
	public DeviceType deviceName;	
	@JsonUnwrapped
	public String nodeID;	
	@JsonUnwrapped
	public String deviceID;
	@JsonUnwrapped
	public String deviceType;	
	@JsonUnwrapped
	public StateType state;
	@JsonUnwrapped
	public OnType power;	
	@JsonUnwrapped
	public String id;
	@JsonUnwrapped
	public String name;
	@JsonUnwrapped
	public String manufacturer;
	@JsonUnwrapped
	public String modelNumber;
	@JsonUnwrapped
	public String serialNO;
	@JsonUnwrapped
	public String mac;

	@JsonUnwrapped
	public String owner;
	@JsonUnwrapped
	public String registerID;
	@JsonUnwrapped
	public String applianceID;

	/**
	 * startTime is a long, but remainingTime is a String and must be parsed before the two are
	 * combined. A startTime of 0 is not written because it equals the default.
	 */
	@JsonUnwrapped
	public long startTime;	
	@JsonUnwrapped
	public String remainingTime;	
	
	@JsonUnwrapped
	public String type;
	@JsonUnwrapped
	public String code;
	@JsonUnwrapped
	public String description;
	@JsonUnwrapped
	public UnitType unit;
	@JsonUnwrapped
	public String current;
	@JsonUnwrapped
	public String detectionState;
	@JsonUnwrapped
	public PeriodType repeatPeriod;

	@JsonUnwrapped
	public String event;
	@JsonUnwrapped
	public String cause;
	@JsonUnwrapped
	public String progress;
	@JsonUnwrapped
	public String activatedMode;
	@JsonUnwrapped
	public String progressPercentage;
	@JsonUnwrapped
	public String supportedProgress;
	
	@JsonUnwrapped
	public String numSpeedLevels;
	@JsonUnwrapped
	public String speedLevel;
	
	@JsonUnwrapped
	public String numDimmingLevel;	
	/**
	 * dimmingLevel is a short, while numDimmingLevel is a String; a level of 0 is omitted, so a
	 * reader cannot tell 0 from absent.
	 */
	@JsonUnwrapped
	public short dimmingLevel;
	@JsonUnwrapped
	public OpenType openState;
	@JsonUnwrapped
	public String lightColors;
	@JsonUnwrapped
	public short set;
	
	@JsonUnwrapped
	public long triggeredTime;
}
