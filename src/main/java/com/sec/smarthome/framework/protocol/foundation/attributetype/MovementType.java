package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * List of available movement types for ambulatory device (Axis representation).
 */
public enum MovementType {
	/**
	 * The device stops the movement.
	 */
	Stop,
	/**
	 * The device moves forward.
	 */
	Forward,
	/**
	 * The device moves backward.
	 */
	Backward,
	/**
	 * The device moves left.
	 */
	Left,
	/**
	 * The device moves right.
	 */
	Right
}
