package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * List of dryer types.
 */
public enum DryerType {
	/**
	 * Dryer type is electric.
	 */
	Electricity,
	/**
	 * Dryer type is gas.
	 */
	Gas,
	/**
	 * Dryer type is EPA.
	 */
	EPA
}
