/*
 * Wraps a list of ActionJs under the key Actions, the same key and element type that RuleJs uses
 * for its actions.
 */
package com.sec.smarthome.framework.protocol.mode;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.List;

@JsonRootName("Actions")
public class ActionsJs {
	@JsonProperty("Actions")
	public List<ActionJs> actions;
}
