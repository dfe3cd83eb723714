/*
 * Issues record requests against the "/records" paths and turns JSON replies back into record
 * objects. Each request method builds a path from RecordConstants and passes it, with a command
 * id, to the inherited get or delete call. That call later reaches marshalling with the same id.
 * Exceptions are logged and not rethrown, so callers get no error signal from these methods.
 */
package com.sec.smarthome.framework.service.record;

import android.content.Context;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.common.UtilForJson;
import com.sec.smarthome.framework.protocol.record.RecordJs;
import com.sec.smarthome.framework.protocol.record.RecordsJs;
import com.sec.smarthome.framework.service.common.CommunicatorBaseJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;

public class RecordCommunicatorJs extends CommunicatorBaseJs {
	private static final String TAG = "RecordCommunicatorJs";
	
	public RecordCommunicatorJs(Context context, DataReceivedParseListener listener) {
		super(context, listener);
	}
	
	public void deleteRecordById(String cmd) {
		try {
			// Appends the id as given, so "42" gives "/records/42", while a null id gives
			// "/records/null" through string concatenation.
			String uri = RecordConstants.Uri.RECORDS_BY_ID + cmd;
			
			delete(uri, RecordConstants.CmdId.DELETE_RECORD_BY_ID);
		}
		catch(Exception e) {
			Logger.e(TAG, "deleteActionById", e);
		}
	}
	
	public void deleteRecourds() {
		try {
			delete(RecordConstants.Uri.RECORDS, RecordConstants.CmdId.DELETE_RECORD);
		}
		catch(Exception e) {
			Logger.e(TAG, "deleteRecourds", e);
		}
	}
	

	public void getRecords () {
		try {
			get(RecordConstants.Uri.RECORDS, RecordConstants.CmdId.GET_RECORD);
		}
		catch(Exception e) {
			Logger.e(TAG, "getRecords", e);
		}
	}
	
	public void getRecordsById(String id) {
		try {
			String uri = RecordConstants.Uri.RECORDS_BY_ID + id;

			get(uri, RecordConstants.CmdId.GET_RECORD_BY_ID);
		}
		catch(Exception e) {
			Logger.e(TAG, "getRecordsById", e);
		}
	}
	
	/**
	 * Chooses the target type from the command id: GET_RECORD yields a RecordsJs and
	 * GET_RECORD_BY_ID a single RecordJs. Delete ids, any other id, or a parse exception leave the
	 * result null.
	 */
	@Override
	public Object marshalling(int cmdId, String data) {
		Object dscp = null;

		try {
			switch (cmdId) {
			case RecordConstants.CmdId.GET_RECORD: {
				dscp = UtilForJson.Json2Obj(data, RecordsJs.class);
				break;
			}

			case RecordConstants.CmdId.GET_RECORD_BY_ID: {
				dscp = UtilForJson.Json2Obj(data, RecordJs.class);
				break;
			}
			default:
				break;
			}
			
		}
		catch(Exception e) {
			Logger.e(TAG, "marshalling", e);
		}

		return dscp;
	}
}
