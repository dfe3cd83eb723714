/*
 * Integer error codes stored in BaseResponseData by AbstractWebRemoteConnection. Client-side codes
 * sit just above 20000, network failures just above 21000 in the nested Network class, and the
 * plain four-digit values sit below both ranges, some of them compared with codes from parsed
 * responses.
 */
package com.sec.owlclient.webremote;

public class ErrorCodes {

	/**
	 * Offsets 1 to 3 give 20001 to 20003, apart from the four-digit codes.
	 */
	public static final int ERROR_USERDEFINE_BASE			            	= 20000;
	
	public static final int ERROR_UNKNOWN									= ERROR_USERDEFINE_BASE + 1;
	public static final int ERROR_PARSING									= ERROR_USERDEFINE_BASE + 2;
	public static final int ERROR_REQUEST_CANCEL							= ERROR_USERDEFINE_BASE + 3;

	public static final int ERROR_IMAGE_TOKEN_EXPIRED						= 1017;
	public static final int ERROR_ALREADY_AUTHENTICATED_DUID				= 2003;
	public static final int ERROR_DEVICE_ALREADY_REGISTERED		            = 3003;
	public static final int ERROR_DEVICE_NOT_CONNECTED						= 3001;
	public static final int ERROR_CONTROL_DISABLE   						= 3002;
	public static final int ERROR_TOKEN_EXPIRED                             = 1003;
	public static final int ERROR_WRONG_PASSWORD							= 1019;
	public static final int ERROR_DEVICE_COUNTRY_CODE                       = 3010;
	public static final int ERROR_ALREADY_AUTHENTICATING					= 1010;
	public static final int ERROR_NO_DB_DATA								= 1006;
	public static final int ERROR_NO_DUID									= 2002;
	
	public static class Network {
		
		/**
		 * Offsets give 21001 to 21004, set for SocketException, SocketTimeoutException,
		 * UnknownHostException and a failed network check.
		 */
		public static final int ERROR_NETWORK_BASE 						  	= 21000;
		public static final int ERROR_SOCKET							  	= Network.ERROR_NETWORK_BASE + 1;
		public static final int ERROR_SOCKET_TIMEOUT                      	= Network.ERROR_NETWORK_BASE + 2;
		public static final int ERROR_UNKNOWN_HOST                         = Network.ERROR_NETWORK_BASE + 3;
		public static final int ERROR_UNAVAILABLE_NETWORK					= Network.ERROR_NETWORK_BASE + 4;
	}
}
