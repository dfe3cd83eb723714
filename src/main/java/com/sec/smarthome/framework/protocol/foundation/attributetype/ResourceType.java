package com.sec.smarthome.framework.protocol.foundation.attributetype;

/** List of supported resource types. */
public enum ResourceType {
	/** HomeAPPs resource type for alarms. */
	Alarms,
	/** HomeAPPs resource type for audio. */
	Audio,
	/** Resource type for audio and video sources. */
	AVSource,
	/** HomeAPPs standard resource for camera and timelapse.*/
	Camera,
	/** HomeAPPs resource type for configuration resources. */
	Configuration,
	/** Resource type for detection. */
	Detection,
	/** HomeAPPs resource type for diagnosis. */
	Diagnosis,
	/** HomeAPPs standard resource for door-lock type and security type. */
	Door,
	/** HomeAPPs resource type for energy consumption. */
	EnergyConsumption,
	/** HomeAPPs resource for list of refrigerator. */
	Fridge,
	/** HomeAPPs humidity measurement resource. */
	Humidity,
	/** Resource type for information. */
	Information,
	/** HomeAPPs resource type for lights. */
	Light,
	/** HomeAPPs resource type for family hub message. */
	Message,
	/** HomeAPPs washer time specific resource for mode. */
	Mode,
	/** HomeAPPs robot vacuum movement resource. */
	Movement,
	/** HomeAPPs robot vacuum operation resource. */
	Operation,
	/** Resource type for oven. */
	Oven,
	/** Resource type for shade. */
	Shade,
	/** HomeAPPs resource type for temperature measurement. */
	Temperature,
	/** HomeAPPs washer time specific resource for washer.*/
	Washer,
	/** Resource type for wind. */
	Wind,	
	/** Resource type for Phone */
	Phone, 
	/** For retrieving the level of battery or capacity*/
	Level,	
	/** For temperature  **/
	Temperatures,
	/** For door status if door is opened or closed **/
	Doors,
	/** Link to audio and video sources. **/
	AVSourcesLink,
	/** For movement detection**/
	CameraDetection,
	/** For audio and video**/
	AVSources,
	/** For movement detection alarm monitoring (created, deleted, notified)**/
	InformationAlarms,
	/** For movement detection alarm (motion, sound and generic sensor)**/
	Alarm,
	/** Messaging system **/
	Messages,
}
