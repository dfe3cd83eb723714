/*
 * Command ids and URI paths for the network requests; NetworkProviderJs also reuses these ids as
 * its result message codes.
 */
package com.sec.smarthome.framework.service.network;

public class NetworkConstants
{
	public interface CmdId
	{
		int GET = 24020;
		int GET_BY_ID = 24021;
		int POST = 24022;
		int PUT_BY_ID = 24023;
		int DELETE_BY_ID = 24024;
	}
	
	public interface Uri
	{
		String NETWORK = "/networks";
		String NETWORK_BY_ID = "/networks/";
	}
}
