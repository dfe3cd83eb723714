/*
 * Channel transports; Jackson reads and writes them by constant name.
 */
package com.sec.smarthome.framework.protocol.avsource.function;

public enum ChannelType {
    RTP,
    RTSP,
    RTCP,
}
