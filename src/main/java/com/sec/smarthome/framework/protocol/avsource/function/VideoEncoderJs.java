/*
 * Describes a video encoder's options as one codec plus maximum bitrates, resolutions and frame
 * rates, all held as strings rather than the numbers AVSourceJs uses.
 */
package com.sec.smarthome.framework.protocol.avsource.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.attributetype.VideoCodecType;

@JsonRootName("VideoEncoder")
public class VideoEncoderJs {
    @JsonUnwrapped
    public VideoCodecType videoCodecs;
    @JsonUnwrapped
    public String maxVideoBitrates;
    @JsonUnwrapped
    public String videoResolutions;
    @JsonUnwrapped
    public String maxVideoFrameRates;
}
