/*
 * Carries one notification event: the strings that identify it, its event type, and whichever
 * resource payloads it reports. Jackson maps each payload field to the JSON key named in its
 * JsonProperty. Single objects sit under singular keys and ArrayLists under plural ones. A
 * consumer reads the event type and then checks which payload fields are set, since a key absent
 * from the input leaves its field null. The Event root name takes effect only when the mapper has
 * root wrapping enabled.
 */
package com.sec.smarthome.framework.protocol.foundation.subnoti;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.FoodManager.FoodImageJs;
import com.sec.smarthome.framework.protocol.FoodManager.FoodJs;
import com.sec.smarthome.framework.protocol.FoodManager.FoodManagerJs;
import com.sec.smarthome.framework.protocol.FoodManager.ShoppingJs;
import com.sec.smarthome.framework.protocol.action.ActionJs;
import com.sec.smarthome.framework.protocol.avsource.AVSourceJs;
import com.sec.smarthome.framework.protocol.configuration.ConfigurationJs;
import com.sec.smarthome.framework.protocol.configuration.ConfigurationLinkJs;
import com.sec.smarthome.framework.protocol.configuration.function.PhoneJs;
import com.sec.smarthome.framework.protocol.device.DeviceJs;
import com.sec.smarthome.framework.protocol.device.function.AVSourcesLink;
import com.sec.smarthome.framework.protocol.device.function.AlarmJs;
import com.sec.smarthome.framework.protocol.device.function.AudioJs;
import com.sec.smarthome.framework.protocol.device.function.CameraJs;
import com.sec.smarthome.framework.protocol.device.function.CaptureJs;
import com.sec.smarthome.framework.protocol.device.function.ConsumableJs;
import com.sec.smarthome.framework.protocol.device.function.CustomRecipeJs;
import com.sec.smarthome.framework.protocol.device.function.CustomRecipesJs;
import com.sec.smarthome.framework.protocol.device.function.DRLCJs;
import com.sec.smarthome.framework.protocol.device.function.DefrostReservationJs;
import com.sec.smarthome.framework.protocol.device.function.DetectionJs;
import com.sec.smarthome.framework.protocol.device.function.DiagnosisJs;
import com.sec.smarthome.framework.protocol.device.function.DoorJs;
import com.sec.smarthome.framework.protocol.device.function.EnergyConsumptionJs;
import com.sec.smarthome.framework.protocol.device.function.FridgeJs;
import com.sec.smarthome.framework.protocol.device.function.HistoryJs;
import com.sec.smarthome.framework.protocol.device.function.HumidityJs;
import com.sec.smarthome.framework.protocol.device.function.InformationJs;
import com.sec.smarthome.framework.protocol.device.function.InformationLinkJs;
import com.sec.smarthome.framework.protocol.device.function.LevelJs;
import com.sec.smarthome.framework.protocol.device.function.LightJs;
import com.sec.smarthome.framework.protocol.device.function.MapJs;
import com.sec.smarthome.framework.protocol.device.function.MessageIDJs;
import com.sec.smarthome.framework.protocol.device.function.MessageJs;
import com.sec.smarthome.framework.protocol.device.function.MessagesLinkJs;
import com.sec.smarthome.framework.protocol.device.function.ModeJs;
import com.sec.smarthome.framework.protocol.device.function.MovementJs;
import com.sec.smarthome.framework.protocol.device.function.OperationJs;
import com.sec.smarthome.framework.protocol.device.function.OvenJs;
import com.sec.smarthome.framework.protocol.device.function.SensorJs;
import com.sec.smarthome.framework.protocol.device.function.TemperatureJs;
import com.sec.smarthome.framework.protocol.device.function.ThermostatJs;
import com.sec.smarthome.framework.protocol.device.function.VersionJs;
import com.sec.smarthome.framework.protocol.device.function.WasherJs;
import com.sec.smarthome.framework.protocol.device.function.WindJs;
import com.sec.smarthome.framework.protocol.energy.EnergyJs;
import com.sec.smarthome.framework.protocol.energy.UsageJs;
import com.sec.smarthome.framework.protocol.energy.UsageLimitJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.NotificationEventType;
import com.sec.smarthome.framework.protocol.foundation.subnoti.function.ChangedResourceJs;
import com.sec.smarthome.framework.protocol.group.GroupJs;
import com.sec.smarthome.framework.protocol.pattern.PatternJs;
import com.sec.smarthome.framework.protocol.update.UpdateJs;

import java.util.ArrayList;

/**
 * Unlike NotificationJs and the subscription classes, this class sets no inclusion rule, so with
 * default mapper settings every null payload field is written as null.
 */
@JsonRootName("Event")
public class EventJs
{
	/**
	 * The four JsonUnwrapped fields identify the event: uuid, the URI of the resource it concerns,
	 * its time and its NotificationEventType.
	 */
	@JsonUnwrapped
	public String uuid;
	@JsonUnwrapped
	public String resourceURI;
	/**
	 * eventTime is kept as text, so no date parsing or time-zone conversion happens here; code
	 * that compares times must parse it first.
	 */
	@JsonUnwrapped
	public String eventTime;
	@JsonUnwrapped
	public NotificationEventType event;
	/**
	 * Payload fields come in singular and plural pairs, such as AVSource and AVSources; nothing
	 * here stops both from being set, so readers should check each.
	 */
	@JsonProperty("AVSource")
	public AVSourceJs AVSource;
	@JsonProperty("AVSources")
	public ArrayList<AVSourceJs> AVSources;
	@JsonProperty("Action")
	public ActionJs Action;
	@JsonProperty("Actions")
	public ArrayList<ActionJs> Actions;
	@JsonProperty("Alarm")
	public AlarmJs Alarm;
	@JsonProperty("Alarms")
	public ArrayList<AlarmJs> Alarms;
	@JsonProperty("AVSourcesLink")
	public AVSourcesLink AVSourcesLink;	
	@JsonProperty("Audio")
	public AudioJs Audio;
	@JsonProperty("Configuration")
	public ConfigurationJs Configuration;
	@JsonProperty("ConfigurationLink")
	public ConfigurationLinkJs ConfigurationLink;
	/**
	 * DefrostReservations has only a list form, with no singular counterpart.
	 */
	@JsonProperty("DefrostReservations")	
	public ArrayList<DefrostReservationJs> DefrostReservations;	
	/**
	 * Device and Devices are separate keys: a list holding one device still arrives under Devices,
	 * not Device.
	 */
	@JsonProperty("Device")
	public DeviceJs Device;
	@JsonProperty("Devices")
	public ArrayList<DeviceJs> Devices;
	@JsonProperty("Door")
	public DoorJs Door;
	@JsonProperty("Doors")
	public ArrayList<DoorJs> Doors;
	/**
	 * The list key for Food is FoodList, not Foods, and the one for Shopping is ShoppingList, so
	 * input must use exactly those keys.
	 */
	@JsonProperty("Food")
	public FoodJs Food;
	@JsonProperty("FoodList")
	public ArrayList<FoodJs> FoodList;
	@JsonProperty("FoodManager")
	public FoodManagerJs FoodManager;
	@JsonProperty("Group")
	public GroupJs Group;
	@JsonProperty("Groups")
	public ArrayList<GroupJs> Groups;

	/**
	 * History, Information and Map have only a singular form here.
	 */
	@JsonProperty("History")
	public HistoryJs History;

	@JsonProperty("Information")
	public InformationJs Information;
	@JsonProperty("InformationLink")
	public InformationLinkJs InformationLink;
	
	@JsonProperty("Level")
	public LevelJs Level;	
	@JsonProperty("Light")
	public LightJs Light;
	@JsonProperty("Map")
	public MapJs Map;

	@JsonProperty("Message")
	public MessageJs Message;
	@JsonProperty("MessageIDs")
	public ArrayList<MessageIDJs> MessageIDs;
	@JsonProperty("Messages")
	public ArrayList<MessageJs> Messages;
	@JsonProperty("MessagesLink")
	public MessagesLinkJs MessagesLink;
	@JsonProperty("Movement")
	public MovementJs Movement;
	@JsonProperty("Operation")
	public OperationJs Operation;	
	@JsonProperty("Pattern")
	public PatternJs Pattern;
	@JsonProperty("Patterns")
	public ArrayList<PatternJs> Patterns;
	@JsonProperty("Phone")
	public PhoneJs Phone;
	@JsonProperty("Sensor")
	public SensorJs Sensor;
	@JsonProperty("Sensors")
	public ArrayList<SensorJs> Sensors;
	@JsonProperty("Shopping")
	public ShoppingJs Shopping;
	@JsonProperty("ShoppingList")
	public ArrayList<ShoppingJs> ShoppingList;
	@JsonProperty("Thermostat")
	public ThermostatJs Thermostat;
	@JsonProperty("Temperature")
	public TemperatureJs Temperature;
	@JsonProperty("Temperatures")
	public ArrayList<TemperatureJs> Temperatures;
	@JsonProperty("Update")
	public UpdateJs Update;
	/**
	 * Jackson reads and writes this list under the key given here, which differs from the field
	 * name UsageLimits; renaming the field does not change the JSON.
	 */
	@JsonProperty("UsageLimitJs")
	public ArrayList<UsageLimitJs> UsageLimits;
	@JsonProperty("Versions")
	public ArrayList<VersionJs> Versions;
	@JsonProperty("Wind")
	public WindJs Wind;
	@JsonProperty("Usages")
	public ArrayList<UsageJs> Usages;
	@JsonProperty("UsageLimit")
	public UsageLimitJs UsageLimit;
	@JsonProperty("Energy")
	public EnergyJs Energy;
	@JsonProperty("EnergyConsumption")
	public EnergyConsumptionJs EnergyConsumption;
	@JsonProperty("Detection")
	public DetectionJs Detection;
	@JsonProperty("Camera")
	public CameraJs Camera;
	@JsonProperty("Capture")
	public CaptureJs Capture;
	@JsonProperty("Fridge")
	public FridgeJs Fridge;
	@JsonProperty("Washer")
	public WasherJs Washer;
	@JsonProperty("Humidity")
	public HumidityJs Humidity;
	@JsonProperty("Consumable")
	public ConsumableJs Consumable;
	@JsonProperty("Consumables")	
	public ArrayList<ConsumableJs> Consumables;
	@JsonProperty("Mode")
	public ModeJs Mode;
	@JsonProperty("FoodImage")
	public FoodImageJs FoodImage;
	@JsonProperty("FoodImages")
	public ArrayList<FoodImageJs> FoodImages;
	@JsonProperty("Diagnosis")
	public DiagnosisJs Diagnosis;
	@JsonProperty("ChangedResource")
	public ChangedResourceJs ChangedResource;
	@JsonProperty("CustomRecipe")
	public CustomRecipeJs CustomRecipe;
	/**
	 * CustomRecipes is a single CustomRecipesJs object rather than an ArrayList, unlike the other
	 * plural keys, so its JSON value must match that class's shape instead of being an array.
	 */
	@JsonProperty("CustomRecipes")
	public CustomRecipesJs CustomRecipes;
	@JsonProperty("Oven") 
	public OvenJs Oven;
	/**
	 * A new payload needs a field with its own JsonProperty key, because the wire format uses that
	 * key and not the field name.
	 */
	@JsonProperty("DRLC")
	public DRLCJs DRLC;	
}
