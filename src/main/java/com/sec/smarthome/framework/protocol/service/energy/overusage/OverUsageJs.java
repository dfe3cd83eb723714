/*
 * Reports one over-usage case for a device: its ID, name, code and cause are mapped to JSON by
 * name, while timePeriod is ignored by Jackson and filled only from Java.
 */
package com.sec.smarthome.framework.protocol.service.energy.overusage;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.DateTimeIntervalJs;

public class OverUsageJs extends IdentifiedObjectJs {

	public @JsonProperty String deviceID;
	public @JsonProperty String deviceName;
	public @JsonProperty String code;
	public @JsonProperty String cause;
	public @JsonIgnore DateTimeIntervalJs timePeriod;

}
