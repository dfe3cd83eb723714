package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * The sound for door open and unlock.
 */
public enum SoundType {
	/**
	 * Alarm for sound is not supported.
	 */
	Not_Supported,
	/**
	 * Beep sound.
	 */
	Beep,
	/**
	 * 32 bit audio (frequency and amplitude).
	 */
	Audio_32Bit
}
