/*
 * Keeps one static callback that components register and fetch to report device data or errors.
 */
package com.samsung.smarthome.dvm.update;

import com.samsung.smarthome.dvm.shp.dataset.SmartHomeDVMData;

public final class UiUpdateListener {

	/**
	 * Volatile so a set on one thread is visible to readers on others; null until set, and each
	 * set replaces the last.
	 */
	private static volatile NotificationUpdateListener notificationUpdateListener = null;

	private UiUpdateListener() {

	}

	public static NotificationUpdateListener getNotificationListener() {
		return notificationUpdateListener;
	}

	public static void setNotificationUpdateListener(NotificationUpdateListener notificationUpdateListener) {
		UiUpdateListener.notificationUpdateListener = notificationUpdateListener;
	}

	public interface NotificationUpdateListener {
		public void onUpdate(SmartHomeDVMData dvmData);

		public void onError();
	}
}
