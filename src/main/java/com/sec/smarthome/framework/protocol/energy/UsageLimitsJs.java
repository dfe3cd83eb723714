/*
 * Wraps a list of UsageLimitJs under UsageLimits, the same key EnergyJs uses for its list.
 */
package com.sec.smarthome.framework.protocol.energy;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.ArrayList;

@JsonRootName("UsageLimits")
public class UsageLimitsJs {

	
	@JsonProperty(value = "UsageLimits")
	public ArrayList<UsageLimitJs> UsageLimits;
	
}
