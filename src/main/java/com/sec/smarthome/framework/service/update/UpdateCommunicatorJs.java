/*
 * Sends update requests through the CommunicatorBaseJs helpers against two paths: "/update" for
 * the update resource and "/update/files" for its file entries. Every request carries a command id
 * from UpdateConstants, which marshalling later uses to pick the class the JSON reply is parsed
 * into. Request methods log and swallow exceptions and return nothing, so results arrive only
 * through the DataReceivedParseListener passed to the constructor.
 */
package com.sec.smarthome.framework.service.update;

import android.content.Context;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.common.UtilForJson;
import com.sec.smarthome.framework.protocol.update.FileJs;
import com.sec.smarthome.framework.protocol.update.FilesJs;
import com.sec.smarthome.framework.protocol.update.UpdateJs;
import com.sec.smarthome.framework.service.common.CommunicatorBaseJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;

public class UpdateCommunicatorJs extends CommunicatorBaseJs {
	
	private final static String TAG = "UpdateCommunicatorJs";

	public UpdateCommunicatorJs(Context context, DataReceivedParseListener DRPL) {
		super(context, DRPL);
	}

    /**
     * Targets a single file entry, so id "a1" becomes "/update/files/a1". A null id is
     * concatenated as "null".
     */
    public void deleteUpdateFiles(String id) {
        try {
            delete(UpdateConstants.Uri.UPDATE_FILES + "/" + id, UpdateConstants.CmdId.DELETE_FILES_BY_ID);
        } catch (Exception e) {
            Logger.e(TAG, "deleteUpdateFiles", e);
        }
    }

    /**
     * Reads the update resource; tagged GET_UPDATE, so the reply is parsed as UpdateJs.
     */
    public void getUpdate() {
        try {
            get(UpdateConstants.Uri.UPDATE, UpdateConstants.CmdId.GET_UPDATE);
        } catch (Exception e) {
            Logger.e(TAG, "getUpdate", e);
        }
    }

    /**
     * This no-argument overload lists all file entries, and its reply is parsed as FilesJs under
     * GET_FILES.
     */
    public void getUpdateFiles() {
        try {
            get(UpdateConstants.Uri.UPDATE_FILES, UpdateConstants.CmdId.GET_FILES);
        } catch (Exception e) {
            Logger.e(TAG, "getUpdateFiles", e);
        }
    }

    /**
     * This overload addresses one entry by id and is tagged GET_BY_ID, so the reply is parsed as a
     * single FileJs.
     */
    public void getUpdateFiles(String id) {
        try {
            get(UpdateConstants.Uri.UPDATE_FILES + "/" + id, UpdateConstants.CmdId.GET_BY_ID);
        } catch (Exception e) {
            Logger.e(TAG, "getUpdateFiles", e);
        }
    }

    @Override
    public Object marshalling(int cmdId, String entity) {
        switch(cmdId) {
            case UpdateConstants.CmdId.PUT:
                try {
                    return (UpdateJs)UtilForJson.Json2Obj(entity, UpdateJs.class);
                } catch (Exception e) {
                    Logger.e(TAG, "marshalling", e);
                }
                break;
            case UpdateConstants.CmdId.POST:
                try {
                    return (UpdateJs)UtilForJson.Json2Obj(entity, UpdateJs.class);
                } catch (Exception e) {
                    Logger.e(TAG, "marshalling", e);
                }
                break;
            case UpdateConstants.CmdId.POST_FILES:
                try {
                    return (FileJs)UtilForJson.Json2Obj(entity, FileJs.class);
                } catch (Exception e) {
                    Logger.e(TAG, "marshalling", e);
                }
                break;
            case UpdateConstants.CmdId.GET_BY_ID:
                try {
                    return (FileJs)UtilForJson.Json2Obj(entity, FileJs.class);
                } catch (Exception e) {
                    Logger.e(TAG, "marshalling", e);
                }
                break;
            case UpdateConstants.CmdId.GET_UPDATE:
                try {
                    return (UpdateJs)UtilForJson.Json2Obj(entity, UpdateJs.class);
                } catch (Exception e) {
                    Logger.e(TAG, "marshalling", e);
                }
                break;
            case UpdateConstants.CmdId.GET_FILES:
                try {
                    return (FilesJs)UtilForJson.Json2Obj(entity, FilesJs.class);
                } catch (Exception e) {
                    Logger.e(TAG, "marshalling", e);
                }
                break;
        }

        return null;
    }

    /**
     * Posts to "/update" itself, not the files path, and the reply is read back as UpdateJs.
     */
    public void postUpdate(UpdateJs resource) {
        try {
            post(resource, UpdateConstants.Uri.UPDATE, UpdateConstants.CmdId.POST);
        } catch (Exception e) {
            Logger.e(TAG, "postUpdate", e);
        }
    }

    /**
     * Posts a file entry to the files collection; the reply is parsed as a single FileJs.
     */
    public void postUpdateFiles(FileJs resource) {
        try {
            post(resource, UpdateConstants.Uri.UPDATE_FILES, UpdateConstants.CmdId.POST_FILES);
        } catch (Exception e) {
            Logger.e(TAG, "postUpdateFiles", e);
        }
    }

    /**
     * Replaces the update resource at "/update" under PUT, whose reply marshalling parses as
     * UpdateJs.
     */
    public void putUpdate(UpdateJs resource) {
        try {
            put(resource, UpdateConstants.Uri.UPDATE, UpdateConstants.CmdId.PUT);
        } catch (Exception e) {
            Logger.e(TAG, "putUpdate", e);
        }
    }
}
