/*
 * Bundles the random number, device description and mode into one registration request. Each
 * nested object is marked for Jackson unwrapping.
 */
package com.sec.smarthome.framework.protocol.registration;

import com.fasterxml.jackson.annotation.JsonUnwrapped;

public class RegisterDeviceJs {
	@JsonUnwrapped
	protected RandomNumberJs RandomNumber;
	@JsonUnwrapped
	protected RegistrationDeviceJs Device;
	@JsonUnwrapped
	protected ModeJs Mode;
}
