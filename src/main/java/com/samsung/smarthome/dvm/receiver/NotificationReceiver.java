/*
 * Receives gateway notifications and turns their device events into updates of the shared device
 * data and the UI. onUpdateDB takes a parsed notification and hands each of its events to
 * parseData. parseData picks the device records out of each event and passes each one to
 * parseAndNotifiy. parseAndNotifiy merges the record into the DVMDataManager singleton and reports
 * the result to the notification listener. The HTTP exchange callbacks only log.
 */
package com.samsung.smarthome.dvm.receiver;

import android.content.Context;
import android.content.Intent;

import com.samsung.common.debug.DebugLog;
import com.samsung.smarthome.dvm.shp.dataset.DVMDataManager;
import com.samsung.smarthome.dvm.shp.dataset.SmartHomeDVMData;
import com.samsung.smarthome.dvm.update.UiUpdateListener;
import com.sec.smarthome.framework.notification.receiver.HomeGatewayReceiver;
import com.sec.smarthome.framework.protocol.device.DeviceJs;
import com.sec.smarthome.framework.protocol.foundation.subnoti.EventJs;
import com.sec.smarthome.framework.protocol.foundation.subnoti.NotificationJs;

import org.apache.http2.HttpRequest;
import org.apache.http2.HttpResponse;
import org.apache.http2.nio.protocol.HttpAsyncExchange;

public class NotificationReceiver extends HomeGatewayReceiver {
	
	
	public static final String TAG = NotificationReceiver.class.getSimpleName();
	
	/**
	 * Stores the record under its own id and passes the listener the object the data manager
	 * returns for that id, not the raw record.
	 */
	private void parseAndNotifiy(DeviceJs deviceData){
		DebugLog.debugMessage(TAG, "parseAndNotify method called");
		SmartHomeDVMData shData =DVMDataManager.getInstance().updatDataWithId(deviceData.id, deviceData);
		DebugLog.debugMessage(TAG, "onUpdate(shData)");
		UiUpdateListener.getNotificationListener().onUpdate(shData);
	}
	
	/**
	 * The branches exclude each other: when a Devices list is present, any single Device or
	 * Configuration in the same event is ignored, and a Configuration is only logged.
	 */
	private void parseData(EventJs eventJs){
		if(eventJs.Devices!= null){
			for(DeviceJs deviceData : eventJs.Devices){
				DebugLog.debugMessage(TAG, "eventJs.Devices : Get");
				parseAndNotifiy(deviceData);
			}
		} else if (eventJs.Device != null){
				DebugLog.debugMessage(TAG, "eventJs.Device : Get");
				DebugLog.debugMessage(TAG, "DVMDataManager.getInstance().getWifiKitUUID() : " +DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitUUID());
				DebugLog.debugMessage(TAG, "eventJs.Device.uuid : " +eventJs.Device.uuid);
				DebugLog.debugMessage(TAG, "eventJs.uuid : " +eventJs.uuid);
				// Only events coming from the registered wifi kit are applied
				if (eventJs.uuid.equals(DVMDataManager.getInstance().getSmartHomeDVMWifikitData().getWifiKitUUID())) {		
					parseAndNotifiy(eventJs.Device);					
				}
		} else if (eventJs.Configuration != null){
				DebugLog.debugMessage(TAG, "eventJs.Configuration : Get");
		}
	}
	
	/**
	 * Only logs the exchange details; nothing is written through httpAsync.
	 */
	@Override
	public void HttpAsyncExchange(String action, String notificationURI,
			String resourceURI, String data, HttpAsyncExchange httpAsync) {
		DebugLog.debugMessage(TAG, "HttpAsyncExchange");
		DebugLog.debugMessage(TAG, "SHPNotificationReceiver : Action : " +action +", URI : " + notificationURI + ", Method : " + resourceURI + ", data : " + data);
	}
	
	/**
	 * Logs the call and returns null rather than a response object.
	 */
	@Override
	public HttpResponse HttpSyncExchange(String action, String notificationURI,
			HttpRequest request, HttpResponse response, String data) {
		DebugLog.debugMessage(TAG, "HttpSyncExchange");
		return null;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Wraps the base receiver's handling so that any exception thrown there is logged instead
		// of leaving onReceive.
		try {
			DebugLog.debugMessage(TAG, "SM NotificationReceiver :: onReceive :: start??????????????");
			super.onReceive(context, intent);
		} catch(Exception e) {
			DebugLog.errorMessage(TAG,"Exception " +e );
		}
	}
		
	@Override
	public void onUpdateDB(String action, String notificationURI,
			NotificationJs notiData) {
		DebugLog.debugMessage(TAG, "onupdate db method called");
		try {
			// A null notification or a missing event list is logged, and no data is updated.
			if(notiData == null) {
				DebugLog.debugMessage(TAG, "notiData : null");
			} else if (notiData.Events == null) {
				DebugLog.debugMessage(TAG, "notiData.Events : null");
			} else {
				// The catch sits outside the loop, so an exception from one event skips the events
				// after it in the same notification.
				for(EventJs eventJs : notiData.Events) {
					parseData(eventJs);
				}
			}
		} catch(Exception e){
			DebugLog.errorMessage(TAG,"Exception " +e );
		}
	}
	
	/**
	 * Left empty; device and UI updates both go through onUpdateDB.
	 */
	@Override
	public void onUpdateUI(String action, String notificationURI,
			NotificationJs notiData) {
	}
}
