/*
 * Models one audio/video source that Jackson binds: codec, bitrate, resolution and streaming
 * fields sit on top of the identity fields inherited from IdentifiedObjectJs. Nested MediaInfo,
 * ChannelInfo and encoder objects describe what the source can carry, and the root name AVSource
 * applies when root wrapping is on.
 */
package com.sec.smarthome.framework.protocol.avsource;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.avsource.function.AudioEncoderJs;
import com.sec.smarthome.framework.protocol.avsource.function.ChannelInfo;
import com.sec.smarthome.framework.protocol.avsource.function.MediaInfo;
import com.sec.smarthome.framework.protocol.avsource.function.VideoEncoderJs;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.AudioCodecType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.StateType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.TransportProtocolType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.VideoCodecType;

import java.util.ArrayList;

@JsonRootName("AVSource")
public class AVSourceJs extends IdentifiedObjectJs {
    @JsonUnwrapped
    public AudioCodecType audioCodec;
    /**
     * Primitive numbers read as 0 when the property is absent, so 0 cannot be told apart from
     * missing; videoFrameRate is boxed and stays null instead.
     */
    @JsonUnwrapped
    public int audioBitrate;
    @JsonUnwrapped
    public float audioSampleRate;
    
    @JsonUnwrapped
    public VideoCodecType videoCodec;
    @JsonUnwrapped
    public int videoBitrate;
    @JsonUnwrapped
    public String videoResolution;
    @JsonUnwrapped
    public Float videoFrameRate;
    
    @JsonUnwrapped
    public StateType streamingState;
    @JsonUnwrapped
    public String streamingURI;
 
    @JsonProperty("ChannelName")
    public String ChannelName;
    /**
     * Jackson ignores this in both directions, so protocol is never read from or written to JSON
     * and must be set in code.
     */
    @JsonIgnore
    public TransportProtocolType protocol;
    
    @JsonProperty("MediaInfos")
    public ArrayList<MediaInfo> MediaInfos;
    
    @JsonProperty("ChannelInfos")
    public ArrayList<ChannelInfo> ChannelInfos;
    
    @JsonProperty("AudioEncoder")
    public AudioEncoderJs AudioEncoder;
    
    @JsonProperty("VideoEncoder")
    public VideoEncoderJs VideoEncoder;
}
