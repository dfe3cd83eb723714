/*
 * Holds a list of ActionJs under the Actions key; a null list is left out because of NON_NULL.
 */
package com.sec.smarthome.framework.protocol.action;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

@JsonRootName("Actions")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ActionsJs {
    // Action tag
    @JsonProperty("Actions") public List<ActionJs> Actions;
   
}
