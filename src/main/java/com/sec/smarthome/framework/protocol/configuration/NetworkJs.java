/*
 * One network interface: addressing, DHCP and DNS settings, enable and connection flags, and
 * optional WiFi details nested under the WiFi key.
 */
package com.sec.smarthome.framework.protocol.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;

@JsonRootName("Network")
public class NetworkJs extends IdentifiedObjectJs {
    @JsonUnwrapped
    public String macAddress;
    /**
     * Boxed flags stay null when absent, while priority is a primitive and reads as 0.
     */
    @JsonUnwrapped
    public Boolean enabled;
    @JsonUnwrapped
    public Boolean connected;
    @JsonUnwrapped
    public Boolean dhcpEnabled;
    @JsonUnwrapped
    public int priority;    
    @JsonUnwrapped
    public String ipAddress;
    @JsonUnwrapped
    public String subnetMask;
    @JsonUnwrapped
    public String gateway;
    @JsonUnwrapped
    public String dnsPrimary;
    @JsonUnwrapped
    public String dnsSecondary;
    @JsonProperty("WiFi")
    public WiFiJs WiFi;
}
