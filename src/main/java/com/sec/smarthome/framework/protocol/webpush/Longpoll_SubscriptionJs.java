/*
 * Describes a long-poll subscription by its id and a list of UrisJs entries.
 */
package com.sec.smarthome.framework.protocol.webpush;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.ArrayList;

@JsonRootName("Longpoll-Subscription")
public class Longpoll_SubscriptionJs {
	public String id;
	/**
	 * The Java field urislist maps to the JSON key "uris".
	 */
	public @JsonProperty("uris") ArrayList<UrisJs> urislist;
}
