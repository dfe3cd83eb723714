package com.sec.smarthome.framework.protocol.foundation.attributetype;

/** Opened or closed */
public enum OpenType {
	/**
	 * Only these two states exist; there is no value for an unknown position.
	 */
	Open,
	Close	
}
