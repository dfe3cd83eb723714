/*
 * One logged event: a description and a time string, plus the IDs of the devices and groups
 * involved. Its identity comes from IdentifiedObjectJs. Because of NON_NULL, a record whose
 * groupIDs is null is written without a "groupIDs" key, while an empty list still appears.
 */
package com.sec.smarthome.framework.protocol.record;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;

import java.util.ArrayList;

@JsonRootName(value = "Record")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class RecordJs extends IdentifiedObjectJs {

	@JsonUnwrapped
	public String eventDescription;

	@JsonUnwrapped
	public String eventTime;

	@JsonProperty("deviceIDs")
	public ArrayList<String> deviceIDs;

	@JsonProperty("groupIDs")
	public ArrayList<String> groupIDs;
}
