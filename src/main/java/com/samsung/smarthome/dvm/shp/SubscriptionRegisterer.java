/*
 * Keeps a subscription to the gateway's /devices notifications alive. init creates a handler
 * holding the application. startSubscription starts a thread that sends message 0 to that handler
 * right away and again each time a TimeoutDelay expires, and each message posts a fresh
 * subscription. init must come before startSubscription, because the thread uses the handler.
 * stopSubscription sets the flag that ends the loop and drops queued messages.
 */
package com.samsung.smarthome.dvm.shp;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.samsung.common.debug.DebugLog;
import com.samsung.common.mobile.MobileInfo;
import com.samsung.common.util.TimeoutDelay;
import com.samsung.smarthome.dvm.common.DVMIDs;
import com.samsung.smarthome.dvm.common.MagicNumber;
import com.sec.smarthome.framework.protocol.foundation.subnoti.SubscriptionJs;
import com.sec.smarthome.framework.service.subscription.SubscriptionProviderJs;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionRegisterer implements MagicNumber{

	private static final String TAG = SubscriptionRegisterer.class.getSimpleName();
	
	private static SubscriptionRegisterer  instance = new SubscriptionRegisterer();
	
	/**
	 * isStopSubscription is set by the start and stop calls and polled by the worker loop;
	 * isSubscriptionThreadRunning keeps startSubscription from launching a second loop.
	 */
	private boolean isStopSubscription = false;
	private boolean isSubscriptionThreadRunning = false;
	
	private SubscriptionHandler mSubscriptionHandler;
	
	
	private SubscriptionRegisterer(){
		
	}
	
	public static SubscriptionRegisterer getInstance(){
		return instance;
	}
	
	public static void registerForSubcriptions(Context context){
		try {
			DebugLog.debugMessage(TAG, "====================registerForSubcriptions=====================");
			SubscriptionProviderJs subscriptionProvider = new SubscriptionProviderJs(context, null);
			SubscriptionJs subscription = new SubscriptionJs();
			subscription.notificationURI = "scs://" + DVMIDs.getMobilePeerId() + "/notifications";
			List<String> resourceURIs = new ArrayList<String>();
			resourceURIs.add("/devices");
			
			subscription.resourceURIs = (ArrayList<String>) resourceURIs;
			subscription.uuid = MobileInfo.getMobileDUID(context);
			
			subscriptionProvider.postSubscriptions(subscription);
		} catch (Exception e){
			DebugLog.errorMessage(TAG, "Exception :: "+ e);
		}
	}
	
	private static class SubscriptionHandler extends Handler {
		private Application context;
		
		public SubscriptionHandler(Application context) {
			this.context = context;
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only what 0 triggers a registration; this is the code that stopSubscription removes.
			if(msg.what == 0) {
				registerForSubcriptions(context);
			}
		}
	}
	
	public void init(Application context){
		mSubscriptionHandler = new SubscriptionHandler(context);
	}
	
	public void startSubscription(){
		DebugLog.debugMessage(TAG, "====================startSubscription=====================");
		isStopSubscription = false;
		
		// If a loop is still running, clearing isStopSubscription above is enough to keep it
		// going.
		if(! isSubscriptionThreadRunning){
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					// The first subscription goes out at once, not after the first period.
					mSubscriptionHandler.sendEmptyMessage(0);
					// Subscription is renewed every ten minutes until stopped
					TimeoutDelay delay = new TimeoutDelay(
							600000, 200);
					while(!isStopSubscription){
						isSubscriptionThreadRunning = true;
						if(delay.isTimeout()){
							mSubscriptionHandler.sendEmptyMessage(0);
							delay = new TimeoutDelay(
									600000, 200);
						} else {
							delay.delay();
						}
					}
					// Cleared after the loop ends, so a later startSubscription can launch a new
					// thread.
					isSubscriptionThreadRunning = false;
					
				}
			}).start();
		}
	}
	
	
	public void stopSubscription(){
		isStopSubscription = true;
		// The null check covers a stop before init; removing messages cancels a registration that
		// is queued but not yet handled.
		if(mSubscriptionHandler != null)
			mSubscriptionHandler.removeMessages(0);
		DebugLog.debugMessage(TAG, "====================stopSubscription=====================");
	}
	
}
