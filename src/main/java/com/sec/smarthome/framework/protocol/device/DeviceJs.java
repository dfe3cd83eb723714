/*
 * Describes one device as a JSON document that gathers the resources a device may expose, such as
 * light, camera, oven, sensors, alarms, messages, configuration and several link entries. Each
 * resource is a separate field mapped by @JsonProperty to a fixed key, so Java and JSON names can
 * differ. The class-level NON_NULL rule drops every field left null, so a device emits only the
 * resources that were filled in. Identity comes from IdentifiedObjectJs, while connected, type,
 * name and uuid are written as ordinary top-level properties.
 */
package com.sec.smarthome.framework.protocol.device;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.avsource.AVSourceJs;
import com.sec.smarthome.framework.protocol.configuration.ConfigurationJs;
import com.sec.smarthome.framework.protocol.configuration.ConfigurationLinkJs;
import com.sec.smarthome.framework.protocol.configuration.function.PhoneJs;
import com.sec.smarthome.framework.protocol.device.function.AVSourcesLink;
import com.sec.smarthome.framework.protocol.device.function.AlarmJs;
import com.sec.smarthome.framework.protocol.device.function.AudioJs;
import com.sec.smarthome.framework.protocol.device.function.CameraJs;
import com.sec.smarthome.framework.protocol.device.function.ConsumableJs;
import com.sec.smarthome.framework.protocol.device.function.DRLCJs;
import com.sec.smarthome.framework.protocol.device.function.DetectionJs;
import com.sec.smarthome.framework.protocol.device.function.DiagnosisJs;
import com.sec.smarthome.framework.protocol.device.function.DoorJs;
import com.sec.smarthome.framework.protocol.device.function.EnergyConsumptionJs;
import com.sec.smarthome.framework.protocol.device.function.FridgeJs;
import com.sec.smarthome.framework.protocol.device.function.HumidityJs;
import com.sec.smarthome.framework.protocol.device.function.InformationJs;
import com.sec.smarthome.framework.protocol.device.function.InformationLinkJs;
import com.sec.smarthome.framework.protocol.device.function.LevelJs;
import com.sec.smarthome.framework.protocol.device.function.LightJs;
import com.sec.smarthome.framework.protocol.device.function.MessageIDsJs;
import com.sec.smarthome.framework.protocol.device.function.MessageIDsLinkJs;
import com.sec.smarthome.framework.protocol.device.function.MessageJs;
import com.sec.smarthome.framework.protocol.device.function.MessagesLinkJs;
import com.sec.smarthome.framework.protocol.device.function.ModeJs;
import com.sec.smarthome.framework.protocol.device.function.MovementJs;
import com.sec.smarthome.framework.protocol.device.function.OperationJs;
import com.sec.smarthome.framework.protocol.device.function.OvenJs;
import com.sec.smarthome.framework.protocol.device.function.SensorJs;
import com.sec.smarthome.framework.protocol.device.function.TemperatureJs;
import com.sec.smarthome.framework.protocol.device.function.ThermostatJs;
import com.sec.smarthome.framework.protocol.device.function.WasherJs;
import com.sec.smarthome.framework.protocol.device.function.WindJs;
import com.sec.smarthome.framework.protocol.foundation.IdentifiedObjectJs;

import java.util.ArrayList;
import java.util.List;

@JsonRootName("Device")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DeviceJs extends IdentifiedObjectJs {
    /**
     * This is a boxed Boolean rather than boolean, so an unknown connection state stays null and
     * is omitted; a primitive would always be written, as false when unset.
     */
    @JsonUnwrapped
    public Boolean connected;
    @JsonUnwrapped
    public String type;
    @JsonUnwrapped
    public String name;
    @JsonUnwrapped
    public String uuid;

    @JsonProperty("Detection")
    public DetectionJs Detection;
    // Messages linked with device
    @JsonProperty("MessagesLink")
    public MessagesLinkJs MessagesLink;
    // Link to retrieve Message IDs list
    @JsonProperty("MessageIDsLink")
    public MessageIDsLinkJs MessageIDsLink;

    /**
     * Holds message objects inline, beside the MessagesLink and MessageIDs entries, and each of
     * these is filled or omitted independently.
     */
    @JsonProperty("Messages")
    public ArrayList<MessageJs> Messages;
    // List of Message IDs
    @JsonProperty("MessageIDs")
    public MessageIDsJs MessageIDs;
    // Phone resource
    @JsonProperty("Phone")
    public PhoneJs Phone;

    @JsonProperty("AVSourcesLink")
    public AVSourcesLink AVSourcesLink;

    /**
     * The Java name AVSourceList differs from the JSON key AVSources. Renaming the field leaves
     * the JSON unchanged, while editing the annotation value changes the wire format.
     */
    @JsonProperty("AVSources")
    public ArrayList<AVSourceJs> AVSourceList;

    /**
     * This key is lower-case, unlike the other resource keys, and it holds bare strings rather
     * than typed resource objects.
     */
    @JsonProperty("resources")
    public List<String> resources;

    @JsonProperty("Light")
    public LightJs Light;

    @JsonProperty("Level")
    public LevelJs Level;

    /**
     * Sensors, Alarms, Consumables and Doors are lists, so a device can report several instances.
     * An empty list is still written; only null is dropped.
     */
    @JsonProperty("Sensors")
    public ArrayList<SensorJs> Sensors;

    @JsonProperty("Alarms")
    public ArrayList<AlarmJs> Alarms;

    @JsonProperty("Camera")
    public CameraJs Camera;


    @JsonProperty("Information")
    public InformationJs Information;

    @JsonProperty("Mode")
    public ModeJs Mode;

    /**
     * The public no-argument constructor leaves every field null, and Jackson uses it to create
     * the instance before assigning fields from JSON.
     */
    public DeviceJs() {

    }

    @JsonProperty("Diagnosis")
    public DiagnosisJs Diagnosis;

    @JsonProperty("Oven")
    public OvenJs Oven;

    @JsonProperty("Washer")
    public WasherJs Washer;

    @JsonProperty("Fridge")
    public FridgeJs Fridge;

    @JsonProperty("Audio")
    public AudioJs Audio;

    @JsonProperty("Thermostat")
    public ThermostatJs Thermostat;

    @JsonProperty("Consumables")
    public ArrayList<ConsumableJs> Consumables;

    @JsonProperty("Doors")
    public ArrayList<DoorJs> Doors;

    @JsonProperty("Operation")
    public OperationJs Operation;

    /**
     * This follows the same pattern as AVSources: the field TemperatureList maps to the JSON key
     * Temperatures.
     */
    @JsonProperty("Temperatures")
    public ArrayList<TemperatureJs> TemperatureList;

    @JsonProperty("Movement")
    public MovementJs Movement;

    @JsonProperty("Humidity")
    public HumidityJs Humidity;

    @JsonProperty("EnergyConsumption")
    public EnergyConsumptionJs EnergyConsumption;

    @JsonProperty("Wind")
    public WindJs Wind;

    /**
     * Link and embedded variants of the same resource, such as ConfigurationLink and
     * Configuration, are separate fields, each filled or omitted on its own.
     */
    @JsonProperty("ConfigurationLink")
    public ConfigurationLinkJs ConfigurationLink;

    @JsonProperty("Configuration")
    public ConfigurationJs Configuration;

    @JsonProperty("DRLC")
    public DRLCJs DRLC;

    @JsonProperty("InformationLink")
    public InformationLinkJs InformationLink;
}
