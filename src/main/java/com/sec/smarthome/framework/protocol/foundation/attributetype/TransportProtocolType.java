package com.sec.smarthome.framework.protocol.foundation.attributetype;

/**
 * List of available protocols for FridgeVision and Look-in service.
 */
public enum TransportProtocolType {
	/** Real Time Streaming Protocol */
	RTSP,
	/** HyperText Transfer Protocol */
	HTTP
}
