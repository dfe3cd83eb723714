/*
 * One priced time slot, with its level and start kept as strings. Charge is unwrapped, and
 * ChargeJs unwraps its fixed portion, so monetaryUnit and value flatten into this object.
 */
package com.sec.smarthome.framework.protocol.price;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

public class TimeTariffIntervalJs {
	  @JsonProperty
	  protected String priceLevel;
	  
	  @JsonProperty
	  protected String startDateTime;
	  
	  @JsonUnwrapped
	  protected ChargeJs Charge;


}
