/*
 * Models one action: its identity, the provider that serves it, the input parameters to pass and a
 * wait time.
 */
package com.sec.smarthome.framework.protocol.mode;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

import java.util.List;

@JsonRootName("Action")
public class ActionJs {

	@JsonUnwrapped
	public String id;

	@JsonUnwrapped
	public String name;

	@JsonUnwrapped
	public String description;

	@JsonUnwrapped
	public String providerId;

	/**
	 * Read and written under InputParameters, and each entry is an InputParameterJs.
	 */
	@JsonProperty("InputParameters")
	public List<InputParameterJs> inputParameters;

	/**
	 * As a primitive it cannot be null, so it reads as 0 when the key is absent.
	 */
	@JsonUnwrapped
	public int delay; // operation wait time

}
