/*
 * One chore: id, description, event and owner strings, plus a start time. The primitive long reads
 * as 0 when absent and is always serialized.
 */
package com.sec.smarthome.framework.protocol.service.control.chore;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ChoreJs {
	
	@JsonProperty
	public String id;
	
	@JsonProperty
	public String description;
	
	@JsonProperty
	public String event;
	
	@JsonProperty
	public String owner;
	
	@JsonProperty
	public long startTime;


}
