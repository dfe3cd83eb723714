package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * List of video codecs supported by the camera and audio device.
 */
public enum VideoCodecType {
	/**
	 * The ordinal of each codec follows this order, starting at 0 for MJPEG.
	 */
	MJPEG, MPEG2, MPEG4, H264
}
