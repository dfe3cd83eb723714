/*
 * A ResourceJs that lists NetworkJs entries under the Networks key, the same key ConfigurationJs
 * uses for its own list; a null list is omitted on output.
 */
package com.sec.smarthome.framework.protocol.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

import java.util.List;

@JsonRootName("Networks")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class NetworksJs extends ResourceJs {

    @JsonProperty("Networks")
    public List<NetworkJs> networks;
}
