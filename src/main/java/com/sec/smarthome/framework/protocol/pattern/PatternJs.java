/*
 * One named pattern, with an identity taken from IdentifiedObjectJs, an ordered list of elements
 * under "PatternElements", and a duration. deleteEnabled is a Boolean, so it can be null, which is
 * distinct from false.
 */
package com.sec.smarthome.framework.protocol.pattern;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;

import java.util.List;

@JsonRootName(value = "Pattern")
public class PatternJs extends IdentifiedObjectJs
{
    @JsonProperty("PatternElements")
    public List<PatternElementsJs> patternElements;
    @JsonUnwrapped
    public int duration;
    @JsonUnwrapped
    public String name;
    @JsonUnwrapped
    public Boolean deleteEnabled;

}
