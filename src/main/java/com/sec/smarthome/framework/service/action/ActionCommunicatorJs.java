/*
 * Sends action requests (list all, fetch one, create, replace, delete one, delete all) through the
 * CommunicatorBaseJs request methods and turns response bodies back into objects in marshalling.
 * Each request carries a command id from ActionConstants.CmdId, the same value marshalling
 * switches on to pick the JSON target class, and the listener given to the constructor is handed
 * to the base class. Every public method catches any exception and only logs it, so a caller gets
 * no return value or error signal from them.
 */
package com.sec.smarthome.framework.service.action;

import android.content.Context;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.common.UtilForJson;
import com.sec.smarthome.framework.protocol.action.ActionJs;
import com.sec.smarthome.framework.protocol.action.ActionsJs;
import com.sec.smarthome.framework.service.common.CommunicatorBaseJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;

/**
 * ActionCommunicator
 * 
 */
public class ActionCommunicatorJs extends CommunicatorBaseJs {

	/** TAG */
	private static final String TAG = "ActionCommunicatorJs";

	/**
	 * ActionCommunicator 생성자
	 * 
	 * @param context
	 * @param listener
	 */
	public ActionCommunicatorJs(Context context, DataReceivedParseListener listener) {
		super(context, listener);
	}

	/**
	 * action 삭제
	 * 
	 * @param actionId
	 */
	public void deleteActionById(String actionId) {
		try {
			// The id is appended to "/actions/", so actionId "7" gives "/actions/7"; a null id
			// becomes the text "null" through string concatenation.
			delete(ActionConstants.Uri.ACTION_BY_ID + actionId, ActionConstants.CmdId.DELETE_BY_ID);
		} catch (Exception e) {
			Logger.e(TAG, "deleteActionById", e);
		}
	}

	/**
	 * actions 삭제
	 */
	public void deleteActions() {
		try {
			delete(ActionConstants.Uri.ACTIONS, ActionConstants.CmdId.DELETE_ACTIONS);
		} catch (Exception e) {
			Logger.e(TAG, "deleteActions", e);
		}
	}

	/**
	 * 특정 action 가져오기
	 * 
	 * @param actionId
	 *            action Id
	 */
	public void getActionById(String actionId) {
		try {
			get(ActionConstants.Uri.ACTION_BY_ID + actionId, ActionConstants.CmdId.GET_BY_ID);
		} catch (Exception e) {
			Logger.e(TAG, "getActionById", e);
		}
	}

	/**
	 * Actions 가져오기
	 */
	public void getActions() {
		try {
			get(ActionConstants.Uri.ACTIONS, ActionConstants.CmdId.GET);
		} catch (Exception e) {
			Logger.e(TAG, "getActions", e);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.sec.smarthome.framework.service.common.CommunicatorBaseJs#marshalling(int, java.lang.String)
	 */
	@Override
	public Object marshalling(int cmdType, String strBody) {
		try {
			// GET parses into the list type ActionsJs, while GET_BY_ID, DELETE_BY_ID and PUT_BY_ID
			// each parse into a single ActionJs; DELETE_ACTIONS and any unknown id fall to default
			// and yield null.
			switch (cmdType) {
			case ActionConstants.CmdId.GET:
				return (ActionsJs) UtilForJson.Json2Obj(strBody, ActionsJs.class);
			case ActionConstants.CmdId.GET_BY_ID:
				return (ActionJs) UtilForJson.Json2Obj(strBody, ActionJs.class);
			case ActionConstants.CmdId.POST:
				return null; // post 응답은 parsing하지 않는다.
			case ActionConstants.CmdId.DELETE_BY_ID:
				return (ActionJs) UtilForJson.Json2Obj(strBody, ActionJs.class);
			case ActionConstants.CmdId.PUT_BY_ID:
				return (ActionJs) UtilForJson.Json2Obj(strBody, ActionJs.class);
			default:
				return null;
			}

		} catch (Exception e) {
			// A parse failure is logged and reported as null, the same result as an unhandled
			// command id.
			Logger.e(TAG, "marshalling", e);
			return null;
		}
	}

	/**
	 * action 생성
	 * 
	 * @param newAction
	 */
	public void postActions(ActionJs newAction) {
		try {
			post(newAction, ActionConstants.Uri.ACTIONS, ActionConstants.CmdId.POST);
		} catch (Exception e) {
			Logger.e(TAG, "postActions", e);
		}
	}

	/**
	 * action 변경
	 * 
	 * @param action
	 * @param actionId
	 */
	public void putActionById(ActionJs action, String actionId) {
		try {
			// The path is built by the same id concatenation as in deleteActionById, and the
			// action object goes to put as the request content.
			put(action, ActionConstants.Uri.ACTION_BY_ID + actionId, ActionConstants.CmdId.PUT_BY_ID);
		} catch (Exception e) {
			Logger.e(TAG, "putActionById", e);
		}
	}
}
