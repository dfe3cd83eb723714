/*
 * Reads and writes the log_history table created by DbHistoryHelper, taking the open database as
 * an argument on every call. Rows are appended with SQLite's current time, read in insertion order
 * by _id, and trimmed either one at a time from the oldest or by age.
 */
package com.samsung.common.logs;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogDbHelper extends DbHistoryHelper {

	private static String TAG = LogDbHelper.class.getSimpleName();

	/**
	 * Cursor column positions matching the log_history column order.
	 */
	public static final int INDEX_ID = 0;
	public static final int INDEX_UUID = 1;
	public static final int INDEX_MESSAGE = 2;
	public static final int INDEX_DATE = 3;

	public static final String FORMAT_DATE = "yyyyMMdd";

	public LogDbHelper(Context context) {
		super(context);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		super.onCreate(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		super.onUpgrade(db, oldVersion, newVersion);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		super.onDowngrade(db, oldVersion, newVersion);
	}

	public void add(SQLiteDatabase db, String uuid, String message, Date date) {
		SimpleDateFormat formatter = new SimpleDateFormat(FORMAT_DATE);
		String oldDate = formatter.format(date);
		int nDate = Integer.parseInt(oldDate) - 40;

		// The null lets AUTOINCREMENT assign _id, and date_created comes from SQLite's clock in
		// UTC as 'YYYY-MM-DD HH:MM:SS'.
		String insert = "INSERT INTO log_history VALUES (null, ?, ?, datetime('now'))";

		try {
			db.execSQL(insert, new Object[] { uuid, message });
		} catch (SQLException e) {
			e.printStackTrace();
			Log.e(TAG, "@@Table is not existing");
			// Creates the missing table so later inserts work; the row that failed here is not
			// retried.
			createLogHistory(db);
		}
	}

	public int getCount(SQLiteDatabase db) {
		// Counts by fetching every row and then closing the cursor, so the cost grows with table
		// size.
		Cursor c = db.rawQuery("SELECT * FROM log_history ORDER BY _id asc", null);
		int count = c.getCount();
		c.close();
		return count;
	}

	public Cursor getLogs(SQLiteDatabase db) {
		// Returns an open cursor that the caller must close.
		return db.rawQuery("SELECT * FROM log_history ORDER BY _id asc", null);
	}

	public Cursor getOldestMessage(SQLiteDatabase db) {
		return db.rawQuery("SELECT * FROM log_history ORDER BY _id asc limit 1", null);
	}

	public void deleteMessage(SQLiteDatabase db, String _id) {
		db.execSQL("DELETE FROM log_history WHERE _id = ?", new Object[] { _id });
	}

	public void deleteAllMessage(SQLiteDatabase db) {
		db.execSQL("DELETE FROM log_history");
	}

	public void deleteOldestMessage(SQLiteDatabase db) {
		// Removes the row with the smallest _id, the earliest inserted; does nothing on an empty
		// table.
		db.execSQL("DELETE FROM log_history WHERE _id == (SELECT _id FROM log_history ORDER BY _id asc limit 1)");
	}

	public void delete30DaysBeforeMessage(SQLiteDatabase db, Date date) {
		SimpleDateFormat formatter = new SimpleDateFormat(FORMAT_DATE);
		String oldDate = formatter.format(date);

		// Both sides are SQLite datetime text in the same format, so string comparison orders them
		// by time and removes rows older than 30 days before now.
		db.execSQL("DELETE FROM log_history WHERE date_created < datetime('now', '-30 days')");
	}
}
