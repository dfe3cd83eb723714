/*
 * Holds the command id and path that the RM communicator and provider use for the put request.
 */
package com.sec.smarthome.framework.service.rm;

public class RMConstants {

	public interface CmdId {
		final int PUT_RM = 31001;
	}

	public interface Uri {
		final String RM = "/rm";
	}

}
