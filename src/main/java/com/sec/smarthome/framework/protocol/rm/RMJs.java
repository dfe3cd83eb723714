/*
 * Carries a command, whether a response is wanted or given, and a status. Because response is a
 * boxed Boolean, NON_NULL leaves it out when unset, yet false is still written.
 */
package com.sec.smarthome.framework.protocol.rm;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;

@JsonRootName(value = "RM")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class RMJs extends IdentifiedObjectJs {

	@JsonUnwrapped
	public String command;

	@JsonUnwrapped
	public Boolean response;

	@JsonUnwrapped
	public String status;
    

}
