/*
 * Pairs a MediaType with a MediaMode, the same two fields ChannelInfo carries alongside its name
 * and type.
 */
package com.sec.smarthome.framework.protocol.avsource.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

@JsonRootName("MediaInfo")
public class MediaInfo {
    @JsonUnwrapped
    public MediaType mediaType;
    @JsonUnwrapped
    public MediaMode mediaMode;
}
