/*
 * Command ids and path pieces for mode requests. Ids count up from GET_LIST in blocks: reads are
 * 41000 to 41007, updates 41010 to 41011, creates 41020 to 41021 and deletes 41030 to 41031.
 * ModeCommunicatorJs concatenates the Uri pieces with ids to form request paths.
 */
package com.sec.smarthome.framework.service.mode;

public class ModeConstants {

	public interface CmdId {
		int GET_LIST = 41000;
		int GET_BY_ID = GET_LIST + 1;
		int GET_RULES_BY_ID = GET_LIST + 2;
		int GET_RULE_BY_ID = GET_LIST + 3;
		int GET_CONTEXTS = GET_LIST + 4;
		int GET_CONTEXT_BY_ID = GET_LIST + 5;
		int GET_ACTIONS = GET_LIST + 6;
		int GET_ACTION_BY_ID = GET_LIST + 7;

		int POST_CREATE = GET_LIST + 20;
		int POST_RULE_BY_ID = GET_LIST + 21;

		int PUT_BY_ID = GET_LIST + 10;
		int PUT_RULE_BY_ID = GET_LIST + 11;

		int DELETE_BY_ID = GET_LIST + 30;
		int DELETE_RULE_BY_ID = GET_LIST + 31;
	}

	public interface Uri {
		String RULES = "/rules";
		String CONTEXTS = "/0/contexts";
		String ACTIONS = "/0/actions";
		String MODES = "/modes";
	}
}
