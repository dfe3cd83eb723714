/*
 * One scanned access point, with identity from IdentifiedObjectJs plus SSID, channel, signal and
 * security details. The int fields default to 0 when absent, so a missing rssi reads as 0 rather
 * than null.
 */
package com.sec.smarthome.framework.protocol.configuration;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;

@JsonRootName("AccessPoint")
public class AccessPointJs extends IdentifiedObjectJs {
    @JsonUnwrapped
    public String ssid;
    @JsonUnwrapped
    public int channel;
    @JsonUnwrapped
    public int rssi;
    @JsonUnwrapped
    public int maxRate;
    @JsonUnwrapped
    public String securityType;
    @JsonUnwrapped
    public String encryptionType;
    @JsonUnwrapped
    public String macAddress;
}
