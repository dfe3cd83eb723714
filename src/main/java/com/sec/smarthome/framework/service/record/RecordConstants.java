/*
 * Holds the command ids and relative paths that the record communicator and provider share to
 * match requests with replies.
 */
package com.sec.smarthome.framework.service.record;

public class RecordConstants {

	public interface CmdId {
		final int GET_RECORD = 24000;
		final int DELETE_RECORD = 24001;
		final int GET_RECORD_BY_ID = 24002;
		final int DELETE_RECORD_BY_ID = 24003;
	}

	public interface Uri {
		final String RECORDS = "/records";
		/**
		 * The trailing slash lets an id be appended directly to this path.
		 */
		final String RECORDS_BY_ID = "/records/";
	}
	
}
