/*
 * Adds two counts kept out of JSON, so code must fill them directly.
 */
package com.sec.smarthome.framework.protocol.foundation;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class ListJs extends ResourceJs {
	@JsonIgnore public short results;
	@JsonIgnore public int all;
}
