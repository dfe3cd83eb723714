package com.sec.smarthome.framework.service.common;

/**
 * Holds the fixed ids shared by the service layer.
 */
public class CommonConstants {
	
	/**
	 * About Manual Error id
	 * 
	 */
	public interface ErrorId{
		/**
		 * error id for command id error that doesn't exist in command id list.
		 */
		public static final int INVALID_COMMAND_ID_ERROR = 99001;
		/**
		 * dto empty error 
		 */
		public static final int DTO_EMPTY_ERROR = 99002;
		/**
		 * parsing success
		 */
		public static final int PARSING_SUCCESS = 99003;
		
		/**
		 * error id for parsing error id of parsing DTO type. 
		 */
		public static final int PARSING_DTO_EMPTY_ERROR = 99004;
		
		
		/**
		 * error id for parsing error that DTO ID in response message 
		 * and the DTO id requesting DTo type don't match. 
		 */
		public static final int PARSING_DTO_ELEMENTS_ERROR = 99005;
		
		/**
		 * error id for locally generated error that null DTO obtained with no errorID
		 */
		public static final int DTO_PARSING_ERROR = 99006;
		/**
		 * error id for communication error (Network error, DTO error maybe)
		 */
		public static final int NETWORK_ERROR = 99000;
	};
}
