/*
 * Pairs an IdentifiedObjectJs identity with a MessageType, and serves as the element type of the
 * MessageIDs list in MessageIDsJs.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.MessageType;

@JsonRootName("MessageID")
public class MessageIDJs extends IdentifiedObjectJs{
	@JsonUnwrapped public MessageType messageType;
}
