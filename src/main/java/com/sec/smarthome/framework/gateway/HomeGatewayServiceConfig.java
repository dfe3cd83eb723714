package com.sec.smarthome.framework.gateway;

/**
 * Port of the notification server that HomeGatewayService starts; a negative port means unset.
 */
public class HomeGatewayServiceConfig {
	/**
	 * Static, so shared by every caller in the process. It is -1 until setPort runs.
	 */
	private static int port = -1;

	public static void setPort(int newPort) {
		port = newPort;
	}

	public static int getPort() {
		return port;
	}
}
