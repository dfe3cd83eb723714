/*
 * Describes a refrigerator's state as a ResourceJs-based JSON resource. On/off style settings use
 * OnType, defrost reservations arrive as a nested DefrostReservations list, and dispenser shapes
 * are a list of DispenserShapeType values.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.sec.smarthome.framework.protocol.foundation.ResourceJs;
import com.sec.smarthome.framework.protocol.foundation.attributetype.DispenserShapeType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.OnType;

import java.util.ArrayList;
import java.util.List;

/**
 * This class sets no inclusion rule of its own, so whether null or default fields get written
 * depends on the mapper's configuration.
 */
@JsonRootName("Fridge")
public class FridgeJs extends ResourceJs {	
	@JsonUnwrapped public OnType iceMaker;
	@JsonUnwrapped public OnType defrost;
	/**
	 * A primitive boolean holds false when the key is absent, unlike the boxed Boolean
	 * filterReset, which stays null.
	 */
	@JsonUnwrapped public boolean iceStorageFull;
	@JsonProperty("DefrostReservations")
	public ArrayList<DefrostReservationJs> DefrostReservations;
	@JsonUnwrapped public String filterState;
	@JsonUnwrapped public OnType rapidFridge;
	@JsonUnwrapped public OnType rapidFreezing;
	@JsonUnwrapped public OnType iceMakerFreezer;
	@JsonUnwrapped public OnType delayDefrost;
	@JsonUnwrapped public OnType subIceStatus;
	@JsonUnwrapped public OnType subIceMakerStatus;
	@JsonUnwrapped public Boolean filterReset;
	@JsonUnwrapped public List<DispenserShapeType> dispenserShape;
	@JsonUnwrapped public OnType dispenserEnaled;
	@JsonUnwrapped public String subIceMakerName;
}
