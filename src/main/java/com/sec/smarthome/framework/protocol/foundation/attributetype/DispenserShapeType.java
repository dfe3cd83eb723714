package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * The shape of ice which is dispensed.
 */
public enum DispenserShapeType {
	/**
	 * The water is dispensed.
	 */
	Water,
	/**
	 * The cubed ice is dispensed.
	 */
	Cubed,
	/**
	 * The crushed ice is dispensed.
	 */
	Crushed,
	/**
	 * None
	 */
	None
}
