/*
 * Holds one event URI; Jackson binds the public uri field by its name.
 */
package com.sec.smarthome.framework.protocol.webpush;

import com.fasterxml.jackson.annotation.JsonRootName;

@JsonRootName("Event")
@Deprecated
public class EventJs {
	public String uri;
}
