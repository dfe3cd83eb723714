/*
 * Wraps a fixed portion, flattened so its unit and value appear directly.
 */
package com.sec.smarthome.framework.protocol.price;

import com.fasterxml.jackson.annotation.JsonUnwrapped;

public class ChargeJs {
	@JsonUnwrapped
	public FixedPortionJs fixedPortion;
}
