/*
 * Lists a device's capabilities: sound and display types, power, supported connectivity and four
 * Boolean support flags. InformationJs nests it under the key Specification.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.attributetype.DisplayType;
import com.sec.smarthome.framework.protocol.foundation.attributetype.SoundType;

import java.util.ArrayList;

@JsonRootName("Specification")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class SpecificationJs {
	@JsonUnwrapped public SoundType sound;
	@JsonUnwrapped public DisplayType display;
	@JsonUnwrapped public String power;
	@JsonUnwrapped public ArrayList<String> supportedConnectivity;
	@JsonUnwrapped public Boolean resetDefaultSupported;
	@JsonUnwrapped public Boolean resetDeviceSupported;
	@JsonUnwrapped public Boolean resetFactoryDefaultSupported;
	@JsonUnwrapped public Boolean otaSupported;
}
