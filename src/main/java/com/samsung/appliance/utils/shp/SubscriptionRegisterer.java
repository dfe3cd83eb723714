/*
 * Registers this phone with the subscription provider for "/devices" notifications and repeats the
 * registration every ten minutes. init builds a Handler that keeps the context and device type.
 * startSubscription starts a Timer, and each tick sends SUBSCRIPTION_START to that Handler, which
 * builds and posts the subscription on its own thread. stopSubscription cancels the Timer so that
 * a later startSubscription can create a fresh one.
 */
package com.samsung.appliance.utils.shp;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.samsung.common.debug.DebugLog;
import com.samsung.common.mobile.MobileInfo;
import com.sec.smarthome.framework.common.network.WiFiManagerEx;
import com.sec.smarthome.framework.gateway.HomeGatewayServiceConfig;
import com.sec.smarthome.framework.protocol.foundation.subnoti.SubscriptionJs;
import com.sec.smarthome.framework.service.subscription.SubscriptionProviderJs;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SubscriptionRegisterer {
	private static final String TAG = SubscriptionRegisterer.class.getSimpleName();

	private static SubscriptionRegisterer instance = new SubscriptionRegisterer();

	/**
	 * 10 * 60 * 1000 = 600000 ms between registrations; the first registration runs with no delay.
	 */
	private final int SUBSCRIPTION_TIMER = 10 * 60 * 1000;
	private static final int SUBSCRIPTION_START = 1;

	private Timer mTimer;
	
	private SubscriptionHandler mSubscriptionHandler;

	/**
	 * Body shared by every tick. It only forwards a message, so the registration runs on the
	 * handler's thread, and until init has run each tick does nothing.
	 */
	private TimerTask mTimerTask = new TimerTask() {

		@Override
		public void run() {
			if (mSubscriptionHandler != null) {
				mSubscriptionHandler.sendEmptyMessage(SUBSCRIPTION_START);
			}
		}
	};

	private SubscriptionRegisterer() {}

	public static SubscriptionRegisterer getInstance() { return instance; }
	
	/**
	 * The handler binds to the calling thread's Looper; call this before startSubscription, or
	 * ticks are dropped.
	 */
	public void init(Application context, String deviceType) {
		mSubscriptionHandler = new SubscriptionHandler(context, deviceType);
	}
	
	public void startSubscription() {
		DebugLog.debugMessage(TAG, "====================startSubscription=====================");
		// A non-null timer means a schedule is already running, so a second call adds nothing.
		if (mTimer == null) {
			mTimer = new Timer();
			// A new wrapper is scheduled each time because a TimerTask can be scheduled only once;
			// wrapping lets mTimerTask survive stop and start cycles.
			mTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mTimerTask.run();
				}
			}, 0, SUBSCRIPTION_TIMER);
		}
	}
	
	public void stopSubscription() {
		if( mSubscriptionHandler != null ) mSubscriptionHandler.removeMessages(0);
		if (mTimer != null) {
			mTimer.cancel();
			// A cancelled Timer cannot be scheduled again, so the field is cleared and
			// startSubscription will build a new one.
			mTimer = null;
		}
		DebugLog.debugMessage(TAG, "====================stopSubscription=====================");
	}

	private static void registerForSubcriptions(Context context, String deviceType) {

		try {
			DebugLog.debugMessage(TAG, "====================registerForSubcriptions=====================");
			SubscriptionProviderJs subProvider = new SubscriptionProviderJs(context, null);

			SubscriptionJs js = new SubscriptionJs();
			// Every branch below assigns notificationURI again, so this value is always replaced.
			js.notificationURI = "https://" + WiFiManagerEx.getInstance(context).getIPAddr() + ":" + HomeGatewayServiceConfig.getPort() + "/notifications";
			ArrayList<String> resourceURIs = new ArrayList<String>();
			if (deviceType != null) {
				if (deviceType.equalsIgnoreCase("System_Air_Conditioner")) {
					if (MobileInfo.mobilePeerId == null) {
						Log.e(TAG, "mobile peerID == null!!!!");
						// With no peer ID this round posts nothing; the next tick tries again.
						return;
					}
					js.notificationURI = "scs://" + MobileInfo.mobilePeerId + "/notifications";
				} else {
					js.notificationURI = "https://" + WiFiManagerEx.getInstance(context).getIPAddr() + ":" + HomeGatewayServiceConfig.getPort() + "/notifications";
				}
			} else {
				js.notificationURI = "https://" + WiFiManagerEx.getInstance(context).getIPAddr() + ":" + HomeGatewayServiceConfig.getPort() + "/notifications";
			}

			// For Register, "/devices" should be set resourceURIs.
			resourceURIs.add("/devices");

			js.resourceURIs = resourceURIs;
			js.uuid = MobileInfo.getMobileDUID(context);

			subProvider.postSubscriptions(js);

		} catch (Exception e) {
			// A failure is only printed, so the timer keeps running and the next tick retries.
			e.printStackTrace();
		}
	}
	
	/**
	 * Static nested class with its own copies of the context and device type, so it holds no
	 * reference to the outer singleton.
	 */
	private static class SubscriptionHandler extends Handler {
		
		Application context;
		String deviceType;
		
		public SubscriptionHandler(Application context, String deviceType) {
			this.context 	= context;
			this.deviceType	= deviceType;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only SUBSCRIPTION_START triggers a registration; any other what value is ignored.
			if (msg.what == SUBSCRIPTION_START) {
				registerForSubcriptions(context, deviceType);
			}
		}
	}
}
