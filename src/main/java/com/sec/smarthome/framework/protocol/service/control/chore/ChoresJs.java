/*
 * Holds a list of chores in a protected field marked for unwrapping.
 */
package com.sec.smarthome.framework.protocol.service.control.chore;

import com.fasterxml.jackson.annotation.JsonUnwrapped;

import java.util.List;

public class ChoresJs {
	@JsonUnwrapped
	protected List<ChoreJs> chores;
}
