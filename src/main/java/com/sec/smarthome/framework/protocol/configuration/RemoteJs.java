/*
 * Account and peer identifiers, an auth code and service URLs for remote access, all plain strings
 * on a ResourceJs that ConfigurationJs nests under the Remote key.
 */
package com.sec.smarthome.framework.protocol.configuration;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

@JsonRootName("Remote")
public class RemoteJs extends ResourceJs {
    @JsonUnwrapped
    public String accountID;
    @JsonUnwrapped
    public String peerGroupID;
    @JsonUnwrapped
    public String peerID;    
    @JsonUnwrapped
    public String authCode;
    @JsonUnwrapped
    public String accountURL;
    @JsonUnwrapped
    public String shsURL;
    @JsonUnwrapped
    public String userID;
    @JsonUnwrapped
    public String countryCode;
}
