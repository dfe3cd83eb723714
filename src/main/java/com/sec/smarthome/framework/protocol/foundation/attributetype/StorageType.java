package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * List of available storages for FridgeVision and Look-in service.
 */
public enum StorageType {
	/** The door of a fridge or the device itself (operating at cooling temperatures). */
	Feidge,

	/** The door of a freezer or the device itself (operating at freezing temperatures). */
	Freezer,
	
	/** The door or a drawer of a pantry or every cabinet which is not the two mentioned cases above. */
	Pantry
}
