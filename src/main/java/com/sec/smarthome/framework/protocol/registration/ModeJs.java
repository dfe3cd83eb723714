/*
 * Registration timing and mode type, all held as unparsed strings.
 */
package com.sec.smarthome.framework.protocol.registration;

import com.fasterxml.jackson.annotation.JsonUnwrapped;

public class ModeJs {
	@JsonUnwrapped
	public String durationTime;
	@JsonUnwrapped
	public String startTime;
	@JsonUnwrapped
	public String type;
}
