/*
 * Converts between dp and pixel values using the context's display density, returning 0 and
 * logging when the lookup throws.
 */
package com.samsung.smarthome.dvm.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.samsung.common.debug.DebugLog;
import com.samsung.smarthome.dvm.common.MagicNumber;

public final class DisplayUnitUtils implements MagicNumber {

	private DisplayUnitUtils() {

	}

	private static final String TAG = "DisplayUnitUtils";

	// convert pixel to dp
	public static float getDpUsingPixel(Context context, float pixel) {
		float dp = 0;
		try {

			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			// Divides by density relative to 160 dpi: at 480 dpi, 300 px gives 300 / 3 = 100 dp.
			dp = pixel / (metrics.densityDpi / 160.0F);
		} catch (Exception e) {
			DebugLog.errorMessage(TAG, "getPixeldp exception" + e);

		}
		return dp;

	}

	// convert dp to pixel
	public static float getPixelUsingDp(Context context, float dp) {
		float px = 0;
		try {
			Resources r = context.getResources();
			// applyDimension multiplies dp by the display density, so 100 dp at 480 dpi (density
			// 3) gives 300 px.
			px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());

		} catch (Exception e) {
			DebugLog.errorMessage(TAG, "getPixeldp exception" + e);
		}
		return px;
	}
}
