/*
 * Describes a context value that a provider exposes: its identity, its type, range bounds and an
 * enumerated list of allowed values.
 */
package com.sec.smarthome.framework.protocol.mode;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

import java.util.List;

@JsonRootName("Context")
public class ContextJs {

	@JsonUnwrapped
	public String id;

	@JsonUnwrapped
	public String name;

	@JsonUnwrapped
	public String description;

	@JsonUnwrapped
	public String type;

	/**
	 * The range bounds are strings, so they are not parsed as numbers when read.
	 */
	@JsonUnwrapped
	public String rangeMin;

	@JsonUnwrapped
	public String rangeMax;

	@JsonUnwrapped
	public List<String> rangeEnum;

	@JsonUnwrapped
	public String providerId;

}
