/*
 * Models a thermostat resource as three pairs, each a current setting and the list of settings it
 * accepts: thermostat mode, operating state and fan mode. The href comes from ResourceJs.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

import java.util.ArrayList;

@JsonRootName(value="Thermostat")
public class ThermostatJs extends ResourceJs {

	
	@JsonUnwrapped											    		  public   String								thermostatMode;
	/**
	 * Nothing here checks that thermostatMode appears in this list, so a caller that changes one
	 * must keep the other consistent, and the same holds for the two pairs below.
	 */
	@JsonProperty(value="supportedThermostatModes")						  public   ArrayList<String>					supportedThermostatModes;
	@JsonUnwrapped											    		  public   String								operatingState;
	@JsonProperty("supportedOperatingStates") 							  public   ArrayList<String>					supportedOperatingStates;
	@JsonUnwrapped											    		  public   String								fanMode;
	@JsonProperty("supportedFanModes")									  public   ArrayList<String>					supportedFanModes;
	
	
	
}
