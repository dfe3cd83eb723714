/*
 * Compile-time flags for notification server logging; both are off.
 */
package com.sec.smarthome.framework.notification;

public class Option {
	
	public final static boolean LOG_NOTIFICATION_SERVER = false;
	public final static boolean LOG_NOTIFICATION_SERVER_ALL = false;

}
