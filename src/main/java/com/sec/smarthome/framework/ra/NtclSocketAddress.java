package com.sec.smarthome.framework.ra;

import java.net.SocketAddress;

/**
 * This class represents a NtclSocket address.
 */

public class NtclSocketAddress extends SocketAddress {
	/**
	 * Serialization version inherited from SocketAddress being Serializable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Carries no address fields; it only gives the socket a SocketAddress type.
	 */
	public NtclSocketAddress() {
	}
	
}
