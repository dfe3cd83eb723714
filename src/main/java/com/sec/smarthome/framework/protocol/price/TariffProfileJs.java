/*
 * A tariff profile: a rate code plus the time intervals it applies to. Both fields are protected,
 * and no accessors are shown.
 */
package com.sec.smarthome.framework.protocol.price;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

import java.util.List;

public class TariffProfileJs {

	@JsonProperty
	protected String rateCode;
    @JsonUnwrapped
	protected List<TimeTariffIntervalJs> TimeTariffIntervalList;

}
