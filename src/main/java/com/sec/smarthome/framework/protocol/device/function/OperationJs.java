/*
 * Describes a device's operating state as a ResourceJs-based resource. It holds OnType switches,
 * StateType state and kidsLock values, progress values and time strings.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.StateType;

import java.util.List;

@JsonRootName("Operation")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_DEFAULT)
public class OperationJs extends ResourceJs {
	@JsonUnwrapped public OnType power;
	@JsonUnwrapped public OnType dhwPower;
	@JsonUnwrapped public StateType state;
	@JsonUnwrapped public String progress;
	@JsonProperty("supportedProgress")
	public List<String> supportedProgress;
	/**
	 * An int that defaults to 0, so under NON_DEFAULT a progress of 0 percent is never written,
	 * while 1 and above are.
	 */
	@JsonUnwrapped public int progressPercentage;
	@JsonUnwrapped public String remainingTime;
	@JsonUnwrapped public String operationTime;
	@JsonUnwrapped public String runningTime;
	@JsonUnwrapped public String operationTimeMin;
	@JsonUnwrapped public String operationTimeMax;
	@JsonUnwrapped public String delayEndTime;
	@JsonUnwrapped public String delayStartTime;
	@JsonUnwrapped public OnType reset;
	@JsonUnwrapped public StateType kidsLock;
	@JsonUnwrapped public OnType ventilationPower;
}
