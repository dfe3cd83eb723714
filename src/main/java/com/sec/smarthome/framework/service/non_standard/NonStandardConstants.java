/*
 * Command ids and URI paths for the non-standard requests; POST_TEXT has no URI here because
 * postText takes its URL from the caller.
 */
package com.sec.smarthome.framework.service.non_standard;

public class NonStandardConstants
{
	public interface CmdId
	{
		int POST = 44000;
		int GET_BY_ID = 44001;
		int PUT_BY_ID = 44002;
		int PUT_WEATHERS_DATE = 44003;
		
		int POST_TEXT = 44777;
	}

	public interface Uri
	{
		String MODE = "/sessions/mode";	
		String MODE_BY_ID = "/sessions/mode/";
		String WEATHERS_DATE = "/weathers/date";
	}
}
