/*
 * Carries an update request: a start flag, a description and the files listed under "Files".
 */
package com.sec.smarthome.framework.protocol.update;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

@JsonRootName("Update")
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class UpdateJs{
/**
 * start is a Boolean object rather than a boolean, so with NON_NULL it is left out of output when
 * unset instead of being written as false.
 */
public @JsonUnwrapped Boolean start; 
public @JsonUnwrapped String description;
public @JsonProperty("Files") List<FileJs> files;

}
