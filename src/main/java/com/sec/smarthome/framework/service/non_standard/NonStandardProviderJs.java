/*
 * Passes postMode, putWeathersDate and postText to a NonStandardCommunicatorJs that gets this
 * provider as its parse listener. The parse callbacks post a Handler message whose what is the
 * command id or a status code.
 */
package com.sec.smarthome.framework.service.non_standard;

import android.content.Context;
import android.os.Handler;

import com.sec.smarthome.framework.service.common.DataReceivedParseListener;
import com.sec.smarthome.framework.service.common.ProviderBase;

public class NonStandardProviderJs extends ProviderBase implements DataReceivedParseListener
{
	private static String TAG;

	protected NonStandardCommunicatorJs commJs = null;

	static
	{
		// Builds TAG by XORing each value with the key at the same index, casting the results to
		// chars and interning the string; both arrays must keep the same length for every value to
		// be decoded.
		int[] encoded = { -96, -9, -26608, 32382, -31, -27363, 31785, -12, -28613, 23086, 23646, 14941, -13, -32487, 30274, -81, -16, -97, -21, -26308, 30234 };
		int[] key = { -18, -104, -26498, 32301, -107, -27268, 31815, -112, -28582, 23132, 23610, 14861, -127, -32394, 30260, -58, -108, -6, -103, -26250, 30313 };
		for (int i = 0; i < key.length; i++) {
			encoded[i] = key[i] ^ encoded[i];
		}
		char[] chars = new char[encoded.length];
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) encoded[i];
		}
		TAG = new StringBuilder().append(chars).toString().intern();
	}

	public NonStandardProviderJs(Context context, Handler resultHandler)
	{
		super(context, resultHandler);

		commJs = new NonStandardCommunicatorJs(context, this);
	}

	@Override
	public void OnFailDataReceivedParse()
	{
		// parse failure
		this.sendEmptyMessage(99000);
	}

	@Override
	public void OnSuccessDataReceivedParse(int cmdId, Object data)
	{
		// 99001: unknown command id
		int messageWhat = 99001;

		// The outer switch has only a default, so the inner switch decides: a listed id such as
		// 44003 becomes the message code, and any other id stays 99001.
		switch (cmdId) {

		default:
			switch (cmdId) {

			case NonStandardConstants.CmdId.GET_BY_ID:
			case NonStandardConstants.CmdId.POST:
			case NonStandardConstants.CmdId.PUT_BY_ID:
			case NonStandardConstants.CmdId.PUT_WEATHERS_DATE:
			case NonStandardConstants.CmdId.POST_TEXT:
				messageWhat = cmdId;
				break;

			default:
				messageWhat = 99001;
			}
		}

		try {
			// Null data makes getClass throw, so the code becomes 99002 whatever the id; the null
			// is still sent.
			data.getClass();
		}
		catch (NullPointerException e) {
			// 99002: no data received
			messageWhat = 99002;
		}

		this.sendMessage(messageWhat, data);
	}


	public void postMode(ModeNSJs modeNSJs)
	{
		commJs.postMode(modeNSJs);
	}

	public void putWeathersDate(WeatherJs weather)
	{
		commJs.putWeathersDate(weather);
	}
	
	public void postText(String url, String mobileDeviceText)
	{
		commJs.postText(url, mobileDeviceText);
	}

}
