/*
 * Wraps a list of NotificationJs under the Notifications key, the same name used as its root name.
 */
package com.sec.smarthome.framework.protocol.foundation.subnoti;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.ArrayList;

@JsonRootName("Notifications")
public class NotificationsJs
{
	@JsonProperty("Notifications")
	public ArrayList<NotificationJs> Notifications;
}
