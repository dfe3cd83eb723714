/*
 * Describes one channel of a source by name, ChannelType, MediaType and MediaMode; the enum fields
 * bind by their constant names.
 */
package com.sec.smarthome.framework.protocol.avsource.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

@JsonRootName("ChannelInfo")
public class ChannelInfo {
    @JsonUnwrapped
    public String name;
    @JsonUnwrapped
    public ChannelType type;
    @JsonUnwrapped
    public MediaType mediaType;
    @JsonUnwrapped
    public MediaMode mediaMode;
}
