/*
 * Holds one URI and an int duration; a duration absent from the JSON stays 0.
 */
package com.sec.smarthome.framework.protocol.webpush;

import com.fasterxml.jackson.annotation.JsonRootName;

@JsonRootName("uris")
public class UrisJs {
	public String uri;
	public int duration;
}
