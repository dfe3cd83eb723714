/*
 * Wraps a list of CaptureJs under the Captures key with identity fields, omitting nulls. CameraJs
 * carries the same element type in its own Captures list.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;

import java.util.List;

@JsonRootName("Captures")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CapturesJs extends IdentifiedObjectJs {

    @JsonProperty("Captures")
    public List<CaptureJs> captures;
}
