/*
 * Amount kept as a String beside its monetaryUnit; no numeric parsing happens here.
 */
package com.sec.smarthome.framework.protocol.price;

import com.fasterxml.jackson.annotation.JsonProperty;

public class FixedPortionJs {
	
	@JsonProperty
	public String monetaryUnit;
	
	@JsonProperty
	public String value;

}
