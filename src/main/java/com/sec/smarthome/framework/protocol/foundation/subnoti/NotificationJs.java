/*
 * Holds one notification: the subscription URI it answers and its list of events, plus the
 * identity fields inherited from IdentifiedObjectJs. Null fields are left out when it is
 * serialized.
 */
package com.sec.smarthome.framework.protocol.foundation.subnoti;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;

import java.util.ArrayList;

@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
@JsonRootName("Notification")
public class NotificationJs extends IdentifiedObjectJs
{
	@JsonUnwrapped
	public String subscriptionURI;
	@JsonProperty("Events")
	public ArrayList<EventJs> Events;	
}
