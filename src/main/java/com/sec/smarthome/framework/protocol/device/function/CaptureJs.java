/*
 * Describes one capture: identity, a start flag, a start time, a media type, a nested Image
 * object, and flattened AV fields. Null values are omitted.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.MediaType;

@JsonRootName("Capture")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CaptureJs extends IdentifiedObjectJs {

    @JsonUnwrapped
    public Boolean start;

    @JsonProperty("Image")
    public ImageJs Image;

    @JsonUnwrapped
    public String startTime;

    @JsonUnwrapped
    public MediaType mediaType;

    /**
     * Unwrapping puts avSourceID, duration and saveLocation straight into the capture object, and
     * a null AV adds nothing.
     */
    @JsonUnwrapped
    public AVJs AV;

}
