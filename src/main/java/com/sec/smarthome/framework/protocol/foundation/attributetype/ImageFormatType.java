package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * Defines all types of formats for camera device.
 */
public enum ImageFormatType {
	/**
	 * JPG image.
	 */
	JPG,
	/**
	 * GIF image.
	 */
	GIF,
	/**
	 * Bitmap image.
	 */
	BMP,
	/**
	 * PNG image.
	 */
	PNG
}
