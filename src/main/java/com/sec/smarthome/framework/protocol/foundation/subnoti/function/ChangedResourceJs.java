/*
 * Models the payload of a change notification as one object whose fields each hold a different
 * kind of resource, so a sender fills only the ones that changed and leaves the rest null. Jackson
 * maps each public field to the JSON key in its annotation. Because null fields are skipped on
 * output, the written JSON carries only the populated resources. The class extends ResourceJs, so
 * any fields declared there are written alongside these.
 */
package com.sec.smarthome.framework.protocol.foundation.subnoti.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.avsource.AVSourceJs;
import com.sec.smarthome.framework.protocol.configuration.ConfigurationJs;
import com.sec.smarthome.framework.protocol.configuration.function.PhoneJs;
import com.sec.smarthome.framework.protocol.device.DeviceJs;
import com.sec.smarthome.framework.protocol.device.function.AlarmJs;
import com.sec.smarthome.framework.protocol.device.function.AudioJs;
import com.sec.smarthome.framework.protocol.device.function.CaptureJs;
import com.sec.smarthome.framework.protocol.device.function.DetectionJs;
import com.sec.smarthome.framework.protocol.device.function.DoorJs;
import com.sec.smarthome.framework.protocol.device.function.EnergyConsumptionJs;
import com.sec.smarthome.framework.protocol.device.function.FridgeJs;
import com.sec.smarthome.framework.protocol.device.function.InformationJs;
import com.sec.smarthome.framework.protocol.device.function.LightJs;
import com.sec.smarthome.framework.protocol.device.function.ModeJs;
import com.sec.smarthome.framework.protocol.device.function.OperationJs;
import com.sec.smarthome.framework.protocol.device.function.TemperatureJs;
import com.sec.smarthome.framework.protocol.device.function.WasherJs;
import com.sec.smarthome.framework.protocol.device.function.WindJs;
import com.sec.smarthome.framework.protocol.energy.EnergyJs;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;

import java.util.ArrayList;

/**
 * The root name is used only when the ObjectMapper wraps or unwraps root values; with wrapping on,
 * the output looks like {"ChangedResource": {...}}.
 */
@JsonRootName("ChangedResource")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ChangedResourceJs extends ResourceJs {
	/**
	 * Typed as this same class, so one changed resource can nest another under the key
	 * ChangedResource; leave it null to stop the nesting.
	 */
	@JsonProperty("ChangedResource")
	public ChangedResourceJs ChangedResource;

	@JsonProperty("Configuration")
	public ConfigurationJs Configuration;

	@JsonProperty("Energy")
	public EnergyJs Energy;

	@JsonProperty("Phone")
	public PhoneJs Phone;

	// Device property
	@JsonProperty("Device")
	public DeviceJs Device;
	
	/**
	 * Holds several devices under Devices, next to the single Device field; both can be set at
	 * once, and each is written under its own key.
	 */
	@JsonProperty("Devices")
	public ArrayList<DeviceJs> Devices;

	@JsonProperty("AVSource")
	public AVSourceJs AVSource;

	@JsonProperty("Audio")
	public AudioJs Audio;

	@JsonProperty("Alarm")
	public AlarmJs Alarm;

	@JsonProperty("Capture")
	public CaptureJs Capture;

	@JsonProperty("Detection")
	public DetectionJs Detection;

	@JsonProperty("Door")
	public DoorJs Door;
	
	@JsonProperty("Doors")
	public ArrayList<DoorJs> Doors;

	@JsonProperty("EnergyConsumption")
	public EnergyConsumptionJs EnergyConsumption;

	@JsonProperty("Fridge")
	public FridgeJs Fridge;

	@JsonProperty("Information")
	public InformationJs Information;

	@JsonProperty("Light")
	public LightJs Light;

	@JsonProperty("Mode")
	public ModeJs Mode;

	@JsonProperty("Operation")
	public OperationJs Operation;

	/**
	 * Temperatures exists only as a list; there is no single-temperature field beside it.
	 */
	@JsonProperty("Temperatures")
	public ArrayList<TemperatureJs> Temperatures;

	// Appliance category
	@JsonProperty("Washer")
	public WasherJs Washer;

	@JsonProperty("Wind")
	public WindJs Wind;

}
