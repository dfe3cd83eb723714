/*
 * Defines integer result codes used across the client and turns some of them into short English
 * text. Small codes from -1 to 500 sit directly in the class, while login, connection and service
 * start-up failures add a large offset to a small number. getErrorMessage maps a code to text with
 * one switch and returns "undefined" for any code that has no case, such as ERROR_HOST_EXCEPTION,
 * ERROR_TOKEN_EXPIRED, ERROR_GET_TOKEN_TIMEOUT or any ServiceInit code.
 */
package com.sec.owlclient.dataset;

import android.content.Context;

public class ErrorCode {
	public final static int ERROR_UNDEFINED = -1;
	public final static int ERROR_SUCCESS = 0;
	public final static int ERROR_GENERAL_TIMEOUT= 1;
	public final static int ERROR_SOCKET_TIMEOUT = 2;

	/**
	 * Codes built on this offset start at 10000001. That is far above every plain value here, the
	 * largest being 500, so the two ranges cannot share a value.
	 */
	public static final int ERROR_USER_DEFINE_OFFSET = 10000000;
	public static final int ERROR_LOGIN_FAIL = ERROR_USER_DEFINE_OFFSET + 1;
	public static final int ERROR_HOST_EXCEPTION = ERROR_USER_DEFINE_OFFSET + 2;
	public static final int ERROR_IO_EXCEPTION = ERROR_USER_DEFINE_OFFSET + 3;
	public static final int ERROR_CONNECTION_LOST = ERROR_USER_DEFINE_OFFSET + 4;
	public static final int ERROR_TOKEN_EXPIRED = ERROR_USER_DEFINE_OFFSET + 5;
	
	/**
	 * Service start-up failures use the same offset, giving 10000011 to 10000014 and 10000019.
	 * These stay clear of the 1 to 5 slots used by the top-level offset codes.
	 */
	public static class ServiceInit {
		public final static int ERROR_SSO_INFO_FAIL = ERROR_USER_DEFINE_OFFSET + 11;
		public final static int ERROR_NTS_INFO_FAIL = ERROR_USER_DEFINE_OFFSET + 12;
		public final static int ERROR_NTS_INITCORE_FAIL = ERROR_USER_DEFINE_OFFSET + 13;
		public final static int ERROR_NTS_CONNECTION_FAIL = ERROR_USER_DEFINE_OFFSET + 14;
		public final static int ERROR_BUSY = ERROR_USER_DEFINE_OFFSET + 19;
	}
	public static final int ERROR_INTERNAL = 500;

	public static final int ERROR_INVALID_PARAM = 100;

	public static final int ERROR_INVALID_DUID = 103;
	public static final int ERROR_PERMISION_DEFIED = 105;
	public static final int ERROR_NOT_IMPLEMENTED = 106;
	public static final int ERROR_INVALID_REQUEST = 107;
	public static final int ERROR_INVALID_MODEL_ID = 109;
	public static final int ERROR_DATABASE_ACCESS = 111;
	public static final int ERROR_INVALID_USERID = 200;
	public static final int ERROR_INVALID_PASSWORD = 201;
	public static final int ERROR_ACCESS_DENIED = 206;
	public static final int ERROR_MEMORY_FULL = 208;
	public static final int ERROR_NO_ACCOUNT = 209;
	public static final int ERROR_CANNOT_CONTROL = 210;
	public static final int ERROR_UNSUPPORTED_FUNCTION = 211;
	
	public static final int ERROR_GET_TOKEN_TIMEOUT = 301;
	public static String getErrorMessage(Context context, int ErrorCode) {
		String returnMsg = "undefined";
		// Every case label is a compile-time constant. Adding a code whose value equals an
		// existing label makes this switch fail to compile. For example, 10000001 returns "login
		// fail", while 10000002 falls to the default and returns "undefined".
		switch (ErrorCode) {
		case ERROR_SUCCESS:
			returnMsg = "error success ";
			break;
		case ERROR_LOGIN_FAIL:
			returnMsg = "login fail";
			break;
		case ERROR_CONNECTION_LOST:
			returnMsg = "connection lost";
			break;
		case ERROR_GENERAL_TIMEOUT:
			returnMsg = "general timeout";
			break;
		case ERROR_SOCKET_TIMEOUT:
			returnMsg = "socket timeout";
			break;
		case ERROR_INVALID_PARAM:
			returnMsg = "invalid param";
			break;
		case ERROR_INVALID_DUID:
			returnMsg = "invalid duid";
			break;
		case ERROR_PERMISION_DEFIED:
			returnMsg = "permision denied";
			break;
		case ERROR_NOT_IMPLEMENTED:
			returnMsg = "not implemented";
			break;
		case ERROR_INVALID_REQUEST:
			returnMsg = "invalied request";
			break;
		case ERROR_INVALID_MODEL_ID:
			returnMsg = "model id";
			break;
		case ERROR_DATABASE_ACCESS:
			returnMsg = "database access";
			break;
		case ERROR_INVALID_USERID:
			returnMsg = "user id";
			break;		
		case ERROR_ACCESS_DENIED:
			returnMsg = "access denied";
			break;
		case ERROR_MEMORY_FULL:
			returnMsg = "memory full";
			break;
		case ERROR_NO_ACCOUNT:
			returnMsg = "no account";
			break;

		case ERROR_INVALID_PASSWORD:
			returnMsg = "invalied password";
			break;
		case ERROR_CANNOT_CONTROL:
			returnMsg = "can not control";
			break;		
		case ERROR_UNSUPPORTED_FUNCTION:
			returnMsg = "unsupported function";
			break;
		case ERROR_INTERNAL:
			returnMsg = "internal error";
			break;
		default:
			returnMsg = "undefined";
			break;
		}
		return returnMsg;
	}
}
