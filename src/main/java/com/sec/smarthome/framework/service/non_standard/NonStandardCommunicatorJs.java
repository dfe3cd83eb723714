/*
 * Sends the non-standard requests, each tagged with its command id: a mode post to the sessions
 * mode URI, a weather put to the weathers date URI, and a plain-text post to a URL the caller
 * supplies. Exceptions from the base send calls are logged and swallowed. marshalling returns null
 * for every command id, so no response text is turned into an object here.
 */
package com.sec.smarthome.framework.service.non_standard;

import android.content.Context;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.service.common.CommunicatorBaseJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;

public class NonStandardCommunicatorJs extends CommunicatorBaseJs
{
	private static final String TAG = "NonStandardCommunicatorJs";

	public NonStandardCommunicatorJs(Context context, DataReceivedParseListener parseListener)
	{
		super(context, parseListener);
	}

	/**
	 * Mode 정보를 전송한다.<br><br>
	 * 
	 * cmdId = 44000, uri = /sessions/mode<br>
	 * 
	 * @param modeNSJs 전송할 Mode 정보
	 */
	public void postMode(ModeNSJs modeNSJs)
	{
		try {
			post(modeNSJs, NonStandardConstants.Uri.MODE, NonStandardConstants.CmdId.POST);
		}
		catch (Exception e) {
			Logger.e(TAG, "postAction", e);
		}
	}

	public void putWeathersDate(WeatherJs weather)
	{
		try {
			put(weather, NonStandardConstants.Uri.WEATHERS_DATE, NonStandardConstants.CmdId.PUT_WEATHERS_DATE);
		}
		catch (Exception e) {
			Logger.e(TAG, "putWeathersDate", e);
		}
	}

	public void postText(String url, String mobileDeviceText)
	{
		try {
			// Passes POST_TEXT (44777) to the base overload that takes the command id as a third
			// argument.
			postText(url, mobileDeviceText, NonStandardConstants.CmdId.POST_TEXT);
		}
		catch (Exception e) {
			Logger.e(TAG, "postText", e);
		}
	}

	@Override
	public Object marshalling(int cmdId, String str)
	{
		switch (cmdId) {

		default:

			// The inner switch only breaks for the listed ids, and the outer switch has only a
			// default, so every path ends at return null.
			try {
				switch (cmdId) {

				case NonStandardConstants.CmdId.POST:
				case NonStandardConstants.CmdId.GET_BY_ID:
				case NonStandardConstants.CmdId.PUT_BY_ID:
				case NonStandardConstants.CmdId.PUT_WEATHERS_DATE:
				case NonStandardConstants.CmdId.POST_TEXT:
					break;

				}
			}
			catch (Exception e) {
				Logger.e(TAG, "marshalling", e);
			}
		}

		return null;
	}
}
