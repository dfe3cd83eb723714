/*
 * Broadcast receiver that dispatches on the intent action. For the notification action it fetches
 * the body stored under the intent's time value, logs it and parses it by uri into a
 * NotificationJs or DeviceJs. The parsed object goes to subclass hooks and a static listener. Boot
 * completion starts HomeGatewayService. The HttpAsyncExchange action looks up a stored exchange by
 * time and passes it to the subclass's HttpAsyncExchange callback.
 */
package com.sec.smarthome.framework.notification.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.sec.smarthome.framework.common.Logger;
import com.sec.smarthome.framework.common.UtilForJson;
import com.sec.smarthome.framework.common.UtilForNotification;
import com.sec.smarthome.framework.gateway.HomeGatewayService;
import com.sec.smarthome.framework.notification.NotificationCallbackListener;
import com.sec.smarthome.framework.protocol.device.DeviceJs;
import com.sec.smarthome.framework.protocol.foundation.subnoti.NotificationJs;

import org.apache.http2.nio.protocol.HttpAsyncExchange;

/**
 * Subclasses must supply onUpdateUI, onUpdateDB and both NotificationCallbackListener methods,
 * since none is implemented here.
 */
public abstract class HomeGatewayReceiver extends BroadcastReceiver implements NotificationCallbackListener {
	
	private final static String TAG = "HomeGatewayReceiver";
	protected Context mContext = null;
	
	/**
	 * Static, so the one listener set via setListener is shared by every receiver instance and
	 * survives between broadcasts.
	 */
	private static NotificationListener mListener = null;
	
	
	public static NotificationListener getListener() {
		return mListener;
	}

	/**
	 * Logs at error level in 4000-character pieces, and only when is_debug is set. For 9000 chars,
	 * i=0 logs 0-4000. Then i=4000 logs 4000-8000 and, since 8000 >= 5000, also the tail
	 * 8000-9000, after which the loop stops. Text of 4000 chars or less goes out in one call.
	 */
	private void printBody(String responseData, Boolean is_debug)
	{
		String stringToShow = null;
		int debugCharSize = 4000;
		
	    if(is_debug && responseData != null) {
	    	
	    	int dataLength = responseData.length();
	    	if(dataLength > debugCharSize) {
	    			
	    		for(int i = 0; i < dataLength - debugCharSize; i+= debugCharSize)
	    		{
	    			stringToShow = responseData.substring(i, i+debugCharSize);
	    			Logger.e(TAG, stringToShow);
	    			
	    			if(i+debugCharSize >= dataLength-debugCharSize)
	    			{
	    				stringToShow = responseData.substring(i+debugCharSize, dataLength);
	    				Logger.e(TAG, stringToShow);
	    			}
	    		}
	    		
	    	}
	    	else
	    	{
	    		Logger.e(TAG, responseData);
	    	}
	    }
	}
	
	public static void setListener(NotificationListener listener) {
		mListener = listener;
	}
	
	private void startHomeGatewayService() {
		if (mContext != null) {
			Intent intent = new Intent(mContext, HomeGatewayService.class);
			mContext.startService(intent);
		}
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {

		// Kept so startHomeGatewayService has a context to start the service from.
		this.mContext = context;
		Log.d(TAG, "onReceive");
		
		if(intent.getAction().equals("com.sec.smarthome.intent.action.notification"))
		{
			
			Logger.d(TAG, "===================================================================");
			Logger.d(TAG, "RECEIVE BROADCAST MESSAGE FROM NOTIFICATION SERVER");
			Logger.d(TAG, "===================================================================");
			
			Bundle bundle = intent.getExtras();
			// Broadcasts without extras are ignored.
			if(bundle == null){
				return;
			}
			String uri = "";
			String time = "";
			
			try{
				uri = bundle.getString("uri");
				time = bundle.getString("time");
			}catch(Exception e){
				return;
			}
			String body = "";
			try{
				// The body is not carried in the intent; it is looked up by the time extra, and a
				// lookup failure drops the broadcast.
				body = UtilForNotification.getnotificationData(time);
			}
			catch(Exception e){
				e.printStackTrace();
				return;
			}
			String stringToShow = "";
			stringToShow =  stringToShow + "uri : " + uri +"\n";
			stringToShow =  stringToShow + "body contents : " + body +"\n";
			printBody(stringToShow,Logger.IS_DEBUG);
			// A null body is still logged above before being dropped here.
			if(body == null)return;
			
			Object obj_evt = null;
			// The uri picks the JSON type; uris other than these two are logged but otherwise
			// ignored.
			if(uri.equals("/notifications"))
			{
				obj_evt = UtilForJson.Json2Obj(body,NotificationJs.class);
				// Order is the database hook, then the UI hook, then the static listener.
				onUpdateDB(intent.getAction(), uri, (NotificationJs) obj_evt);
				onUpdateUI(intent.getAction(), uri, (NotificationJs) obj_evt);
				
				if (mListener == null) {
					Logger.i(TAG, "mListener is null");
				} else {
					mListener.onNotiHandle(intent.getAction(), uri, (NotificationJs) obj_evt);
				}
				
			}
			else if(uri.equals("/devices"))
			{
				// Device payloads skip the DB and UI hooks and reach only the listener.
				obj_evt = UtilForJson.Json2Obj(body,DeviceJs.class);
				if (mListener == null) {
					Logger.i(TAG, "mListener is null");
				} else {
					mListener.onNotiHandle(intent.getAction(), uri, (DeviceJs) obj_evt);
				}
			}
			
		}
		
		else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
			Logger.d(TAG, "===================================================================");
			Logger.d(TAG, "RECEIVE BROADCAST MESSAGE OF BOOT COMPLETE");
			Logger.d(TAG, "===================================================================");
			// Boot completion only starts the service; it reads nothing from the intent.
			startHomeGatewayService();
		} // for RA method
		else if(intent.getAction().equals("com.sec.smarthome.intent.action.notification_HttpAsyncExchange"))
		{
			Log.d(TAG,"PREFIX_INTENT_ACTION_NOTIFICATION_HTTPASYNCEXCHANGE");
			Bundle bundle = intent.getExtras();
			if(bundle == null){
				return;
			}
			String uri = "";
			String method = "";
			String data = "";
			String time = "";
			
			try{
				uri = bundle.getString("uri");
				method = bundle.getString("method");
				data = bundle.getString("data");
				time = bundle.getString("time");
			}catch(Exception e){
				return;
			}
			
			// The exchange is not in the intent either; it is fetched by the time extra and handed
			// to this receiver's own HttpAsyncExchange implementation.
			HttpAsyncExchange exchange = UtilForNotification.getGetHttpAsyncExchange(time);
			HttpAsyncExchange(intent.getAction(),uri,method,data,exchange);
		}
	}

	/**
	 * Update the application's views of data from the event.
	 * 
	 * @param action
	 * @param uri
	 * @param body
	 */
	public abstract void onUpdateUI(String action, String uri, NotificationJs body);

	/**
	 * Update the updateDB based on event
	 * 
	 * @param action
	 * @param uri
	 * @param body
	 */
	public abstract void onUpdateDB(String action, String uri, NotificationJs body);
	
}
