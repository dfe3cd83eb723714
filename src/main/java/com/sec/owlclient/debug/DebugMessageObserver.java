/*
 * Holds a static set of listeners, addressed by key, that DebugLoggerOwl calls with each message
 * it relays. Adding under an existing key replaces that listener.
 */
package com.sec.owlclient.debug;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class DebugMessageObserver {
	public static Map<String, MessageListener> sMapListener = new HashMap<String, MessageListener>();

	public interface MessageListener {
		void onMessageReceive(String tag, String msg);
	}

	public static void add(String key, MessageListener listener) {
		sMapListener.put(key, listener);
	}

	public static void remove(String key) {
		sMapListener.remove(key);
	}

	public static void invoke(String tag, String msg) {
		Set<Entry<String, MessageListener>> entries = sMapListener.entrySet();
		for (Entry<String, MessageListener> entry : entries) {
			MessageListener listener = entry.getValue();
			// Null listeners are skipped. Listeners run in HashMap order, which need not match the
			// order they were added.
			if (listener != null) {
				listener.onMessageReceive(tag, msg);
			}
		}
	}

}
