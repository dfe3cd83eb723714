/*
 * Holds a long-poll reply: an id plus an events list, each entry an EventJs carrying one URI.
 */
package com.sec.smarthome.framework.protocol.webpush;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.ArrayList;

@JsonRootName("Longpoll")
public class LongpollJs {
	public String id;
	public @JsonProperty("events") ArrayList<EventJs> events;

}
