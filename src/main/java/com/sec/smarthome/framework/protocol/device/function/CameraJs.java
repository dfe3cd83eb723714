/*
 * Maps a camera: a captures link and an inline capture list, flip, mirror and night-mode flags, a
 * flicker setting, zoom, pan, tilt and brightness with their bounds, and an in-use flag.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.FlickerlessType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.PTZValueType;

import java.util.ArrayList;

@JsonRootName("Camera")
public class CameraJs extends ResourceJs {

    /**
     * The Java field capturesLink is lower-case, while the annotation fixes the JSON key as
     * CapturesLink.
     */
    @JsonProperty("CapturesLink")
    public CapturesLinkJs capturesLink;

    @JsonProperty("Captures")
    public ArrayList<CaptureJs> Captures;

    @JsonUnwrapped
    public OnType flipVertically;

    @JsonUnwrapped
    public OnType mirror;

    /**
     * Floats default to 0.0 when absent and are always written. No check here keeps zoom between
     * minZoom and maxZoom, and the same holds for pan, tilt and brightness.
     */
    @JsonUnwrapped
    public float zoom;

    @JsonUnwrapped
    public float maxZoom;

    @JsonUnwrapped
    public float minZoom;

    @JsonUnwrapped
    public float pan;

    @JsonUnwrapped
    public float maxPan;

    @JsonUnwrapped
    public float minPan;

    @JsonUnwrapped
    public float tilt;

    @JsonUnwrapped
    public float maxTilt;

    @JsonUnwrapped
    public float minTilt;

    @JsonUnwrapped
    public OnType nightMode;

    @JsonUnwrapped
    public FlickerlessType flickerlessMode;

    @JsonUnwrapped
    public float brightness;

    @JsonUnwrapped
    public float maxBrightness;

    @JsonUnwrapped
    public float minBrightness;

    @JsonProperty
    public PTZValueType ptzValueMode;   // If this value is absolute, zoom, pan, tilt means absolute value.
                                        // If it is relative, it means current offset. (ex. it move 1 unit from cur position)

    @JsonUnwrapped
    public Boolean inUse;
}
