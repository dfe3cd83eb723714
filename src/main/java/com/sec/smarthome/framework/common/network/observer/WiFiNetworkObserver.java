package com.sec.smarthome.framework.common.network.observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.sec.smarthome.framework.common.Logger;

import java.util.ArrayList;

/**
 * Watches the Wi-Fi connection: a connect is reported to the registered IWiFIConnected, a
 * disconnect to every IWiFiDisconnecting listener, so the servers bound to the network can stop.
 */
public class WiFiNetworkObserver extends BroadcastReceiver {
	private static final String TAG = "WiFiNetworkObserver";

	public interface IWiFIConnected {
		void onWiFiConnected();
	}

	public interface IWiFiDisconnecting {
		void onWiFiDisconnecting();
	}

	private IWiFIConnected mConnectedListener = null;
	private final ArrayList<IWiFiDisconnecting> mListeners = new ArrayList<IWiFiDisconnecting>();
	/**
	 * Starts false, so a first broadcast showing a connection fires onWiFiConnected, while a first
	 * disconnected one is dropped.
	 */
	private boolean mConnected = false;

	/**
	 * The Wi-Fi state broadcast is sticky, so a connection that is already up is reported at once.
	 */
	public void register(Context context, IWiFIConnected listener) {
		// Set before registering so that the sticky broadcast finds the listener.
		mConnectedListener = listener;
		context.registerReceiver(this, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
	}

	public void unregister(Context context) {
		// unregisterReceiver throws if this receiver is not registered with this context.
		context.unregisterReceiver(this);
		mConnectedListener = null;
	}

	public synchronized void addListener(IWiFiDisconnecting listener) {
		mListeners.add(listener);
	}

	public synchronized void clearListener() {
		mListeners.clear();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
		boolean connected = info != null && info.isConnected();
		// The broadcast also comes for intermediate states. Only a change in connected-ness gets
		// past this check.
		if (connected == mConnected) {
			return;
		}
		mConnected = connected;
		Logger.d(TAG, "Wi-Fi connected : " + connected);

		if (connected) {
			if (mConnectedListener != null) {
				mConnectedListener.onWiFiConnected();
			}
		} else {
			ArrayList<IWiFiDisconnecting> listeners;
			synchronized (this) {
				// Copied under the lock so listeners can add or clear listeners while being
				// called, and the lock is not held during the callbacks.
				listeners = new ArrayList<IWiFiDisconnecting>(mListeners);
			}
			for (IWiFiDisconnecting listener : listeners) {
				listener.onWiFiDisconnecting();
			}
		}
	}
}
