/*
 * Wraps a list of SubscriptionJs under the Subscriptions key; a null list is omitted, but an empty
 * one is written as an empty array.
 */
package com.sec.smarthome.framework.protocol.foundation.subnoti;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

@JsonRootName("Subscriptions")
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class SubscriptionsJs
{
	@JsonProperty("Subscriptions")
	public List<SubscriptionJs> Subscriptions;
}
