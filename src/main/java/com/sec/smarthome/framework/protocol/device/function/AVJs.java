/*
 * Holds AV source ID, duration and save location strings. CaptureJs unwraps it, so these keys
 * appear flat inside a capture and the Av root name goes unused there.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonRootName("Av")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AVJs {

    @JsonUnwrapped
    public String avSourceID;
    @JsonUnwrapped
    public String duration;
    @JsonUnwrapped
    public String saveLocation;

}
