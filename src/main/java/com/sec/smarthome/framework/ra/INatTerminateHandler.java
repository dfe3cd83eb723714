/*
 * Callback run on termination, returning an int.
 */
package com.sec.smarthome.framework.ra;

public interface INatTerminateHandler {
	
	public int onTerminated();
}
