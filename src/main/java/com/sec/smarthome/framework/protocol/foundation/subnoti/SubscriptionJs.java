/*
 * Describes one subscription: the resource URIs to watch, where notifications go, and two timing
 * values, with null fields omitted. timeout and duration are ints, so NON_NULL never drops them
 * and a 0 is still written.
 */
package com.sec.smarthome.framework.protocol.foundation.subnoti;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;

import java.util.ArrayList;

@JsonRootName("Subscription")
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class SubscriptionJs extends IdentifiedObjectJs
{
	@JsonUnwrapped
	public String uuid;
	@JsonProperty("resourceURIs")
	public ArrayList<String> resourceURIs;
	@JsonUnwrapped
	public String notificationURI;
	@JsonUnwrapped
	public int timeout;
	@JsonUnwrapped
	public int duration;
}
