/*
 * Callback run when a connection is established, returning an int.
 */
package com.sec.smarthome.framework.ra;

public interface IConnectedHandler {
	public int onConnected();
}
