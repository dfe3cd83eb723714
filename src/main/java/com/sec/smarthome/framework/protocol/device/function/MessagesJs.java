/*
 * Wraps a list of MessageJs under the JSON key Messages; unlike MessageIDsJs, it builds on
 * IdentifiedObjectJs rather than ResourceJs.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;

import java.util.List;

@JsonRootName("Messages")
public class MessagesJs extends IdentifiedObjectJs{
	@JsonProperty("Messages")
	public List<MessageJs> messages;
}
