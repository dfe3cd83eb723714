/*
 * Records a single-control event for a device by inserting a row through the app's logs content
 * provider.
 */
package com.samsung.common.logs;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

public class LogManager {
	/**
	 * Does nothing when context is null; event_type is always SingleControl, version is fixed at
	 * 2, and insert failures are caught and printed rather than thrown.
	 */
	static public void saveLog(Context context, String uuid, DeviceEnum deviceType, DeviceControlEnum controlType) {
		if (context != null) {
			Log.i("TAG", "saveLog");
			ContentResolver resolver = context.getContentResolver();
			ContentValues values = new ContentValues();

			values.put("uuid", uuid);
			values.put("version", Integer.valueOf(2));
			values.put("event_type", EventTypeEnum.SingleControl.getValue().toString());
			values.put("device_type", deviceType.getValue().toString());
			values.put("control_type", controlType.getValue().toString());

			try {

				resolver.insert(Uri.parse(URI), values);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	private static final String URI = "content://com.samsung.smarthome/logs";
}
