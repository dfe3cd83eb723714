/*
 * Groups energy usage data and a list of usage limits under the Energy root, using the capitalized
 * keys Usages and UsageLimits.
 */
package com.sec.smarthome.framework.protocol.energy;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

import java.util.ArrayList;

@JsonRootName(value = "Energy")
public class EnergyJs extends ResourceJs {
	@JsonProperty("Usages")
	public UsagesJs Usages;

	@JsonProperty("UsageLimits")
	public ArrayList<UsageLimitJs> UsageLimits;

}
