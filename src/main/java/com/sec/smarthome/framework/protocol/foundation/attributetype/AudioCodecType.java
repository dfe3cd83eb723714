package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * List of audio codecs supported by the camera and audio device.
 */
public enum AudioCodecType {
	/**
	 * Constant names are the identifiers used for these codecs, so renaming one changes how it is
	 * named elsewhere.
	 */
	G711, G726,
	AAC
}
