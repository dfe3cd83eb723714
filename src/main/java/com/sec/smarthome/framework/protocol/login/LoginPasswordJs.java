/*
 * Carries login credentials and a session ID. With no property annotations, each field uses its
 * Java name as its key, for example session_id.
 */
package com.sec.smarthome.framework.protocol.login;

import com.fasterxml.jackson.annotation.JsonRootName;

@JsonRootName("LoginPassword")
public class LoginPasswordJs {
	public String id;

	public String account;
	public String password;
	public String session_id;
}
