package com.sec.smarthome.framework.service.common;

/**
 * Callback that receives the result of turning received data into a DTO.
 */
public interface DataReceivedParseListener {

	/**
	 * 
	 * @param errorID errorID
	 * @param arg status Object
	 */
	public void OnSuccessDataReceivedParse(int errorID, Object arg);
	
	/**
	 * On failure of parsing parameter data into DTO 
	 */
	public void OnFailDataReceivedParse();
}
