/*
 * Wraps the list of GroupDeviceJs entries that belong to one group.
 */
package com.sec.smarthome.framework.protocol.group;

import com.fasterxml.jackson.annotation.JsonUnwrapped;

import java.util.List;

public class GroupDevicesJs {
	@JsonUnwrapped
	protected List<GroupDeviceJs> DeviceList;
}
