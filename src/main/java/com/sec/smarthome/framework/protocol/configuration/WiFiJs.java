/*
 * Wireless settings of a network: security, SSID and key, signal, WPS and Wi-Fi Direct status and
 * operation type, plus an inline list of AccessPointJs and a link to them.
 */
package com.sec.smarthome.framework.protocol.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.WifiEventType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.WifiOperationType;

import java.util.ArrayList;

@JsonRootName("WiFi")
public class WiFiJs extends ResourceJs {
    @JsonUnwrapped
    public String securityType;
    @JsonUnwrapped
    public String encryptionType;
    @JsonUnwrapped
    public String ssid;
    @JsonUnwrapped
    public String securityKey;
    /**
     * rssi is a String here but an int in AccessPointJs, so values cannot be copied between the
     * two without conversion.
     */
    @JsonUnwrapped
    public String rssi;
    /**
     * channel is primitive, so an absent value reads as 0.
     */
    @JsonUnwrapped
    public int channel;
    @JsonUnwrapped
    public Boolean wpsEnable;
    @JsonUnwrapped
    public WifiEventType wpsStatus;
    @JsonUnwrapped
    public WifiEventType wifiDirectStatus;
    @JsonUnwrapped
    public WifiOperationType operationType;
    @JsonProperty("AccessPoints")
    public ArrayList<AccessPointJs> AccessPoints;
    @JsonProperty("AccessPointsLink")
    public AccessPointsLinkJs AccessPointsLink;
}
