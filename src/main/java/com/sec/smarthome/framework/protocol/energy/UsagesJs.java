/*
 * Describes usage for a device or group over a period, with the unit and period type as enums and
 * the bounds as strings.
 */
package com.sec.smarthome.framework.protocol.energy;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.PeriodType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.PowerUnitType;

@JsonRootName(value = "Usages")
public class UsagesJs extends ResourceJs {
	public String deviceId;
	public String groupId;
	public PowerUnitType unit;
	public PeriodType periodType;
	public String startTime;
	public String endTime;
	/**
	 * Holds a single UsageJs, not a list.
	 */
	@JsonProperty(value = "Usage")
	public UsageJs Usage;
}
