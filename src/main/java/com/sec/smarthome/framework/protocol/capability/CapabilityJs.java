/*
 * Lists links to the top-level resources a device exposes, each a ResourceJs except
 * FoodManagerLink, which is a FoodManagerJs. Null links are left out when serialized, so only the
 * links that are set appear.
 */
package com.sec.smarthome.framework.protocol.capability;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.FoodManager.FoodManagerJs;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

@JsonRootName("Capability")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CapabilityJs {
    @JsonProperty
    public ResourceJs DevicesLink;
    @JsonProperty
    public ResourceJs ActionsLink;
    @JsonProperty
    public ResourceJs GroupsLink;
    @JsonProperty
    public ResourceJs RecordsLink;
    @JsonProperty
    public ResourceJs PatternsLink;
    @JsonProperty
    public ResourceJs SubscriptionsLink;
    @JsonProperty
    public ResourceJs EnergyLink;
    @JsonProperty
    public ResourceJs UpdateLink;
    @JsonProperty
    public FoodManagerJs FoodManagerLink;
    
}
