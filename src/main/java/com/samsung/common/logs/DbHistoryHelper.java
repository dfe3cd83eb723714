/*
 * Opens the shared history database and makes sure its three tables exist: chat history, home-view
 * history and a simple log table. The constructor opens one writable handle held in a static field
 * shared by all instances, then runs CREATE TABLE IF NOT EXISTS statements, so the tables exist
 * even when the schema version did not change. Any version change, up or down, drops all three
 * tables and recreates them empty, discarding their rows.
 */
package com.samsung.common.logs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.samsung.appliance.com.devinterface.Defines;
import com.samsung.common.debug.DebugLog;

public class DbHistoryHelper extends SQLiteOpenHelper {

	private String TAG = DbHistoryHelper.class.getSimpleName();

	public static final String DB_HOMECHAT_HISTORY = "homechat_history";
	public static final String DB_HOMEVIEW_HISTORY = "homeview_history";

	public static final String DB_LOG_HISTORY = "log_history";

	/**
	 * Static, so only the first constructed helper opens it and later instances reuse that handle.
	 */
	private static SQLiteDatabase db = null;
	public DbHistoryHelper(Context context) {
		super(context, "smarthome_history.db", null, Defines.DataBase.DATABASE_VERSION);
		if (db == null) {
			// getWritableDatabase runs onCreate, onUpgrade or onDowngrade as the stored version
			// requires before returning.
			db = getWritableDatabase();
		}
		try {
			createHomechatHistory(db);
			createHomeviewHistory(db);
			createLogHistory(db);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		DebugLog.debugMessage(TAG, "DB onCreate");
		createHomechatHistory(db);
		createHomeviewHistory(db);
		createLogHistory(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		DebugLog.debugMessage(TAG, "DB onUpgrade");
		db.execSQL("DROP TABLE IF EXISTS " + DB_HOMECHAT_HISTORY);
		db.execSQL("DROP TABLE IF EXISTS " + DB_HOMEVIEW_HISTORY);
		db.execSQL("DROP TABLE IF EXISTS " + DB_LOG_HISTORY);
		onCreate(db);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		DebugLog.debugMessage(TAG, "DB onDowngrade");
		db.execSQL("DROP TABLE IF EXISTS " + DB_HOMECHAT_HISTORY);
		db.execSQL("DROP TABLE IF EXISTS " + DB_HOMEVIEW_HISTORY);
		db.execSQL("DROP TABLE IF EXISTS " + DB_LOG_HISTORY);
		onCreate(db);
	}

	/**
	 * Doubles each single quote so the text can sit inside a single-quoted SQL literal, e.g. it's
	 * becomes it''s.
	 */
	public String convertAposText(String s) {
		return s.replace("'", "''");
	}




	protected void createLogHistory(SQLiteDatabase db) {

		if (db == null) {
			return;
		}
		DebugLog.debugMessage(TAG, "@@createLogHistory");
		// Column order _id, uuid, message, date_created is relied on by the positional insert and
		// the column index constants in LogDbHelper.
		String createCourtesy =  "CREATE TABLE IF NOT EXISTS " + DB_LOG_HISTORY + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT, message TEXT, date_created date);" ;
			db.execSQL(createCourtesy);
	}

	


	protected void createHomeviewHistory(SQLiteDatabase db) {

		if (db == null) {
			return;
		}
		DebugLog.debugMessage(TAG, "@@createHomeviewHistory");
		String create = "CREATE TABLE IF NOT EXISTS " + DB_HOMEVIEW_HISTORY + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, device_type TEXT, uuid TEXT, status TEXT, message_type TEXT, message TEXT, date_created TEXT);";
		db.execSQL(create);
	}

	protected void createHomechatHistory(SQLiteDatabase db) {

		if (db == null) {
			return;
		}
		DebugLog.debugMessage(TAG, "@@createHomechatHistory");
		// Same columns as the home-view table plus error_code and state_code.
		String create = "CREATE TABLE IF NOT EXISTS " + DB_HOMECHAT_HISTORY + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, device_type TEXT, uuid TEXT, status TEXT, message_type TEXT, message TEXT, date_created TEXT,error_code TEXT,state_code TEXT);";
		db.execSQL(create);
	}
}
