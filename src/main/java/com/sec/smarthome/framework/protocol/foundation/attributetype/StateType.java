package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * List of available states for SmartThings.
 */
public enum StateType {
	/**
	 * Unknown state.
	 */
	Unknown,
	/**
	 * Ready state.
	 */
	Ready,
	/**
	 * Run state.
	 */
	Run,
	/**
	 * Pause state.
	 */
	Pause
}
