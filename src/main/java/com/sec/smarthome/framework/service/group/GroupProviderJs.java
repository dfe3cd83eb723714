/*
 * Forwards group requests to a GroupCommunicatorJs and sends its parse results on as messages.
 * Only the six GroupConstants command ids pass through unchanged.
 */
package com.sec.smarthome.framework.service.group;

import android.content.Context;
import android.os.Handler;

import com.sec.smarthome.framework.protocol.group.GroupJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;
import com.sec.smarthome.framework.service.common.ProviderBase;
import com.sec.smarthome.framework.service.group.GroupConstants.CmdId;

public class GroupProviderJs extends ProviderBase implements DataReceivedParseListener {

	protected GroupCommunicatorJs commJs = null;
	
	public GroupProviderJs(Context context, Handler parentHandler) {
		super(context, parentHandler);
		commJs = new GroupCommunicatorJs(context, this);
	}

	@Override
	public void OnFailDataReceivedParse() {
	}

	@Override
	public void OnSuccessDataReceivedParse(int cmdId, Object object) {
		// Unknown command ids are reported as invalid, a missing result object
		// as an unmarshalling failure.
		switch (cmdId) {
		case CmdId.DELETE_BY_ID:
		case CmdId.DELETE_GROUPS:
		case CmdId.POST:
		case CmdId.PUT_BY_ID:
		case CmdId.GET_BY_ID:
		case CmdId.GET:
			break;
		default:
			// For example, 16006 or any food manager id becomes 99001.
			cmdId = 99001;
			break;
		}

		if (null == object) {
			// A null object overrides even a valid id, so a GET with no result is sent as 99002.
			cmdId = 99002;
		}

		sendMessage(cmdId, object);
	}

	/**
	 * Each request method passes its arguments to commJs unchanged and returns nothing.
	 */
	public void deleteGroups() {
		commJs.deleteGroups();
	}

	public void deleteGroupsById(String groupId) {
		commJs.deleteGroupsById(groupId);
	}

	public void getGroups() {
		commJs.getGroups();
	}

	public void getGroupsById(String groupId) {
		commJs.getGroupsById(groupId);
	}

	public void postGroups(GroupJs groupJs) {
		commJs.postGroups(groupJs);
	}

	public void putGroupsById(String groupId, GroupJs groupJs) {
		commJs.putGroupsById(groupId, groupJs);
	}

}
