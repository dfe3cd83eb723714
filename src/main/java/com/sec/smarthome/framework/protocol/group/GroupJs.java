/*
 * Models a named group of actuators. It extends IdentifiedObjectJs, so identity fields declared
 * there are written next to the name, and null fields are left out.
 */
package com.sec.smarthome.framework.protocol.group;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.action.ActuatorJs;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;

import java.util.List;

@JsonRootName("Group")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class GroupJs extends IdentifiedObjectJs
{
	@JsonUnwrapped
	public String name;
	
	/**
	 * Read and written under the JSON key Actuators rather than under the Java field name.
	 */
	@JsonProperty("Actuators")
	public List<ActuatorJs> actuatorsJs;
}
