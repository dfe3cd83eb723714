/*
 * Describes a device's port, IP, type and priority, on top of the identity taken from
 * IdentifiedObjectJs.
 */
package com.sec.smarthome.framework.protocol.master;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;

public class DeviceInfoJs extends IdentifiedObjectJs
{
	@JsonProperty
	protected String port;

	@JsonProperty
	protected String ip;

	@JsonProperty
	protected String type;

	@JsonProperty
	protected String priority;
}
