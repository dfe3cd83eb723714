package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * List of available currencies which can be stored in family members.
 */
public enum CurrencyType {
	/**
	 * Unknown currency
	 */
	Unknown,
	/**
	 * Australian Dollar
	 */
	Australian_Dollar,
	/**
	 * Canadian Dollar
	 */
	Canadian_Dollar,
	/**
	 * Korean Won
	 */
	Korean_Won,
	/**
	 * US Dollar
	 */
	US_Dollar,
	/**
	 * Euro
	 */
	Euro
}
