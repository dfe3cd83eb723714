package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * List of detections available for camera device.
 */
public enum DetectionType {
	/**
	 * No detection.
	 */
	Unknown,
	/**
	 * Based on a generic sensor.
	 */
	GenericSensor,
	/**
	 * Based on movement sensor.
	 */
	Motion,
	/**
	 * Based on sound level.
	 */
	Sound,
	/**
	 * Based on video analytics.
	 */
	Video
}
