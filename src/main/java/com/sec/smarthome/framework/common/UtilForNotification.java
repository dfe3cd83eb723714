/*
 * Pairs each outgoing in-app broadcast with a stored object (a ServerSession, an HttpAsyncExchange
 * or notification data) so the receiver can fetch it later. Each send method builds a key from the
 * uri plus the current millisecond time and stores the object under that key in a static map. It
 * then broadcasts an intent whose "time" extra carries the key. The matching getter removes the
 * entry, so each stored object can be fetched once.
 */
package com.sec.smarthome.framework.common;

import Sec.Shp.Connector.Server.ServerSession;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.sec.smarthome.framework.notification.receiver.HomeGatewayReceiver;

import java.util.HashMap;

import org.apache.http2.nio.protocol.HttpAsyncExchange;

/*
 * Android 단말에서 
 * HttpRequest와 Notification간 Synchronous작업을 할 경우
 * 사용.
 * 
 * HttpRequest의 정보를 HashMap에 저장해두고, 
 * Notification 데이터가 Dispatch될때,
 * HttpRequest의 정보를 이용해서 Notification 데이터를 Dispatch 한다.
 * 
 */
/*
 * HttpRequest와 Notification을 Synchronize 하기 위함.
 */
public class UtilForNotification {
	private static final String TAG = "UtilForNotification";

	/**
	 * Guarded by syncObj and created lazily by sendBroadcastToUi, so getnotificationData needs a
	 * prior send to find a non-null map.
	 */
	static HashMap<String, String>		notificationData = null;
	/**
	 * Guarded by asyncObj together with getServerSessionMap; created by sendBroadcastToRequst.
	 */
	static HashMap<String, HttpAsyncExchange> getHttpAsyncExchange = null;
	
	static HashMap<String, ServerSession>		getServerSessionMap = null;
	
	public static final String URI = "uri";
	public static final String DATA   = "data";
	public static final String METHOD   = "method";
	public static final String KEY_TIME = "time";
	
	public static final Object syncObj = new Object();
	public static final Object asyncObj = new Object();
	

	/**
	 * Removes and returns the exchange under key, so a second call with the same key returns null;
	 * it also returns null for an unknown key or an empty map.
	 */
	static public HttpAsyncExchange getGetHttpAsyncExchange(String key) {
		HttpAsyncExchange getHttpAsyncEx = null;
		
		synchronized (asyncObj)	{
			if (getHttpAsyncExchange.size() > 0 ) {
				getHttpAsyncEx = getHttpAsyncExchange.remove(key);
			}   
		}
		
		return getHttpAsyncEx;
	}
	
	/**
	 * The same one-shot lookup for sessions stored by sendBroadcastToHttpRequst.
	 */
	static public ServerSession getGetHttpAsyncSession(String key) {
		ServerSession server = null;
		synchronized (asyncObj)	{			
			if (getServerSessionMap.size() > 0 ) {
				server = getServerSessionMap.remove(key);				
			}   
		}		
		return server;
	}
	
	/**
	 * Returns the data stored by sendBroadcastToUi once and removes it.
	 */
	static public String getnotificationData(String key) {
		String noti = null;
		synchronized (syncObj) {
			if (notificationData.size() > 0) {
				noti = notificationData.remove(key);
			}
		}
		return noti;
	}

	/**
	 * Registers for the fixed notification action; pair each call with notiUnregisterReceiver
	 * using the same context and receiver.
	 */
	@Deprecated
	static public void notiRegisterReceiver(Context context, HomeGatewayReceiver receiver) {
		
		Logger.i(TAG, "noti Register Receiver");

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.sec.smarthome.intent.action.notification");
		context.registerReceiver(receiver, filter);
	}
	
	@Deprecated
	static public void notiUnregisterReceiver(Context context, HomeGatewayReceiver receiver) {
		
		Logger.i(TAG, "noti unRegister Receiver");
		
		context.unregisterReceiver(receiver);
	}
	
	static public void sendBroadcastToHttpRequst(Context context, String action, String uri, String method, String data, ServerSession server) {
		Log.d(TAG, "sendBroadcastToHttpRequst uri :" + uri);
        long time = System.currentTimeMillis();
        String		strtemp;
        // The key is the uri text followed by the millisecond time, e.g. uri "/devices" at time
        // 12345 gives "/devices12345". A null uri contributes "null". Two calls with the same uri
        // in the same millisecond give the same key, and the later put replaces the earlier value.
        strtemp = "" + String.valueOf(uri);
        strtemp += String.valueOf(time);
        
        synchronized (asyncObj)	{
	        if (getServerSessionMap == null) {
	        	getServerSessionMap = new HashMap<String, ServerSession>();
	        } 
	
	        // The entry is stored before the broadcast so it exists when the receiver looks it up.
	        getServerSessionMap.put(strtemp, server);
		}
        
        Intent intent = new Intent(action);

        intent.putExtra(URI, uri);
        intent.putExtra(DATA, data);
        intent.putExtra(METHOD, method);
        // The receiver reads this extra and passes it to getGetHttpAsyncSession.
        intent.putExtra(KEY_TIME, strtemp);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Limits delivery to receivers in this app's package.
        intent.setPackage(context.getPackageName());

        context.sendBroadcast(intent);
	}
	 
	/**
	 * Follows the same flow as sendBroadcastToHttpRequst, but stores an HttpAsyncExchange, which
	 * getGetHttpAsyncExchange retrieves.
	 */
	static public void sendBroadcastToRequst(Context context, String action, String uri, String method, String data, HttpAsyncExchange httpAsyncExchange) {
		Log.d(TAG, "sendBroadcastToRequest uri :" + uri);
        long time = System.currentTimeMillis();
        String		strtemp;
        strtemp = "" + String.valueOf(uri);
        strtemp += String.valueOf(time);
        
        synchronized (asyncObj)	{
	        if (getHttpAsyncExchange == null) {
	        	getHttpAsyncExchange = new HashMap<String, HttpAsyncExchange>();
	        } 
	
	        getHttpAsyncExchange.put(strtemp, httpAsyncExchange);
		}
        
        Intent intent = new Intent(action);

        intent.putExtra(URI, uri);
        intent.putExtra(DATA, data);
        intent.putExtra(METHOD, method);
        intent.putExtra(KEY_TIME, strtemp);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(context.getPackageName());

        context.sendBroadcast(intent);
	}
	
	//시간을 Key갑으로 넣어서 전달할 수잇도록 한다.
	
	static public void sendBroadcastToUi(Context context, String action, String uri, String data) {
		
        // Unlike the request variants, the data is not placed in the intent. Only the uri and key
        // travel, and the receiver fetches the data with getnotificationData.
        long time = System.currentTimeMillis();
        String		strtemp;
        strtemp = "" + String.valueOf(uri);
        strtemp += String.valueOf(time);
        
        synchronized (syncObj)	{
	        if (notificationData == null) {
	        	notificationData = new HashMap<String, String>();
	        } 
	
	        notificationData.put(strtemp, data);
		}
        
        Intent intent = new Intent(action);

        intent.putExtra(URI, uri);
        intent.putExtra(KEY_TIME, strtemp);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(context.getPackageName());

        context.sendBroadcast(intent);
	}
	
}
