/*
 * Front end for mode requests that hands each call straight to its own ModeCommunicatorJs and
 * relays parse results to the handler side through sendMessage. The constructor registers this
 * provider as the communicator's listener, so it is the object that receives that communicator's
 * parse callbacks. It keeps no result state of its own.
 */
package com.sec.smarthome.framework.service.mode;

import android.content.Context;
import android.os.Handler;

import com.sec.smarthome.framework.protocol.mode.ModeJs;
import com.sec.smarthome.framework.protocol.mode.ModesJs;
import com.sec.smarthome.framework.protocol.mode.RuleJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;
import com.sec.smarthome.framework.service.common.ProviderBase;
import com.sec.smarthome.framework.service.mode.ModeConstants.CmdId;

public class ModeProviderJs extends ProviderBase implements DataReceivedParseListener {

	private ModeCommunicatorJs comm = null;

	public ModeProviderJs(Context context, Handler handler) {
		super(context, handler);
		comm = new ModeCommunicatorJs(context, this);

	}

	/**
	 * A failed parse carries no command id or data, so only the fixed value 99000 is sent.
	 */
	@Override
	public void OnFailDataReceivedParse() {
		this.sendEmptyMessage(99000);
	}

	/**
	 * All fourteen ModeConstants ids pass through unchanged, with reqData forwarded as is. Only an
	 * id outside that set is rewritten before sending.
	 */
	@Override
	public void OnSuccessDataReceivedParse(int command, Object reqData) {

		switch (command) {
		case CmdId.GET_LIST:
		case CmdId.GET_BY_ID:
		case CmdId.GET_RULES_BY_ID:
		case CmdId.GET_RULE_BY_ID:
		case CmdId.GET_CONTEXTS:
		case CmdId.GET_CONTEXT_BY_ID:
		case CmdId.GET_ACTIONS:
		case CmdId.GET_ACTION_BY_ID:
		case CmdId.POST_CREATE:
		case CmdId.POST_RULE_BY_ID:
		case CmdId.PUT_BY_ID:
		case CmdId.PUT_RULE_BY_ID:
		case CmdId.DELETE_BY_ID:
		case CmdId.DELETE_RULE_BY_ID:
			break;
		default:
			// unrecognised command is reported as an error
			command = 99001;
			break;
		}

		sendMessage(command, reqData);

	}

	public void getModes() {
		comm.getModes();
	}

	public void getModeById(String id) {
		comm.getModeById(id);

	}

	public void getModeRulesById(String id) {
		comm.getModeRulesById(id);
	}

	public void getModeRuleById(String id, String id2) {
		comm.getModeRuleById(id, id2);
	}

	public void getModeContexts() {
		comm.getModeContexts();
	}

	public void getModeContextById(String id) {
		comm.getModeContextById(id);
	}

	public void getModeActions() {
		comm.getModeActions();
	}

	public void getModeActionById(String id) {
		comm.getModeActionById(id);
	}

	/**
	 * Forwards to postModeRuleById, whose request path holds only the mode id and no rule id.
	 */
	public void postModeRulesyId(String id, RuleJs ruledata) {
		comm.postModeRuleById(id, ruledata);
	}

	public void putModeById(String id, ModeJs mode) {
		comm.putModeById(id, mode);
	}

	public void putModeRuleById(String id, String id2, RuleJs rule) {
		comm.putModeRuleById(id, id2, rule);
	}

	public void deleteModeById(String id) {
		comm.deleteModeById(id);
	}

	public void deleteModeRuleById(String id, String id2) {
		comm.deleteModeRuleById(id, id2);
	}

	/**
	 * Forwards the whole ModesJs as a single create request.
	 */
	public void postMode(ModesJs modeCreate) {
		comm.postMode(modeCreate);

	}
}
