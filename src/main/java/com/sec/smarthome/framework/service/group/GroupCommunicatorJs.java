/*
 * Sends group requests through the inherited delete, get, post and put, each tagged with a
 * GroupConstants command id so the reply can be decoded. Exceptions from each request are caught
 * and logged, so callers never see them. marshalling turns a JSON reply into a GroupsJs or GroupJs
 * object depending on the command id.
 */
package com.sec.smarthome.framework.service.group;

import android.content.Context;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.common.UtilForJson;
import com.sec.smarthome.framework.protocol.group.GroupJs;
import com.sec.smarthome.framework.protocol.group.GroupsJs;
import com.sec.smarthome.framework.service.common.CommunicatorBaseJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;
import com.sec.smarthome.framework.service.group.GroupConstants.CmdId;
import com.sec.smarthome.framework.service.group.GroupConstants.Uri;

public class GroupCommunicatorJs extends CommunicatorBaseJs {

	private static final String TAG = "GroupCommunicatorJs";

	public GroupCommunicatorJs(Context context, DataReceivedParseListener parent) {
		super(context, parent);
	}

	public void deleteGroups() {
		try {
			delete(Uri.GROUPS, CmdId.DELETE_GROUPS);
		} catch (Exception e) {
			Logger.e(TAG, "deleteGroups", e);
		}
	}

	public void deleteGroupsById(String groupId) {
		try {
			// The id is appended to "/groups/", so "42" gives "/groups/42"; a null id becomes
			// "/groups/null" by string concatenation.
			delete(Uri.GROUPS_BY_ID + groupId, CmdId.DELETE_BY_ID);
		} catch (Exception e) {
			Logger.e(TAG, "deleteGroups", e);
		}
	}

	public void getGroups() {
		try {
			get(Uri.GROUPS, CmdId.GET);
		} catch (Exception e) {
			Logger.e(TAG, "getGroups", e);
		}
	}

	public void getGroupsById(String groupId) {
		try {
			get(Uri.GROUPS_BY_ID + groupId, CmdId.GET_BY_ID);
		} catch (Exception e) {
			Logger.e(TAG, "getGroupById", e);
		}
	}

	@Override
	public Object marshalling(int cmdId, String jsonString) {

		try {
			switch (cmdId) {

			case CmdId.GET:
				return UtilForJson.Json2Obj(jsonString, GroupsJs.class);

			case CmdId.GET_BY_ID:
			case CmdId.PUT_BY_ID:
				return UtilForJson.Json2Obj(jsonString, GroupJs.class);

			}
		} catch (Exception e) {
			Logger.e(TAG, "marshalling", e);
		}

		return null;
	}

	public void postGroups(GroupJs groupJs) {

		try {
			post(groupJs, Uri.GROUPS, CmdId.POST);
		} catch (Exception e) {
			Logger.e(TAG, "postGroup", e);
		}

	}

	public void putGroupsById(String groupId, GroupJs groupJs) {

		try {
			put(groupJs, Uri.GROUPS_BY_ID + groupId, CmdId.PUT_BY_ID);
		} catch (Exception e) {
			Logger.e(TAG, "putGroup", e);
		}
	}

}
