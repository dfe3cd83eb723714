/*
 * Builds REST paths under /modes for modes, their rules, contexts and actions, and issues them
 * through the inherited get, post, put and delete helpers, each tagged with a ModeConstants
 * command id. Reply text is turned into typed objects by marshalling, keyed on that same id. Every
 * request method catches and logs its own exception, so a failed call returns normally and the
 * caller sees nothing.
 */
package com.sec.smarthome.framework.service.mode;

import android.content.Context;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.common.UtilForJson;
import com.sec.smarthome.framework.protocol.mode.ActionJs;
import com.sec.smarthome.framework.protocol.mode.ActionsJs;
import com.sec.smarthome.framework.protocol.mode.ContextJs;
import com.sec.smarthome.framework.protocol.mode.ContextsJs;
import com.sec.smarthome.framework.protocol.mode.ModeJs;
import com.sec.smarthome.framework.protocol.mode.ModesJs;
import com.sec.smarthome.framework.protocol.mode.RuleJs;
import com.sec.smarthome.framework.protocol.mode.RulesJs;
import com.sec.smarthome.framework.service.common.CommunicatorBaseJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;
import com.sec.smarthome.framework.service.mode.ModeConstants.CmdId;
import com.sec.smarthome.framework.service.mode.ModeConstants.Uri;

public class ModeCommunicatorJs extends CommunicatorBaseJs {
	private static final String TAG = "ModeCommunicatorJs";

	public ModeCommunicatorJs(Context mContext, DataReceivedParseListener onDataReceivedParse) {
		super(mContext, onDataReceivedParse);
	}

	/**
	 * Maps a command id to the class its JSON reply is parsed into. List replies use the plural
	 * types, POST_CREATE shares ModesJs with GET_LIST, and POST_RULE_BY_ID shares RuleJs with
	 * GET_RULE_BY_ID. The four PUT and DELETE ids have no case, so those ids, unknown ids and
	 * parse exceptions all yield null.
	 */
	@Override
	public Object marshalling(int command, String json) {
		try {
			switch (command) {
			case CmdId.GET_LIST:
				return UtilForJson.Json2Obj(json, ModesJs.class);
			case CmdId.GET_BY_ID:
				return UtilForJson.Json2Obj(json, ModeJs.class);
			case CmdId.GET_RULES_BY_ID:
				return UtilForJson.Json2Obj(json, RulesJs.class);
			case CmdId.GET_RULE_BY_ID:
				return UtilForJson.Json2Obj(json, RuleJs.class);
			case CmdId.GET_CONTEXTS:
				return UtilForJson.Json2Obj(json, ContextsJs.class);
			case CmdId.GET_CONTEXT_BY_ID:
				return UtilForJson.Json2Obj(json, ContextJs.class);
			case CmdId.GET_ACTIONS:
				return UtilForJson.Json2Obj(json, ActionsJs.class);
			case CmdId.GET_ACTION_BY_ID:
				return UtilForJson.Json2Obj(json, ActionJs.class);
			case CmdId.POST_CREATE:
				return UtilForJson.Json2Obj(json, ModesJs.class);
			case CmdId.POST_RULE_BY_ID:
				return UtilForJson.Json2Obj(json, RuleJs.class);
			}
		} catch (Exception e) {
			Logger.e(TAG, "marshalling", e);
		}
		return null;
	}

	public void getModes() {
		try {
			get(Uri.MODES, CmdId.GET_LIST);
		} catch (Exception e) {
			Logger.e(TAG, "getModeList", e);
		}
	}

	public void getModeById(String id) {
		try {
			get(Uri.MODES + "/" + id, CmdId.GET_BY_ID);
		} catch (Exception e) {
			Logger.e(TAG, "getModeList", e);
		}
	}

	public void getModeRulesById(String id) {
		try {
			get(Uri.MODES + "/" + id + Uri.RULES, CmdId.GET_RULES_BY_ID);
		} catch (Exception e) {
			Logger.e(TAG, "getModeList", e);
		}
	}

	/**
	 * id picks the mode and id2 the rule within it. For example ("3", "7") gives
	 * "/modes/3/rules/7". Both ids are joined into the path as given, with no escaping.
	 */
	public void getModeRuleById(String id, String id2) {
		try {
			get(Uri.MODES + "/" + id + Uri.RULES + "/" + id2, CmdId.GET_RULE_BY_ID);
		} catch (Exception e) {
			Logger.e(TAG, "getModeList", e);
		}
	}

	/**
	 * Uri.CONTEXTS already carries a fixed "/0" segment, so this requests "/modes/0/contexts". The
	 * by-id form below gives "/modes/0/contexts/5" when id is "5". Actions are built the same way.
	 */
	public void getModeContexts() {
		try {
			get(Uri.MODES + Uri.CONTEXTS, CmdId.GET_CONTEXTS);
		} catch (Exception e) {
			Logger.e(TAG, "getModeList", e);
		}
	}

	public void getModeContextById(String id) {
		try {
			get(Uri.MODES + Uri.CONTEXTS + "/" + id, CmdId.GET_CONTEXT_BY_ID);
		} catch (Exception e) {
			Logger.e(TAG, "getModeList", e);
		}
	}

	public void getModeActions() {
		try {
			get(Uri.MODES + Uri.ACTIONS, CmdId.GET_ACTIONS);
		} catch (Exception e) {
			Logger.e(TAG, "getModeList", e);
		}
	}

	public void getModeActionById(String id) {
		try {
			get(Uri.MODES + Uri.ACTIONS + "/" + id, CmdId.GET_ACTION_BY_ID);
		} catch (Exception e) {
			Logger.e(TAG, "getModeList", e);
		}
	}

	/**
	 * Posts to the rule list of one mode, "/modes/{id}/rules", with no rule id in the path. The
	 * reply is parsed as a single RuleJs.
	 */
	public void postModeRuleById(String id, RuleJs rule) {
		try {
			post(rule, Uri.MODES + "/" + id + Uri.RULES, CmdId.POST_RULE_BY_ID);
		} catch (Exception e) {
			Logger.e(TAG, "getModeList", e);
		}
	}

	public void putModeById(String id, ModeJs mode) {
		try {
			put(mode, Uri.MODES + "/" + id, CmdId.PUT_BY_ID);
		} catch (Exception e) {
			Logger.e(TAG, "getModeList", e);
		}
	}

	public void putModeRuleById(String id, String id2, RuleJs rule) {
		try {
			put(rule, Uri.MODES + "/" + id + Uri.RULES + "/" + id2, CmdId.PUT_RULE_BY_ID);
		} catch (Exception e) {
			Logger.e(TAG, "getModeList", e);
		}
	}

	public void deleteModeById(String id) {
		try {
			delete(Uri.MODES + "/" + id, CmdId.DELETE_BY_ID);
		} catch (Exception e) {
			Logger.e(TAG, "getModeList", e);
		}
	}

	public void deleteModeRuleById(String id, String id2) {
		try {
			delete(Uri.MODES + "/" + id + Uri.RULES + "/" + id2, CmdId.DELETE_RULE_BY_ID);
		} catch (Exception e) {
			Logger.e(TAG, "getModeList", e);
		}
	}

	/**
	 * Creates modes by posting a whole ModesJs to the bare "/modes" path. The reply is parsed back
	 * as ModesJs.
	 */
	public void postMode(ModesJs modeCreate) {
		try {
			post(modeCreate, Uri.MODES, CmdId.POST_CREATE);
		} catch (Exception e) {
			Logger.e(TAG, "postModeCreate", e);

		}

	}
}
