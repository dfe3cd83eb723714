package com.samsung.smarthome.dvm.util;

import android.content.Context;

/**
 * dp to whole pixels, for layout sizes.
 */
public final class DipConverter {

	private DipConverter() {

	}

	public static int toPixel(Context context, float dp) {
		return Math.round(DisplayUnitUtils.getPixelUsingDp(context, dp));
	}
}
