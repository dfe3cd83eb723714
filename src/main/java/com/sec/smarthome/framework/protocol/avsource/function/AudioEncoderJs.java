/*
 * Describes an audio encoder's options: one codec plus bitrates and sample rates held as plain
 * strings, which Jackson passes through without parsing.
 */
package com.sec.smarthome.framework.protocol.avsource.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.attributetype.AudioCodecType;

@JsonRootName("AudioEncoder")
public class AudioEncoderJs {
    @JsonUnwrapped
    public AudioCodecType audioCodecs;
    
    @JsonProperty("audioBitrates")
    public String audioBitrates;
    @JsonProperty("audioSampleRates")
    public String audioSampleRates;
}
