/*
 * Holds an href that @JsonIgnore keeps out of JSON, so it is set only from code.
 */
package com.sec.smarthome.framework.protocol.foundation;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class LinkJs {
	@JsonIgnore        public String href;
}
