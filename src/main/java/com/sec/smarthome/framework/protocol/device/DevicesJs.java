/*
 * Wraps a list of DeviceJs under the key Devices, omitting null fields. With root wrapping on, a
 * Devices wrapper encloses an object whose own Devices key holds the array.
 */
package com.sec.smarthome.framework.protocol.device;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

import java.util.List;

@JsonRootName("Devices")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DevicesJs extends ResourceJs {
    @JsonProperty("Devices")
    public List<DeviceJs> devices;
}
