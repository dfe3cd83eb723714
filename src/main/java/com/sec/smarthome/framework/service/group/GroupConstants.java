/*
 * Defines the group command ids, 16000 to 16005, that tag each request and its reply, and the URI
 * paths those requests use.
 */
package com.sec.smarthome.framework.service.group;

public class GroupConstants {

	public interface CmdId {
		int GET = 16000;
		int GET_BY_ID = 16001;
		int PUT_BY_ID = 16002;
		int POST = 16003;
		int DELETE_BY_ID = 16004;
		int DELETE_GROUPS = 16005;
	}

	public interface Uri {
		String GROUPS = "/groups";
		/**
		 * The trailing slash lets a group id be appended directly.
		 */
		String GROUPS_BY_ID = "/groups/";
	}

}
