/*
 * Receives parse results for login and logout, keeps the returned user id and session id in
 * NetworkConnInfo, and forwards each result through sendMessage with its command id. The
 * constructor builds a LoginPasswordCommunicatorJs with this provider as its listener, so
 * postLogin and deleteLogout only start requests.
 */
package com.sec.smarthome.framework.service.login;

import android.content.Context;
import android.os.Handler;

import com.sec.smarthome.framework.common.network.NetworkConnInfo;
import com.sec.smarthome.framework.protocol.login.LoginPasswordJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;
import com.sec.smarthome.framework.service.common.ProviderBase;
import com.sec.smarthome.framework.service.login.LoginPasswordConstans.CmdId;

public class LoginPasswordProviderJs extends ProviderBase implements DataReceivedParseListener {
	protected LoginPasswordCommunicatorJs commJs = null;

	private Context mContext;

	public LoginPasswordProviderJs(Context context, Handler handler) {
		super(context, handler);
		commJs = new LoginPasswordCommunicatorJs(context, this);

		mContext = context;
		mContext.getResources();

	}

	@Override
	public void OnFailDataReceivedParse() {
		this.sendEmptyMessage(99000);
	}

	@Override
	public void OnSuccessDataReceivedParse(int command, Object reqData) {
		switch (command) {
		case CmdId.POST_LOGIN: {
			// A null login reply leaves the stored ids untouched but still reaches sendMessage
			// with null data.
			if (reqData == null) {
				break;
			}
			LoginPasswordJs obj = (LoginPasswordJs) reqData;
			NetworkConnInfo.setID(obj.id);
			NetworkConnInfo.setSESSION_ID(obj.session_id);
			break;
		}

		case CmdId.DELETE_LOGOUT: {
			// Logout sets the session id to an empty string and leaves the stored user id as it
			// is.
			NetworkConnInfo.setSESSION_ID("");
			break;
		}
		default:
			// unrecognised command is reported as an error
			command = 99001;
			break;
		}

		sendMessage(command, reqData);

	}

	public void postLogin(LoginPasswordJs param) {
		commJs.postLoginPassword(param);
	}

	public void deleteLogout() {
		commJs.deleteLogout();
	}

}
