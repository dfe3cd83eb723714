/*
 * Adds no fields to ResourceJs; EnergyConsumptionJs refers to it as PowerElementsLink.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

public class PowerElementsJsLink extends ResourceJs{

}
