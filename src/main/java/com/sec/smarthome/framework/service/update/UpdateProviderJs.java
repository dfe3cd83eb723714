/*
 * Gives callers an update API by forwarding each call to an UpdateCommunicatorJs that reports back
 * to this object. Parse results are posted as messages through ProviderBase. Ids not listed in the
 * success switch become 99001, a null payload becomes 99002, and a parse failure sends an empty
 * 99000.
 */
package com.sec.smarthome.framework.service.update;

import android.content.Context;
import android.os.Handler;

import com.sec.smarthome.framework.protocol.update.FileJs;
import com.sec.smarthome.framework.protocol.update.UpdateJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;
import com.sec.smarthome.framework.service.common.ProviderBase;

public class UpdateProviderJs extends ProviderBase implements DataReceivedParseListener {
	
    protected UpdateCommunicatorJs commJs = null;

    public UpdateProviderJs(Context context, Handler uiHandler) {
        super(context, uiHandler);
        // Registering this as listener routes every reply for this communicator back into the two
        // callbacks below.
        commJs = new UpdateCommunicatorJs(context, this);
    }

    @Override
	public void OnFailDataReceivedParse() {
		sendEmptyMessage(99000);
	}

    @Override
	public void OnSuccessDataReceivedParse(int cmdId, Object data) {
        switch(cmdId) {
            case UpdateConstants.CmdId.PUT:
            case UpdateConstants.CmdId.POST:
            case UpdateConstants.CmdId.POST_FILES:
            case UpdateConstants.CmdId.GET_UPDATE:
            case UpdateConstants.CmdId.GET_FILES:
            case UpdateConstants.CmdId.DELETE_FILES_BY_ID:
                break;
            default:
                // For example, a result tagged 23003 with a non-null payload is sent as 99001,
                // since that id is not listed above.
                cmdId = 99001;
                break;
        }

		// validation check
        try {
            // Throws only for a null payload. Because it runs after the switch, a null payload is
            // always sent as 99002.
            data.getClass();
        } catch (NullPointerException npe) {
            cmdId = 99002;
        }

        sendMessage(cmdId, data);
    }

    public void deleteUpdateFiles(String id) {
        commJs.deleteUpdateFiles(id);
    }

    public void getUpdate() {
        commJs.getUpdate();
    }

    public void getUpdateFiles() {
        commJs.getUpdateFiles();
    }

    public void getUpdateFiles(String id) {
        commJs.getUpdateFiles(id);
    }

    public void postUpdate(UpdateJs resource) {
        commJs.postUpdate(resource);
    }

    public void postUpdateFiles(FileJs resource) {
        commJs.postUpdateFiles(resource);
    }

    public void putUpdate(UpdateJs resource) {
        commJs.putUpdate(resource);
    }
}
