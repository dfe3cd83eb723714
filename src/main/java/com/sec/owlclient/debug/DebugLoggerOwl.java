/*
 * Keeps a bounded in-memory history of tagged, timestamped entries and relays messages to
 * DebugMessageObserver listeners. debugMessage and errorMessage store only entries whose tag
 * starts with "Write" or "Read". saveLog appends that history to a file, one line per entry. The
 * Mobile methods only write to Android's Log.
 */
package com.sec.owlclient.debug;

import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DebugLoggerOwl {
	private static final String TAG = DebugLoggerOwl.class.getSimpleName();
	/**
	 * Static and shared by all callers. It is trimmed from the front, so it holds at most 501
	 * entries.
	 */
	private static ArrayList<DebugLoggerOwl> sAlDebugLog = new ArrayList<DebugLoggerOwl>();

	private String tag = null;
	private String mMessage = null;
	private Date date = null;

	/**
	 * The timestamp is fixed at construction, and there is no setter for it.
	 */
	public DebugLoggerOwl(String tag, String message) {
		super();
		this.tag = tag;
		this.mMessage = message;
		this.date = Calendar.getInstance().getTime();
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTag() {
		return tag;
	}
	
	public Date getDate() {
		return date;
	}

	public void setMessage(String message) {
		this.mMessage = message;
	}

	public String getMessage() {
		return mMessage;
	}
	
	/**
	 * Returns a shallow copy: changing the returned list leaves the history alone, but the entries
	 * are the same objects.
	 */
	public static ArrayList<DebugLoggerOwl> getDebugLogList() {
		return (ArrayList<DebugLoggerOwl>) sAlDebugLog.clone();
	}

	@Override
	public String toString() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		return getTag() + " | " + sdf.format(getDate()) + " | " + getMessage();
	}

	public static void debugMessage(String TAG, String msg) {
		try {
			// Trimming happens before the tag check, so a message that is not stored still drops
			// the oldest entry once the list holds more than 500.
			if(sAlDebugLog.size() > 500)
				sAlDebugLog.remove(0);
			
			// A null TAG throws here and is caught below, so the message is neither stored nor
			// passed to listeners.
			if (TAG.startsWith("Write") || TAG.startsWith("Read")) {
				sAlDebugLog.add(new DebugLoggerOwl(TAG, msg));
			}
			
			DebugMessageObserver.invoke(TAG, msg);
		} catch (NullPointerException ne) {
			Log.d(DebugLoggerOwl.TAG, "NullPointerException");
		} catch (Exception e) {
			Log.d(DebugLoggerOwl.TAG, e.getMessage());
		}
	}
	
	public static void errorMessage(String TAG, String msg) {
		try {
			if(sAlDebugLog.size() > 500)
				sAlDebugLog.remove(0);
			
			if (TAG.startsWith("Write") || TAG.startsWith("Read")) {
				sAlDebugLog.add(new DebugLoggerOwl(TAG, msg));
			}
			
			DebugMessageObserver.invoke(TAG, msg);
		} catch (NullPointerException ne) {
			Log.e(DebugLoggerOwl.TAG, "NullPointerException");
		} catch (Exception e) {
			Log.e(DebugLoggerOwl.TAG, e.getMessage());
		}
	}
	
	public static boolean saveLog(String fileName) {
		boolean bRet = true;
		
		// String formatting ex)필드1 | 필드2 | 필드3\r\n
		String strData;
		try {
			StringBuilder stringBuilder = new StringBuilder();
			for (DebugLoggerOwl debugLoggerOwl : sAlDebugLog) {
				stringBuilder.append(debugLoggerOwl.toString());
				stringBuilder.append("\r\n");
			}		
			strData = stringBuilder.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		
		if (null == fileName) {
			bRet = false;
			return bRet;
		}
		
		FileOutputStream fos = null;
		try {
			// Opens in append mode, so each save adds to the file. A null fileName has already
			// returned false before this point.
			fos = new FileOutputStream(fileName, true);
			byte[] bytes = strData.getBytes();
			fos.write(bytes, 0, bytes.length);
		} catch (Exception e) {
			bRet = false;
			e.printStackTrace();
		} finally {
			try {
				if (null != fos) {
					fos.close();
				}
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bRet;
	}
	
	public static void debugMobileMessage(String tag_name, String msg) {
		try {
			// Recursion splits long text into 4000-character pieces: a 9000-character message logs
			// as 4000, 4000, then 1000.
			if(msg.length() > 4000){
				Log.d(tag_name,msg.substring(0, 4000));
				debugMobileMessage(tag_name,msg.substring(4000));
			}
			else
				Log.d(tag_name, msg);
		} catch (NullPointerException ne) {
			Log.e(DebugLoggerOwl.TAG, "NullPointerException");
		} catch (Exception e) {
			Log.e(DebugLoggerOwl.TAG, e.getMessage());
		}
	}
	
	public static void errorMobileMessage(String tag_name, String msg) {
		try {
			Log.e(tag_name, msg);
		} catch (NullPointerException ne) {
			Log.e(DebugLoggerOwl.TAG, "NullPointerException");
		} catch (Exception e) {
			Log.e(DebugLoggerOwl.TAG, e.getMessage());
		}
	}
}
