/*
 * Lists FileJs entries under the JSON key "Files"; null fields are left out on output.
 */
package com.sec.smarthome.framework.protocol.update;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

import java.util.List;

/**
 * With root wrapping enabled the output nests as {"Files":{"Files":[...]}}, since the root name
 * and the property share one name.
 */
@JsonRootName("Files")
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class FilesJs extends ResourceJs  {
	public @JsonProperty("Files") List<FileJs> files;
}
