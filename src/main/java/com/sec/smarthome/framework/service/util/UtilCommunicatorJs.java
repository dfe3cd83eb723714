/*
 * Issues get and put requests for a sami-info resource and for file URLs through the
 * CommunicatorBaseJs base, tagging each request with a command id from UtilConstants. Any
 * exception thrown while a request is issued is logged and swallowed, so callers get no failure
 * signal from these four methods. When a response body is parsed, the base hands the same command
 * id to marshalling. Only GET_SAMI bodies become a SamiJs object there.
 */
package com.sec.smarthome.framework.service.util;

import android.content.Context;
import android.util.Log;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.common.UtilForJson;
import com.sec.smarthome.framework.protocol.foundation.SamiJs;
import com.sec.smarthome.framework.service.common.CommunicatorBaseJs;
import com.sec.smarthome.framework.service.common.DataReceivedParseListener;

public class UtilCommunicatorJs extends CommunicatorBaseJs 
{
	private final static String TAG = "NonStandardCommunicatorJs";

	/**
	 * The listener is passed to the base class, which reports parsed results to it.
	 */
	public UtilCommunicatorJs(Context context, DataReceivedParseListener listener){
		super(context,listener);
	}

	public void getSami()
	{
		try{
			get(UtilConstants.Uri.SAMIINFO, UtilConstants.CmdId.GET_SAMI);
		}catch(Exception e){
			Logger.e(TAG, "getSami", e);
		}
	}

	public void putSami(SamiJs info)
	{
		try{
			// The SamiJs object takes the body position of put, and the fixed SAMIINFO path is the
			// target.
			put(info, UtilConstants.Uri.SAMIINFO, UtilConstants.CmdId.PUT_SAMI);
		}catch(Exception e){
			Logger.e(TAG, "putSami", e);
		}	
	}

	public void getFile(String url)
	{
		try{
			get(url, UtilConstants.CmdId.GET_FILE);
		}catch(Exception e){
			Logger.e(TAG, "postAction", e);
		}
	}

	public void putFile(String url, String filePath)
	{
		try{
			// Here the file path takes the body position of put, and the caller's url is the
			// target instead of a fixed path.
			put(filePath, url, UtilConstants.CmdId.PUT_FILE);
		}catch(Exception e){
			Logger.e(TAG, "postAction", e);
		}
	}

	@Override
	public Object marshalling(int cmdId,String body){
		// Stays null for every id other than GET_SAMI, including PUT_SAMI, GET_FILE and PUT_FILE,
		// and also when Json2Obj throws.
		Object ret = null;
		try
		{
			switch(cmdId)
			{
			case UtilConstants.CmdId.GET_SAMI:
				ret = (Object)UtilForJson.Json2Obj(body, SamiJs.class);
				break;
			}
		}
		catch(Exception e){
			// A parse failure is only logged, and null is returned just as for an unhandled id.
			Log.e(TAG, "marshalling "+e.getMessage());
		}
		return ret;
	}
}
