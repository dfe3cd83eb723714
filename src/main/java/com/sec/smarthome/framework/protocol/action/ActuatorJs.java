/*
 * Describes one actuator command inside an action: the target devices or groups, an optional
 * movement, and any number of function payloads such as light, temperature, doors or oven
 * settings. Every field declared here is an object or list, so NON_NULL drops whatever is unset.
 * For example, setting only deviceIDs and Light writes just those two keys among the fields
 * declared here. The class root name is Actuators, which is also the key ActionJs uses for its
 * list of these.
 */
package com.sec.smarthome.framework.protocol.action;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.action.function.FunctionResourcesJs;
import com.sec.smarthome.framework.protocol.avsource.AVSourceJs;
import com.sec.smarthome.framework.protocol.configuration.ConfigurationJs;
import com.sec.smarthome.framework.protocol.configuration.function.PhoneJs;
import com.sec.smarthome.framework.protocol.device.function.AlarmJs;
import com.sec.smarthome.framework.protocol.device.function.AudioJs;
import com.sec.smarthome.framework.protocol.device.function.CameraJs;
import com.sec.smarthome.framework.protocol.device.function.DRLCJs;
import com.sec.smarthome.framework.protocol.device.function.DetectionJs;
import com.sec.smarthome.framework.protocol.device.function.DoorJs;
import com.sec.smarthome.framework.protocol.device.function.FridgeJs;
import com.sec.smarthome.framework.protocol.device.function.HumidityJs;
import com.sec.smarthome.framework.protocol.device.function.InformationJs;
import com.sec.smarthome.framework.protocol.device.function.LevelJs;
import com.sec.smarthome.framework.protocol.device.function.LightJs;
import com.sec.smarthome.framework.protocol.device.function.MessageJs;
import com.sec.smarthome.framework.protocol.device.function.ModeJs;
import com.sec.smarthome.framework.protocol.device.function.OperationJs;
import com.sec.smarthome.framework.protocol.device.function.OvenJs;
import com.sec.smarthome.framework.protocol.device.function.TemperatureJs;
import com.sec.smarthome.framework.protocol.device.function.WasherJs;
import com.sec.smarthome.framework.protocol.device.function.WindJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.MovementType;

import java.util.ArrayList;
import java.util.List;

/**
 * Payload of Actuator resources
 *
 */
@JsonRootName("Actuators")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ActuatorJs extends FunctionResourcesJs {
    // Device tag
    @JsonProperty("deviceIDs") public List<String> deviceIDs;
    /**
     * Group targets sit alongside deviceIDs, and each list is dropped from the output when null.
     */
    @JsonProperty("groupIDs") public List<String> groupIDs;
    
    // Actuator tag
    @JsonProperty("Movement") public MovementType Movement;
    
    /**
     * Single-valued functions use a key equal to the field name, while multi-valued ones such as
     * doors and alarms are ArrayLists.
     */
    @JsonProperty("Operation") public OperationJs Operation;
    @JsonProperty("Light") public LightJs Light;
    /**
     * The field name differs from the key: the JSON key Temperatures binds to TemperatureList.
     */
    @JsonProperty("Temperatures") public ArrayList<TemperatureJs> TemperatureList;
    @JsonProperty("Humidity") public HumidityJs Humidity;
    @JsonProperty("Wind") public WindJs Wind;
    /**
     * Doors and Alarms hold several entries and are typed as ArrayList, so bound data arrives in
     * that concrete type.
     */
    @JsonProperty("Doors") public ArrayList<DoorJs> Doors;
    @JsonProperty("Alarms") public ArrayList<AlarmJs> Alarms;
    /**
     * Like the other single-valued functions here, it is omitted from the output when not set.
     */
    @JsonProperty("DRLC") public DRLCJs DRLC;
    @JsonProperty("Camera") public CameraJs Camera;
    @JsonProperty("Detection") public DetectionJs Detection;
    @JsonProperty("Audio") public AudioJs Audio;
    @JsonProperty("Mode") public ModeJs Mode;
    @JsonProperty("Level") public LevelJs Level;
    
    // Information
    @JsonProperty("Information") public InformationJs Information;
    
    //Washer
    @JsonProperty("Washer") public WasherJs Washer;
    
    // Oven
    @JsonProperty("Oven") public OvenJs Oven;
    
    //Fridge
    @JsonProperty("Fridge") public FridgeJs Fridge;
    
    //Configuration
    @JsonProperty("Configuration") public ConfigurationJs Configuration;
    
    //Message Json
    @JsonProperty("Message") public MessageJs Message;
    //AVSource Js
    @JsonProperty("AVSources") public ArrayList<AVSourceJs> AVSourceList;
    //Phone Js
    @JsonProperty("Phone") public PhoneJs Phone;
}
