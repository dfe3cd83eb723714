/*
 * Has the same fields as ModeJs but the root name Modes, so with root wrapping on it reads and
 * writes one mode's data inside {"Modes": {...}}.
 */
package com.sec.smarthome.framework.protocol.mode;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.mode.attributetype.StateType;

import java.util.List;

@JsonRootName("Modes")
public class ModesJs {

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
