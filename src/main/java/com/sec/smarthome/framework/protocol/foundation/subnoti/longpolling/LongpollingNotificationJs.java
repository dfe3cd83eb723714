/*
 * Models one long-polling reply: the subscription it belongs to and the list of events gathered
 * for it, written with null fields left out.
 */
package com.sec.smarthome.framework.protocol.foundation.subnoti.longpolling;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;
import com.sec.smarthome.framework.protocol.foundation.subnoti.EventJs;

import java.util.ArrayList;

@JsonRootName("LongpollingNotification")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class LongpollingNotificationJs extends ResourceJs {
	@JsonUnwrapped
	public String subscriptionID;

	/**
	 * Read and written under the key Events; a null list is dropped from the output rather than
	 * written as null.
	 */
	@JsonProperty("Events")
	public ArrayList<EventJs> Events;
}
