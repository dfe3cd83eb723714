/*
 * Wraps a list of groups; with root wrapping on, the list is nested twice, as {"Groups":
 * {"Groups": [...]}}.
 */
package com.sec.smarthome.framework.protocol.group;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

@JsonRootName("Groups")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class GroupsJs {
	@JsonProperty("Groups")
	public List<GroupJs> Groups;
}
