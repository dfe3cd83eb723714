/*
 * Passes network requests to a NetworkCommunicatorJs that gets this provider as its parse
 * listener. Parse results come back through the two callbacks, which post a Handler message whose
 * what is either the command id or a status code.
 */
package com.sec.smarthome.framework.service.network;

import android.content.Context;
import android.os.Handler;

import com.sec.smarthome.framework.service.common.DataReceivedParseListener;
import com.sec.smarthome.framework.service.common.ProviderBase;

public class NetworkProviderJs extends ProviderBase implements DataReceivedParseListener
{
	private static String TAG;

	protected NetworkCommunicatorJs commJs = null;

	static
	{
		// Builds TAG by XORing each value with the key at the same index, casting the results to
		// chars and interning the string; the loop indexes encoded by key.length, so a longer key
		// would throw ArrayIndexOutOfBoundsException.
		int[] encoded = { -6, -4, -26318, 18029, 6770, 7518, 11311, -104, -100, -4559, -34, -22490, -85, -12441, -62, -20362, -70 };
		int[] key = { -76, -103, -26298, 17946, 6685, 7468, 11332, -56, -18, -4514, -88, -22449, -49, -12542, -80, -20420, -55 };
		for (int i = 0; i < key.length; i++) {
			encoded[i] = key[i] ^ encoded[i];
		}
		char[] chars = new char[encoded.length];
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) encoded[i];
		}
		TAG = new StringBuilder().append(chars).toString().intern();
	}

	public NetworkProviderJs(Context context, Handler resultHandler)
	{
		super(context, resultHandler);

		commJs = new NetworkCommunicatorJs(context, this);
	}

	@Override
	public void OnFailDataReceivedParse()
	{
		// parse failure
		this.sendEmptyMessage(99000);
	}

	@Override
	public void OnSuccessDataReceivedParse(int cmdId, final Object data)
	{
		// 99001: unknown command id
		int messageWhat = 99001;

		switch (cmdId) {

		case NetworkConstants.CmdId.GET:
		case NetworkConstants.CmdId.GET_BY_ID:
		case NetworkConstants.CmdId.POST:
		case NetworkConstants.CmdId.PUT_BY_ID:
		case NetworkConstants.CmdId.DELETE_BY_ID:
			messageWhat = cmdId;
			break;

		default:
			messageWhat = 99001;
		}

		try {
			// Calling getClass on null data throws NullPointerException, which replaces the
			// command-id code with 99002; the null data is still passed to sendMessage.
			data.getClass();
		}
		catch (NullPointerException e) {
			// 99002: no data received
			messageWhat = 99002;
		}

		this.sendMessage(messageWhat, data);
	}

	public void getNetwork()
	{
		commJs.getNetwork();
	}

}
