/*
 * Models a washer resource. Most settings come as a pair: a String for the current choice and an
 * ArrayList of the choices on offer, covering zone, water temperature, soil, spin, rinse, dry
 * level and time, sanitize, high-temperature drying and the two boosters. Detergent and softener
 * are int levels, each with an OnType switch for automatic dosing, while wrinklePrevent is an
 * OnType and dryerType a DryerType.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.DryerType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;

import java.util.ArrayList;

/**
 * Under NON_DEFAULT an int level equal to its default of 0 is left out of the JSON, and null
 * strings, lists and enums are dropped as well.
 */
@JsonRootName(value="Washer") @JsonSerialize(include=JsonSerialize.Inclusion.NON_DEFAULT)
public class WasherJs extends ResourceJs {

	@JsonUnwrapped 												public	int						detergentLevel;
	@JsonUnwrapped 												public	OnType					autoDetergentEnabled;
	@JsonUnwrapped 												public	int						softenerLevel;
	@JsonUnwrapped 												public	OnType					autoSoftenerEnabled;
	@JsonUnwrapped 												public	OnType					wrinklePrevent;
	@JsonUnwrapped 												public	String					selectedZone;
	/**
	 * Nothing ties selectedZone to this list, so a caller changing one must keep the other
	 * consistent, and the same holds for every value and supported-list pair below.
	 */
	@JsonUnwrapped 												public	ArrayList<String>		supportedSelectedZone;
	@JsonUnwrapped 												public	String					waterTemperature;
	@JsonUnwrapped 												public	ArrayList<String>		supportedWaterTemperature;
	@JsonUnwrapped 												public	String					soilLevel;
	@JsonUnwrapped 												public	ArrayList<String>		supportedSoilLevel;
	@JsonUnwrapped 												public	String					spinLevel;
	@JsonUnwrapped 												public	ArrayList<String>		supportedSpinLevel;
	@JsonUnwrapped 												public	String					rinseCycles;
	@JsonUnwrapped 												public	ArrayList<String>		supportedRinseCycles;
	@JsonUnwrapped 												public	String					dryLevel;
	@JsonUnwrapped 												public	ArrayList<String>		supportedDryLevel;
	@JsonUnwrapped 												public	String					dryTime;
	@JsonUnwrapped 												public	ArrayList<String>		supportedDryTime;
	@JsonUnwrapped 												public	DryerType				dryerType;
	@JsonUnwrapped 												public	String					sanitize;
	@JsonUnwrapped 												public	ArrayList<String>		supportedSanitize;		
	@JsonUnwrapped 												public	String					highTemperatureDry;	
	@JsonUnwrapped 												public	ArrayList<String>		supportedHighTemperatureDry;
	@JsonUnwrapped 												public	String					speedBooster;
	@JsonUnwrapped 												public	ArrayList<String>		supportedSpeedBooster;
	@JsonUnwrapped 												public	String					zoneBooster;
	@JsonUnwrapped 												public	ArrayList<String>		supportedZoneBooster;

}
