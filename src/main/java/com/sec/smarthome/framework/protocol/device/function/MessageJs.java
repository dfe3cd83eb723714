/*
 * Describes one message built on IdentifiedObjectJs: its times, writer, receiver, title, text,
 * type and priority, plus an optional nested Image. MessagesJs holds a list of these.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.MessageType;

@JsonRootName("Message")
public class MessageJs extends IdentifiedObjectJs {
	@JsonUnwrapped public String createdTime;
	@JsonUnwrapped public String writer;
	@JsonUnwrapped public String receiver;
	@JsonUnwrapped public String title;
	@JsonUnwrapped public String text;
	@JsonUnwrapped public String startTime;
	@JsonUnwrapped public String duration;
	@JsonUnwrapped public MessageType messageType;
	@JsonProperty("Image")
	public ImageJs Image;
	/**
	 * Primitive int, so a message whose JSON lacks priority reads as 0.
	 */
	@JsonUnwrapped public int priority;
}
