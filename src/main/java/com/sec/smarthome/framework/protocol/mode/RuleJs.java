/*
 * Ties a list of TriggerJs entries to a list of ActionJs entries, with execute and executeMethod
 * settings held in their own enum types.
 */
package com.sec.smarthome.framework.protocol.mode;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.mode.attributetype.ExecuteMethodType;
import com.sec.smarthome.framework.protocol.mode.attributetype.ExecuteType;

import java.util.List;

@JsonRootName("Rule")
public class RuleJs {

	@JsonUnwrapped
	public String id;

	@JsonProperty("Triggers") // Elements return value is "Triggers" not
								// "Trigger"
	public List<TriggerJs> triggers;

	@JsonUnwrapped
	public ExecuteType execute;

	@JsonUnwrapped
	public ExecuteMethodType executeMethod;

	/**
	 * Uses the same ActionJs type as ActionsJs, so one action object can appear in either
	 * document.
	 */
	@JsonProperty("Actions")
	public List<ActionJs> actions;
}
