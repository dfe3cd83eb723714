/*
 * Callback run on disconnection, returning an int.
 */
package com.sec.smarthome.framework.ra;

public interface IDisconnectHandler {
	
	public int onDisconnected();
}
