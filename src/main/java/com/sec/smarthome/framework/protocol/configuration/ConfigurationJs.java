/*
 * Holds a device's settings: location, region and currency, pairing control, sub-device
 * membership, remote access through RemoteJs and network entries through NetworkJs. The Networks
 * list and Remote object keep their own keys.
 */
package com.sec.smarthome.framework.protocol.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.configuration.function.PhoneJs;
import com.sec.smarthome.framework.protocol.configuration.function.TimeJs;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;

import java.util.ArrayList;

@JsonRootName("Configuration")
public class ConfigurationJs extends ResourceJs {
    @JsonUnwrapped
    public String installedLocation;
    @JsonProperty("Networks")
    public ArrayList<NetworkJs> Networks;                
    @JsonUnwrapped
    public String region;
    @JsonUnwrapped
    public String nationCode;
    @JsonUnwrapped
    public String currency;
    /**
     * pairingTimeout is a primitive int, so an absent value reads as 0; the Boolean fields stay
     * null when absent.
     */
    @JsonUnwrapped
    public int pairingTimeout;
    @JsonUnwrapped
    public OnType pairingStart;
    @JsonUnwrapped
    public OnType unpairingStart;
    @JsonUnwrapped
    public String connectedDeviceType;
    @JsonUnwrapped
    public Boolean isSubDevice;
    @JsonUnwrapped
    public ArrayList<String> subDeviceIDs;
    @JsonUnwrapped
    public Boolean remoteControlEnabled;
    @JsonUnwrapped
    public TimeJs time;
    @JsonProperty("Remote")
    public RemoteJs Remote;    
    @JsonUnwrapped
    public PhoneJs Phone;
}
