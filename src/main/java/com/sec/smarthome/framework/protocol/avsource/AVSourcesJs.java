/*
 * Wraps a list of AVSourceJs under the AVSources key, and leaves that key out entirely when the
 * list is null rather than writing null.
 */
package com.sec.smarthome.framework.protocol.avsource;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

@JsonRootName("AVSources")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AVSourcesJs {
    @JsonProperty("AVSources")
    public List<AVSourceJs> avsources;
}
