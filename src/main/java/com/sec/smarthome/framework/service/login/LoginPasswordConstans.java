/*
 * Command ids and path strings for login and logout; DELETE_LOGOUT works out to 50001.
 */
package com.sec.smarthome.framework.service.login;

public class LoginPasswordConstans {

	public interface CmdId {
		int POST_LOGIN = 50000;
		int DELETE_LOGOUT = POST_LOGIN + 1;
	}

	public interface Uri {
		String LOGIN_PASSWORD = "/loginpassword";
		String LOGOUT = "/logout";
	}
}
