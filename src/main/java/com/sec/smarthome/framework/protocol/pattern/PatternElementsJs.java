/*
 * Describes one element of a pattern as a Jackson-bound bundle of optional parts: detection,
 * level, audio, light, temperatures, doors, wind and others. Each object field is a separate
 * device or configuration function type. Whichever parts the JSON carries are filled, and the rest
 * stay null after reading. Two plain int fields sit beside them. The Mode field here is the
 * device-function ModeJs, not the registration class of the same name.
 */
package com.sec.smarthome.framework.protocol.pattern;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.sec.smarthome.framework.protocol.avsource.AVSourceJs;
import com.sec.smarthome.framework.protocol.configuration.ConfigurationJs;
import com.sec.smarthome.framework.protocol.configuration.function.PhoneJs;
import com.sec.smarthome.framework.protocol.device.function.AlarmJs;
import com.sec.smarthome.framework.protocol.device.function.AudioJs;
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
import com.sec.smarthome.framework.protocol.device.function.TemperatureJs;
import com.sec.smarthome.framework.protocol.device.function.WasherJs;
import com.sec.smarthome.framework.protocol.device.function.WindJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.MovementType;

import java.util.ArrayList;

@JsonRootName(value = "PatternElementsJs")
public class PatternElementsJs
{
    @JsonProperty("Detection")
    public DetectionJs Detection;
    
    public int index;

    @JsonProperty("Level")
    public LevelJs Level;
    
    @JsonProperty("Audio")
    public AudioJs Audio;
    
    /**
     * An enum value, not a nested object, so the JSON gives a constant name of MovementType.
     */
    @JsonProperty("Movement")
    public MovementType Movement;
    
    @JsonProperty("Operation")
    public OperationJs Operation;
    
    @JsonProperty("Light")
    public LightJs Light;
    
    /**
     * The JSON key "AVSources" differs from the field name, so renaming the field does not change
     * the wire format, but changing the annotation does.
     */
    @JsonProperty("AVSources")
    public ArrayList<AVSourceJs> AVSourceList; 
    
    /**
     * Like index, this is bound by its Java name and defaults to 0 when missing.
     */
    public int transitionTime;
    
    @JsonProperty("Message")
    public MessageJs Message;
    
    @JsonProperty("Information")
    public InformationJs Information;
    
    /**
     * The plural key "Temperatures" holds a list, while "Humidity" just below is a single object.
     */
    @JsonProperty("Temperatures")
    public ArrayList<TemperatureJs> TemperatureList;
    
    @JsonProperty("Humidity")
    public HumidityJs Humidity;
    
    /**
     * The lowercase field is bound to "Fridge" only through the annotation.
     */
    @JsonProperty("Fridge")
    public FridgeJs fridge;
    
    @JsonProperty("Washer")
    public WasherJs Washer;
    
    @JsonProperty("Mode")
    public ModeJs Mode;
    
    @JsonProperty("Configuration")
    public ConfigurationJs Configuration;
    
    @JsonProperty("Alarms")
    public ArrayList<AlarmJs> Alarms;
    
    @JsonProperty("Doors")
    public ArrayList<DoorJs> Doors;
    
    /**
     * Bound to "Phone"; its type comes from the configuration function package, not the device
     * function package.
     */
    @JsonProperty("Phone")
    public PhoneJs phone;
    
    @JsonProperty("Wind")
    public WindJs Wind;
}
