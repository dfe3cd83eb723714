/*
 * Holds the request path and the numeric command ids that tie each request to its parsed result.
 */
package com.sec.smarthome.framework.service.util;

public class UtilConstants {
	public interface Uri{
		public final static String SAMIINFO = "/samiinfo";
	}
	
	public interface CmdId
	{		
		public final static int GET_SAMI = 61020;
		public final static int PUT_SAMI = 61021;
		public final static int GET_FILE = 61000;
		public final static int PUT_FILE = 61010;		
	}
}
