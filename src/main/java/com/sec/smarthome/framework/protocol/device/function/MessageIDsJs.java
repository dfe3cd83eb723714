/*
 * Wraps a list of MessageIDJs under the JSON key MessageIDs, as a ResourceJs-based resource.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

import java.util.List;

@JsonRootName("MessageIDs")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class MessageIDsJs extends ResourceJs{
	@JsonProperty("MessageIDs")
	public List<MessageIDJs> MessageIDs;
}
