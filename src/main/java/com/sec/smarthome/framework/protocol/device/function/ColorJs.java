/*
 * Holds color settings as ints: temperature, hue, saturation, chromaticity coordinates, and
 * relative hue and saturation. Unset values read as 0 and are still written.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

@JsonRootName("Color")
public class ColorJs{

    @JsonUnwrapped
    public int colorTemperature;

    @JsonUnwrapped
    public int hue;

    @JsonUnwrapped
    public int saturation;

    @JsonUnwrapped
    public int chromaticityX;

    @JsonUnwrapped
    public int chromaticityY;

    @JsonUnwrapped
    public int relativeHue;

    @JsonUnwrapped
    public int relativeSaturation;

}
