/*
 * A ResourceJs carrying a list of AccessPointJs under the AccessPoints key; unlike NetworksJs it
 * sets no null-omitting rule itself.
 */
package com.sec.smarthome.framework.protocol.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

import java.util.List;

@JsonRootName("AccessPoints")
public class AccessPointsJs extends ResourceJs {
    @JsonProperty("AccessPoints")
    public List<AccessPointJs> AccessPoints;
}
