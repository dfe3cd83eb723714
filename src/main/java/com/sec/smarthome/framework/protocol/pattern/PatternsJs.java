/*
 * Collection wrapper whose list sits under "Patterns". With root wrapping enabled, the output
 * nests "Patterns" inside a "Patterns" root.
 */
package com.sec.smarthome.framework.protocol.pattern;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

import java.util.List;

@JsonRootName(value = "Patterns")
public class PatternsJs extends ResourceJs
{
    @JsonProperty("Patterns")
    public List<PatternJs> patterns;
    
}
