/*
 * Holds one string, historyLocation, as a ResourceJs-based resource; MovementJs nests it under the
 * key History.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

@JsonRootName("History")
public class HistoryJs extends ResourceJs{
	@JsonUnwrapped public String historyLocation;
}
