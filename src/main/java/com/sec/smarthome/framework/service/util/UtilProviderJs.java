/*
 * Exposes the sami and file operations by delegating each call to a UtilCommunicatorJs, which it
 * creates with itself as the parse listener. Parsed results return through the two listener
 * callbacks. They are forwarded as messages through the ProviderBase send methods, tagged with
 * either the command id or a fixed status code.
 */
package com.sec.smarthome.framework.service.util;

import android.content.Context;
import android.os.Handler;

import com.sec.smarthome.framework.protocol.foundation.SamiJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;
import com.sec.smarthome.framework.service.common.ProviderBase;

public class UtilProviderJs extends ProviderBase implements DataReceivedParseListener{
	/**
	 * Assigned once by the static initializer below, before any instance exists.
	 */
	private static String TAG;
	
	protected UtilCommunicatorJs commJs = null;
	
	static {
		// Each tagKey entry is XORed with the tagData entry at the same index, and each result is
		// narrowed to a char. The chars are then joined and interned. The loop runs over
		// tagKey.length, so a shorter tagData array would throw ArrayIndexOutOfBoundsException.
		int[] tagData = new int[] { 28931, 19715, 27748, 2574, -4, -30700, 30023, 10579, 14129, 20535, -6, -25063, -85, -9927, 22094, -57, -20923, -77, -10675, -24, -62 };
		int[] tagKey = new int[] { 29005, 19820, 27658, 2653, -120, -30603, 29993, 10551, 14160, 20549, -98, -25015, -39, -9898, 22072, -82, -20959, -42, -10689, -94, -79 };

		for (int i = 0; i < tagKey.length; i++) {
			tagData[i] = tagKey[i] ^ tagData[i];
		}

	    char[] tagChars = null;
	    tagChars = new char[tagData.length];
	
	    for( int i = 0; i < tagChars.length; i++) {
	        tagChars[i] = (char)tagData[i];			
	    }
	
	    TAG = String.valueOf(tagChars).intern();
	}

	public UtilProviderJs(Context context, Handler handler) {
		super(context, handler);
		// The communicator is created in the constructor, so the four request methods can call it
		// without a null check.
		commJs = new UtilCommunicatorJs(context, this);
	}
	
	public void getSami()
	{
		commJs.getSami();
	}

	public void putSami(SamiJs info)
	{
		commJs.putSami(info);
	}
	
	public void getFile(String url)
	{
		commJs.getFile(url);
	}

	public void putFile(String url, String filePath)
	{
		commJs.putFile(url, filePath);
	}

    @Override
    public void OnSuccessDataReceivedParse(int msgId, Object body) {

        // Any id outside the four command ids is sent as 99001. The original id is not kept.
        switch (msgId) {
            case UtilConstants.CmdId.GET_SAMI:
            case UtilConstants.CmdId.PUT_SAMI:
            case UtilConstants.CmdId.GET_FILE:
            case UtilConstants.CmdId.PUT_FILE:
                break;
            default:
                msgId = 99001;
                break;
        }

        // Calling getClass on a null body throws NullPointerException, which sets the code to
        // 99002. This step runs after the switch, so a null body with an unknown id is sent as
        // 99002, not 99001.
        try {
            body.getClass();
        } catch (NullPointerException e) {
            msgId = 99002;
        }

        // The body is sent even when it is null.
        sendMessage(msgId, body);
    }
	
    @Override
    public void OnFailDataReceivedParse() {
        // A parse failure carries neither an id nor a body, only the fixed code 99000.
        sendEmptyMessage(99000);
    }
}
