/*
 * Adds no fields to ResourceJs; it only gives that type the root name FunctionResources and drops
 * null properties when serialized.
 */
package com.sec.smarthome.framework.protocol.action.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

@JsonRootName("FunctionResources")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class FunctionResourcesJs extends ResourceJs {
    
}
