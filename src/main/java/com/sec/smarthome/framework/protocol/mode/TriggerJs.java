/*
 * Describes one trigger, pairing a provider's named item with a ConditionType and a value string.
 */
package com.sec.smarthome.framework.protocol.mode;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.mode.attributetype.ConditionType;

@JsonRootName("Trigger")
public class TriggerJs {

	@JsonUnwrapped
	public String providerId;

	@JsonUnwrapped
	public String name;

	@JsonUnwrapped
	public ConditionType condition;

	@JsonUnwrapped
	public String value;
}
