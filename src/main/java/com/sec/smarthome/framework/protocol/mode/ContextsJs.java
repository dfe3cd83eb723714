/*
 * Wraps a list of ContextJs entries under the key Contexts, so they can be read or written in one
 * document.
 */
package com.sec.smarthome.framework.protocol.mode;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.List;

@JsonRootName("Contexts")
public class ContextsJs {
	@JsonProperty("Contexts")
	public List<ContextJs> contexts;

}
