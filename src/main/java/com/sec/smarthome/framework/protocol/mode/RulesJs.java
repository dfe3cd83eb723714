/*
 * Wraps a list of RuleJs entries under the key Rules, the same key that ModeJs uses for its own
 * rules.
 */
package com.sec.smarthome.framework.protocol.mode;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.List;

@JsonRootName("Rules")
public class RulesJs {

	@JsonProperty("Rules")
	public List<RuleJs> rules;

}
