/*
 * Sends messages to Android's Log at debug, info, warn, error and verbose levels, gated by the
 * mutable IS_DEBUG flag. Every fixed prefix, separator and tag is rebuilt at call time by decode,
 * and makeString joins three-part messages. The d, i and w overloads without an exception log only
 * when IS_DEBUG is set, while both plain e methods always log. The exception overloads reverse
 * this: with IS_DEBUG on they only print the stack trace; otherwise they log the message followed
 * by the exception text.
 */
package com.sec.smarthome.framework.common;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

public final class Logger {
	/**
	 * Resolved once during class initialisation; it is public and mutable, and no method here
	 * reads it.
	 */
	public static String TAG = decode(new int[] {-73, -443, -18}, new int[] {-2, -499, -86});
	public static boolean IS_DEBUG = false;

	// Restores an XOR-encoded string from its data and key arrays.
	private static String decode(int[] data, int[] key) {
		// The data array is overwritten in place, so each call passes fresh arrays; key must be no
		// longer than data or indexing throws, and data entries past key's length stay unchanged.
		for (int i = 0; i < key.length; i++) {
			data[i] = key[i] ^ data[i];
		}
		char[] chars = new char[data.length];
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) data[i];
		}
		// Interning returns the pooled instance, so equal decoded strings share one object.
		return new StringBuilder().append(chars).toString().intern();
	}

	public static void d(String tag, String string) {
		if (IS_DEBUG) {
			Log.d(tag, decode(new int[] {-74, -85, -27294}, new int[] {-120, -107, -27326}) + string);
		}
	}

	public static void d(String tag, String string, Exception e) {
		if (IS_DEBUG) {
			// In debug mode the message is dropped and only the stack trace is printed; a null
			// exception prints nothing.
			printStackTrace(e);
		} else {
			Log.d(tag, string + decode(new int[] {-101}, new int[] {-69}) + e);
		}
	}

	public static void d(String tag, String string1, String string2) {
		if (IS_DEBUG) {
			Log.d(decode(new int[] {1353, 22, -14}, new int[] {1280, 94, -74}), makeString(tag, string1, string2));
		}
	}

	public static void e(String tag, String string) {
		// Unlike the plain d, i and w methods, this logs whatever IS_DEBUG holds.
		Log.e(tag, decode(new int[] {28235, 30050, 23659}, new int[] {28277, 30044, 23627}) + string);
	}

	public static void e(String tag, String string, Exception e) {
		if (IS_DEBUG) {
			printStackTrace(e);
		} else {
			Log.e(tag, string + decode(new int[] {-30886}, new int[] {-30854}) + e);
		}
	}

	public static void e(String tag, String string1, String string2) {
		Log.e(decode(new int[] {-8904, -126, -18}, new int[] {-8847, -54, -86}), makeString(tag, string1, string2));
	}

	public static void i(String tag, String string) {
		if (IS_DEBUG) {
			Log.i(tag, decode(new int[] {-7851, 27501, 21319}, new int[] {-7829, 27475, 21351}) + string);
		}
	}

	public static void i(String tag, String string, Exception e) {
		if (IS_DEBUG) {
			printStackTrace(e);
		} else {
			Log.i(tag, string + decode(new int[] {-101}, new int[] {-69}) + e);
		}
	}

	public static void i(String tag, String string1, String string2) {
		if (IS_DEBUG) {
			Log.i(decode(new int[] {-79, -2031, -53}, new int[] {-8, -1959, -113}), makeString(tag, string1, string2));
		}
	}

	protected static String makeString(String tag, String string1, String string2) {
		return decode(new int[] {7970, -57, -22950, -127, -1, -14981, 23389},
				new int[] {8022, -90, -22979, -95, -59, -15013, 23302}) + tag
				+ decode(new int[] {22615, -78, -66, -119, -94, -14565, -59, -18, -106, -5, -9352, 17012},
						new int[] {22538, -72, -98, -28, -57, -14481, -83, -127, -14, -37, -9406, 16980})
				+ string1
				+ decode(new int[] {-23027, -99, -23780, -10}, new int[] {-23033, -93, -23774, -42})
				+ string2;
	}

	// Long bodies are logged in chunks of 4000 characters.
	public static void printBody(String tag, Boolean isResponse) {
		// Nothing is logged when isResponse is false or the body is null.
		if (isResponse) {
			if (tag == null) {
				return;
			}
			int length = tag.length();
			if (length > 4000) {
				// The loop stops before the last partial chunk and the inner check emits the
				// remainder; for 9000 characters it logs 0-4000, then 4000-8000, then 8000-9000.
				for (int index = 0; index < length - 4000; index += 4000) {
					Logger.e(decode(new int[] {-30, -21728, 26716}, new int[] {-85, -21656, 26648}),
							tag.substring(index, index + 4000));
					if (index + 4000 > length - 4000) {
						Logger.e(decode(new int[] {-4492, 15696, -43}, new int[] {-4547, 15640, -111}),
								tag.substring(index + 4000, length));
					}
				}
			} else {
				Logger.e(decode(new int[] {-42, -24775, -6}, new int[] {-97, -24719, -66}), tag);
			}
		}
	}

	private static void printStackTrace(Exception e) {
		if (e == null) {
			return;
		}
		e.printStackTrace();
	}

	public static void toast(Context context, String text) {
		Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		int xOffset = 10;
		int yOffset = 10;
		// Centred on screen, shifted 10 pixels on each axis.
		toast.setGravity(Gravity.CENTER, xOffset, yOffset);
		toast.show();
	}

	public static void v(String tag, String string, Exception e) {
		if (IS_DEBUG) {
			printStackTrace(e);
		} else {
			// The verbose level has only this exception form.
			Log.v(tag, string + decode(new int[] {-6}, new int[] {-38}) + e);
		}
	}

	public static void w(String tag, String string) {
		if (IS_DEBUG) {
			Log.w(tag, decode(new int[] {-30634, -120, -35}, new int[] {-30616, -74, -3}) + string);
		}
	}

	public static void w(String tag, String string, Exception e) {
		if (IS_DEBUG) {
			printStackTrace(e);
		} else {
			Log.w(tag, string + decode(new int[] {-128}, new int[] {-96}) + e);
		}
	}

	public static void w(String tag, String string1, String string2) {
		if (IS_DEBUG) {
			Log.w(decode(new int[] {-64, -25, -89}, new int[] {-119, -81, -29}), makeString(tag, string1, string2));
		}
	}
}
