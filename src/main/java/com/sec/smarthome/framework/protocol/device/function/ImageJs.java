/*
 * Describes an image payload with its size, format and save location, as a JSON object that
 * MessageJs nests under Image.
 */
package com.sec.smarthome.framework.protocol.device.function;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.sec.smarthome.framework.protocol.foundation.attributetype.ImageFormatType;

@JsonRootName("Image")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ImageJs {
	@JsonProperty("capturedImage")
	public String capturedImage;
	@JsonUnwrapped public int imageSize;
	@JsonUnwrapped public ImageFormatType imageFormat;
	@JsonUnwrapped public String saveLocation;
}
