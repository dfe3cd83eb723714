/*
 * Adds no fields to ResourceJs; its own root name MessagesLink is all it adds.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

@JsonRootName("MessagesLink")
public class MessagesLinkJs extends ResourceJs {

}
