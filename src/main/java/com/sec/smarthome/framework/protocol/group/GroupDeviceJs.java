/*
 * Holds the ID of one group member and is the element type of GroupDevicesJs.
 */
package com.sec.smarthome.framework.protocol.group;

import com.fasterxml.jackson.annotation.JsonUnwrapped;

public class GroupDeviceJs {
	@JsonUnwrapped
	protected String ID;
}
