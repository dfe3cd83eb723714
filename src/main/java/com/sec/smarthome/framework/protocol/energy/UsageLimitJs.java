/*
 * Describes one usage limit for a device or group, with string times and an int threshold. Its
 * unannotated public fields map to keys of the same name.
 */
package com.sec.smarthome.framework.protocol.energy;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;

@JsonRootName(value = "UsageLimit")
public class UsageLimitJs extends IdentifiedObjectJs {
	public String deviceId;
	public String groupId;
	public String efficiency;
	public String startTime;
	public String endTime;
	public int threshold;
}
