/*
 * Compile-time logging switches, one per subsystem, and every flag here is true.
 */
package com.sec.smarthome.framework.common;

public class Option {

	/**
	 * Since these are static final boolean constants, Java inlines them into the classes that read
	 * them, so changing one requires recompiling those classes.
	 */
	public static final boolean LOG_COMMON_ALL = true; 	
	
	public static final boolean LOG_WIFI_OBSERVER = true; 

	public static final boolean LOG_HTTPCLIENT = true;
	public static final boolean LOG_RESTFUL = true;	
	
	public static final boolean LOG_HTTP_REQUEST_HANDLER = true;	
	public static final boolean LOG_HTTPSERVER = true; 
	
	public static final boolean LOG_HTTP_WATCHDOG = true; 
	public static final boolean LOG_MULTICAST = true; 
	public static final boolean LOG_BROADCAST = true; 

	public static final boolean LOG_COPY_ASSETS = true; 

	public static final boolean LOG_EXCEPTION = true;	
	public static final boolean LOG_EXECUTE = true;	
	
}
