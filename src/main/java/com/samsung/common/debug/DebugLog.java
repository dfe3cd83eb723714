/*
 * Keeps a capped, timestamped in-memory record of messages whose tag starts with "Write" or
 * "Read", and passes every message, stored or not, to the listeners held by DebugMessageObserver.
 * debugMessage and errorMessage work the same way: trim the static list, store the entry if the
 * tag matches, then call DebugMessageObserver.invoke. getDebugLogList returns a copy of the list,
 * and saveLog appends each entry's toString text to a file.
 */
package com.samsung.common.debug;

import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Message controller which splits the log as Write and Read.
 *
 */
public class DebugLog {

    private static final String TAG = DebugLog.class.getSimpleName();

    /**
     * Shared by all callers, oldest entry at index 0, so trimming from the front drops the oldest
     * first.
     */
    private static ArrayList<DebugLog> sAlDebugLog = new ArrayList<DebugLog>();

    private String tag = null;
    private String message = null;
    private Date date = null;

    public DebugLog(String tag, String message) {
        this.tag = tag;
        this.message = message;
        // The timestamp is taken once here; setTag and setMessage do not change it.
        this.date = Calendar.getInstance().getTime();
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return this.tag;
    }

    public Date getDate() {
        return this.date;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Get DebugLog List
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<DebugLog> getDebugLogList() {
        // ArrayList.clone is shallow, so callers can add or remove without touching the stored
        // list, but they share the same DebugLog objects.
        return (ArrayList<DebugLog>) sAlDebugLog.clone();
    }

    /**
     * Keeps "Write"/"Read" tagged messages and forwards every message to the observers.
     */
    public static void debugMessage(String tag, String message) {
        try {
            // Trimming runs before the add, so the list can hold 301 entries: at 301, one is
            // removed to reach 300, and a matching tag then brings it back to 301.
            while (sAlDebugLog.size() > 300) {
                sAlDebugLog.remove(0);
            }

            // A null tag throws NullPointerException here, which the catch below logs, so neither
            // storing nor observer delivery happens for it.
            if (tag.startsWith("Write") || tag.startsWith("Read")) {
                DebugLog debugLog = new DebugLog(tag, message);
                sAlDebugLog.add(debugLog);
            }

            // Runs for every message, including ones not stored because their tag matched neither
            // prefix.
            DebugMessageObserver.invoke(tag,message);

        } catch (NullPointerException e) {
            Log.d(TAG, "NullPointerException");
        } catch (Exception e) {
            Log.d(TAG, String.valueOf(e.getMessage()));
        }
    }

    /**
     * Keeps "Write"/"Read" tagged messages and forwards every message to the observers.
     */
    public static void errorMessage(String tag, String message) {
        try {
            while (sAlDebugLog.size() > 300) {
                sAlDebugLog.remove(0);
            }

            if (tag.startsWith("Write") || tag.startsWith("Read")) {
                DebugLog debugLog = new DebugLog(tag, message);
                sAlDebugLog.add(debugLog);
            }
            DebugMessageObserver.invoke(tag,message);

        } catch (NullPointerException e) {
            Log.d(TAG, "NullPointerException");
        } catch (Exception e) {
            Log.d(TAG, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // For example, tag "Write", message "ok" gives "Write | 2020-01-02 03:04:05.678 | ok".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        sb.append(getTag() + " | " + dateFormat.format(getDate()) + " | " + getMessage());

        return sb.toString();
    }

    /**
     * Save log at path location
     *
     * @param path file to append the log to
     * @return true if the log was written
     */
    public static boolean saveLog(String path) {
        StringBuilder sb = new StringBuilder();
        boolean returnValue = false;
        String contents;
        try {
            // Entries are written oldest first, each ended by CRLF.
            for(DebugLog log : sAlDebugLog) {
                sb.append(log.toString());
                sb.append("\r\n");
            }
            contents = sb.toString();
            // A null path returns false after the text is built, and no file is touched.
            if (path == null)
                return returnValue;

                // 파일 생성
            FileOutputStream fos = null;
            boolean isSuccess = false;
            try {
                fos = new FileOutputStream(path, true);    // 두번째 인자가 true 이면 append
                // getBytes() with no argument encodes with the platform default charset.
                byte[] data = contents.getBytes();
                fos.write(data, 0, data.length);
                isSuccess = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                try {
                    if (fos != null)
                        fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // A failed close does not change the result, because isSuccess is already true once
            // write returns.
            returnValue = isSuccess;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnValue;
    }
}
