/*
 * Turns login and logout calls into HTTP requests through the inherited post and delete helpers,
 * each tagged with a LoginPasswordConstans command id, and parses the login reply text back into
 * an object by that same id. Each request method catches and logs its own exception, so callers
 * get neither a return value nor an exception.
 */
package com.sec.smarthome.framework.service.login;

import android.content.Context;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.common.UtilForJson;
import com.sec.smarthome.framework.protocol.login.LoginPasswordJs;
import com.sec.smarthome.framework.service.common.CommunicatorBaseJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;
import com.sec.smarthome.framework.service.login.LoginPasswordConstans.CmdId;
import com.sec.smarthome.framework.service.login.LoginPasswordConstans.Uri;

public class LoginPasswordCommunicatorJs extends CommunicatorBaseJs {
	private static final String TAG = "LoginCommunicatorJs";

	public LoginPasswordCommunicatorJs(Context mContext, DataReceivedParseListener onDataReceivedParse) {
		super(mContext, onDataReceivedParse);
	}

	/**
	 * Only POST_LOGIN (50000) is parsed, into a LoginPasswordJs. DELETE_LOGOUT and any other id
	 * fall out of the switch and return null, and so does a parse that throws.
	 */
	@Override
	public Object marshalling(int command, String json) {
		try {
			switch (command) {
			case CmdId.POST_LOGIN:
				return UtilForJson.Json2Obj(json, LoginPasswordJs.class);
			}
		} catch (Exception e) {
			Logger.e(TAG, "marshalling", e);
		}
		return null;
	}

	public void deleteLogout() {
		try {
			delete(Uri.LOGOUT, CmdId.DELETE_LOGOUT);
		} catch (Exception e) {
			Logger.e(TAG, "putDeviceTemperature", e);
		}
	}

	public void postLoginPassword(LoginPasswordJs login) {
		try {
			post(login, Uri.LOGIN_PASSWORD, CmdId.POST_LOGIN);
		} catch (Exception e) {
			Logger.e(TAG, "putDeviceTemperature", e);
		}
	}

}
