/*
 * Holds the two update paths and the command ids 23000 to 23006 that route each update request and
 * its response parsing.
 */
package com.sec.smarthome.framework.service.update;

public class UpdateConstants {
	public interface Uri {
		String UPDATE 			= "/update";		        
		String UPDATE_FILES 			= "/update/files";		        
	}
	public interface CmdId {
		int PUT						= 23000;
		int POST							= 23001;
		int POST_FILES					= 23002;
		int GET_BY_ID					= 23003;
		int GET_UPDATE					= 23004;
		int GET_FILES					= 23005;
        int DELETE_FILES_BY_ID                      = 23006;
	}
}
