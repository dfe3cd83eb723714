/*
 * Describes one named, typed input that an ActionJs passes on, with its value, an attribute, range
 * bounds and an enumerated list.
 */
package com.sec.smarthome.framework.protocol.mode;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

import java.util.List;

@JsonRootName("InputParameter")
public class InputParameterJs {
	@JsonUnwrapped
	public String inputName;

	@JsonUnwrapped
	public String inputType;

	@JsonUnwrapped
	public String value;

	@JsonUnwrapped
	public String attribute;

	@JsonUnwrapped
	public String rangeMin;

	/**
	 * An int, so it reads as 0 when the key is absent, while rangeMin stays null in that case.
	 */
	@JsonUnwrapped
	public int rangeMax;

	@JsonUnwrapped
	public List<String> rangeEnum;

}
