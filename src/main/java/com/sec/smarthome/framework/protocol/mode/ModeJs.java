/*
 * Models a mode: its identity, a StateType state, a schedule and the rules it applies, with RuleJs
 * entries under the key Rules.
 */
package com.sec.smarthome.framework.protocol.mode;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.mode.attributetype.StateType;

import java.util.List;

@JsonRootName("Mode")
public class ModeJs {

	@JsonUnwrapped
	public String id;

	@JsonUnwrapped
	public String name;

	@JsonUnwrapped
	public StateType state;

	@JsonUnwrapped
	public ScheduleJs schedule;

	@JsonProperty("Rules")
	public List<RuleJs> rules;

}
