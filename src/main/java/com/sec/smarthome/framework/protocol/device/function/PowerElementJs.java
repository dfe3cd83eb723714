/*
 * Gives one power element's active power, reactive power and power factor as integers on top of
 * IdentifiedObjectJs; PowerElementsJs and EnergyConsumptionJs hold lists of these.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;

@JsonRootName("PowerElement")
public class PowerElementJs extends IdentifiedObjectJs{
	@JsonUnwrapped public int activePower;
	@JsonUnwrapped public int reactivePower;
	@JsonUnwrapped public int powerFactor;
}
