/*
 * Maps a time resource to JSON: current, UTC and daylight-saving start and end times, plus a time
 * zone ID and offsets. All are kept as plain strings, so their format is whatever the other side
 * sends.
 */
package com.sec.smarthome.framework.protocol.configuration.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

@JsonRootName("Time")
public class TimeJs extends ResourceJs {
    @JsonUnwrapped
    public String currentTime;
    @JsonUnwrapped
    public String dstEndTime;
    @JsonUnwrapped
    public String dstOffset;
    @JsonUnwrapped
    public String dstStartTime;
    @JsonUnwrapped
    public String tzID;
    @JsonUnwrapped
    public String tzOffset;
    @JsonUnwrapped
    public String utcTime;
}
