/*
 * Describes one file by description, name, id, size and hash.
 */
package com.sec.smarthome.framework.protocol.update;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonRootName("File")
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class FileJs {
public @JsonUnwrapped String description;
public @JsonUnwrapped String name;
public @JsonUnwrapped String id;
/**
 * NON_NULL drops null fields on output, but size is a primitive int and can never be null, so it
 * is always written, as 0 when unset.
 */
public @JsonUnwrapped int size;
public @JsonUnwrapped String hashType;
public @JsonUnwrapped String hash;
}
