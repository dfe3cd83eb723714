/*
 * Pairs an href with a total count, and JSON mapping ignores both.
 */
package com.sec.smarthome.framework.protocol.foundation;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class ListLinkJs{
	@JsonIgnore public String href;
	@JsonIgnore public int all;
}
