/*
 * Holds a DRLC level, a start time, a duration and an override flag.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;

@JsonRootName("DRLC")
public class DRLCJs {

    /**
     * Starts at -1, so an absent level stays distinct from a real 0.
     */
    @JsonUnwrapped
    public int drlcLevel = -1;
    @JsonUnwrapped
    public String drlcStartTime;
    @JsonUnwrapped
    public String duration;
    @JsonUnwrapped
    public OnType override;
}
