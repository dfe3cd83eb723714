/*
 * Wraps a list of OverUsageJs entries in one object for Jackson binding.
 */
package com.sec.smarthome.framework.protocol.service.energy.overusage;

import com.fasterxml.jackson.annotation.JsonUnwrapped;

import java.util.List;

public class OverUsagesJs {
	public @JsonUnwrapped List<OverUsageJs> overUsages;
}
