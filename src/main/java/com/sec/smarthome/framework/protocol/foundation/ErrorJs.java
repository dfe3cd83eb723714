/*
 * Carries an error code and its description, both strings under keys matching the field names.
 */
package com.sec.smarthome.framework.protocol.foundation;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ErrorJs {

	@JsonProperty("errorCode") 			public	String 		errorCode;	
	@JsonProperty("errorDescription")	public	String errorDescription;
	
}
