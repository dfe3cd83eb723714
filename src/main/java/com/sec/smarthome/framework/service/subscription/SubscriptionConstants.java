/*
 * Holds the base path and the command ids 22000 to 22004 that tie each subscription request to its
 * response handling.
 */
package com.sec.smarthome.framework.service.subscription;

public class SubscriptionConstants {
	public interface Uri {
		String SUBSCRIPTIONS 			= "/subscriptions";		        
	}
	public interface CmdId {
		int POST						= 22000;
		int GET							= 22001;
		int GET_BY_ID					= 22002;
		int PUT_BY_ID					= 22003;
        int DELETE                      = 22004;
	}
}
