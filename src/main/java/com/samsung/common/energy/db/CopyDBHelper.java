/*
 * Keeps the copy database's single hourly usage table, keyed on base_date, with a custom_date used
 * for range queries, two usage counters and a running time. CopyDBUtil opens the table through
 * this helper, clears it with deleteAll and fills it with add inside its own transaction. all,
 * getFirstDate, getLastDate and findUsageResultInDb read rows back into CustomDateData. Whether
 * the second counter is read or written depends on the static CopyDBUtil.isModelDualAndNew flag,
 * so that flag has to be set before any of these calls.
 */
package com.samsung.common.energy.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.samsung.common.energy.data.CustomDateData;
import com.samsung.common.energy.data.UsageType;
import com.samsung.common.energy.define.DbDefines;

import java.util.ArrayList;

public class CopyDBHelper extends SQLiteOpenHelper {
	static String TAG = CopyDBHelper.class.getSimpleName();

	public static final String TABLE_NAME = "power_usage_table";
	public static String BASE_DATE = "base_date";
	public static String CUSTOM_DATE = "custom_date";
	public static String USAGE = "power_usage";
	public static String USAGE1 = "power_usage1";
	public static String RUNNING_TIME = "running_time";

	/**
	 * Positions of the columns in SELECT * results; they match the declaration order in onCreate,
	 * so reordering the columns there means changing these too.
	 */
	public static final int INDEX_BASE_DATE = 0;
	public static final int INDEX_CUSTOM_DATE = 1;
	public static final int INDEX_USAGE = 2;
	public static final int INDEX_USAGE1 = 3;
	public static final int INDEX_RUNTIME = 4;

	/**
	 * The file name is DbDefines.dbName with a "Copy_" prefix; at version 1, onUpgrade runs only
	 * if this number is raised.
	 */
	public CopyDBHelper(Context context) {
		super(context, "Copy_" + DbDefines.dbName + ".db", null, 1);
	}

	public void deleteTable(SQLiteDatabase db) {
		Log.d(TAG, "delete Table");
		String CREATE_COMPONENT_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
		db.execSQL(CREATE_COMPONENT_TABLE);
	}

	/**
	 * The copy table always has all five columns, whatever layout the origin database has; on
	 * single-counter models power_usage1 is stored as 0.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d(TAG, "onCreate");
		String CREATE_COMPONENT_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME+"("
				+ BASE_DATE + " NUMERIC(16) PRIMARY KEY DEFAULT 0, "
				+ CUSTOM_DATE +" NUMERIC(16), "
				+ USAGE +" NUMERIC(14) DEFAULT 0, "
				+ USAGE1 +" NUMERIC(14) DEFAULT 0, "
				+ RUNNING_TIME +" NUMERIC(14) DEFAULT 0" +
				");";
		db.execSQL(CREATE_COMPONENT_TABLE);
	}

	/**
	 * Drops and recreates the table, so stored rows are lost on a version change;
	 * CopyDBUtil.copyDb refills the table from the origin database.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int nerVersion) {
		String DROP_COMPONENT_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
		db.execSQL(DROP_COMPONENT_TABLE);
		onCreate(db);
	}

	/**
	 * Fills a quoted VALUES list by text substitution, in column order. Because base_date is the
	 * primary key and this is a plain INSERT, a second row with the same base date makes execSQL
	 * throw, which CopyDBUtil.makeDbUsingList turns into a false result.
	 */
	public void add(SQLiteDatabase db, CustomDateData model) {

		String ADD_COMPONENT = "INSERT INTO " + TABLE_NAME + " VALUES (" +
				"'#1#', " +
				"'#2#', " +
				"'#3#', " +
				"'#4#', " +
				"'#5#'" +
				")";

		ADD_COMPONENT = ADD_COMPONENT.replace("#1#", String.valueOf(model.getBaseDate()));
		ADD_COMPONENT = ADD_COMPONENT.replace("#2#", String.valueOf(model.getCustomDate()));
		ADD_COMPONENT = ADD_COMPONENT.replace("#3#", String.valueOf(model.getPower_usage()));

		// Without the flag, the stored counter is 0 rather than whatever the model holds.
		if (CopyDBUtil.isModelDualAndNew) {
			ADD_COMPONENT = ADD_COMPONENT.replace("#4#", String.valueOf(model.getPower_usage1()));
		} else {
			ADD_COMPONENT = ADD_COMPONENT.replace("#4#", "0");
		}

		ADD_COMPONENT = ADD_COMPONENT.replace("#5#", String.valueOf(model.getRunning_time()));

		db.execSQL(ADD_COMPONENT);
	}

	/**
	 * Removes at most one row, since base_date is unique.
	 */
	public void delete(SQLiteDatabase db, long utcDate) {
		String DEL_COMPONENT = "DELETE FROM " + TABLE_NAME + " WHERE "
				+ BASE_DATE + " = " + utcDate;
		db.execSQL(DEL_COMPONENT);
	}

	/**
	 * Walks every row and deletes it by its base date, one statement at a time; an exception is
	 * printed, and the rows not yet reached stay.
	 */
	public void deleteAll(SQLiteDatabase db) {
		Log.d(TAG, "CopyDB - Delete All");
		String COMPONENT_QUERY = "SELECT * FROM " + TABLE_NAME;
		Cursor csr = null;

		try {
			csr = db.rawQuery(COMPONENT_QUERY, null);

			// An empty table gives moveToFirst false, so nothing is deleted.
			if (csr.moveToFirst()) {
				do {
					long utcDate = csr.getLong(CopyDBHelper.INDEX_BASE_DATE);
					Log.d(TAG, "Copy cursor count: " + csr.getCount());
					delete(db, utcDate);
				} while (csr.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (csr != null) {
				Log.d(TAG, "CopyDB - Delete All finish");
				csr.close();
			}
		}
	}

	/**
	 * Returns rows in the order the query yields them; on an empty table or a failed query the
	 * list is empty, never null.
	 */
	public ArrayList<CustomDateData> all(SQLiteDatabase db) {
		String COMPONENT_QUERY = "SELECT * FROM " + TABLE_NAME;
		Cursor csr = null;

		ArrayList<CustomDateData> result = new ArrayList<CustomDateData>();
		try {
			csr = db.rawQuery(COMPONENT_QUERY, null);

			if (csr.moveToFirst()) {
				do {
					CustomDateData item = new CustomDateData();
					item.setBaseDate(csr.getLong(CopyDBHelper.INDEX_BASE_DATE));
					item.setCustomDate(csr
							.getLong(CopyDBHelper.INDEX_CUSTOM_DATE));
					item.setPower_usage(csr.getLong(CopyDBHelper.INDEX_USAGE));

					// When the flag is false, power_usage1 keeps CustomDateData's own default even
					// though the column holds 0.
					if (CopyDBUtil.isModelDualAndNew) {
						item.setPower_usage1(csr
								.getLong(CopyDBHelper.INDEX_USAGE1));
					}

					item.setRunning_time(csr.getLong(CopyDBHelper.INDEX_RUNTIME));
					result.add(item);
				} while (csr.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (csr != null) {
				csr.close();
			}
		}
		return result;
	}

	/**
	 * Takes the last row of an unordered SELECT *; with no rows it returns a fresh CustomDateData
	 * rather than null, unlike getFirstDate.
	 */
	public CustomDateData getLastDate(SQLiteDatabase db) {
		String COMPONENT_QUERY = "SELECT * FROM " + TABLE_NAME;
		Cursor csr = null;

		CustomDateData item = new CustomDateData();
		try {
			csr = db.rawQuery(COMPONENT_QUERY, null);
			if (csr.moveToLast()) {
				item.setBaseDate(csr.getLong(CopyDBHelper.INDEX_BASE_DATE));
				item.setCustomDate(csr.getLong(CopyDBHelper.INDEX_CUSTOM_DATE));
				item.setPower_usage(csr.getLong(CopyDBHelper.INDEX_USAGE));

				if (CopyDBUtil.isModelDualAndNew) {
					item.setPower_usage1(csr.getLong(CopyDBHelper.INDEX_USAGE1));
				}

				item.setRunning_time(csr.getLong(CopyDBHelper.INDEX_RUNTIME));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (csr != null) {
				csr.close();
			}
		}
		return item;
	}

	/**
	 * Returns null when the table is empty or the query fails, so callers must check before use.
	 */
	public CustomDateData getFirstDate(SQLiteDatabase db) {
		String COMPONENT_QUERY = "SELECT * FROM " + TABLE_NAME;
		Cursor csr = null;

		CustomDateData item = null;
		try {
			csr = db.rawQuery(COMPONENT_QUERY, null);
			if (csr.moveToFirst()) {
				item = new CustomDateData();
				item.setBaseDate(csr.getLong(CopyDBHelper.INDEX_BASE_DATE));
				item.setCustomDate(csr.getLong(CopyDBHelper.INDEX_CUSTOM_DATE));
				item.setPower_usage(csr.getLong(CopyDBHelper.INDEX_USAGE));

				if (CopyDBUtil.isModelDualAndNew) {
					item.setPower_usage1(csr.getLong(CopyDBHelper.INDEX_USAGE1));
				}

				item.setRunning_time(csr.getLong(CopyDBHelper.INDEX_RUNTIME));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (csr != null) {
				csr.close();
			}
		}
		return item;
	}

	// Difference between the last and first non-negative values in the range; -1 if none
	public long findUsageResultInDb(SQLiteDatabase db, long start, long end,
			UsageType uType) {
		// Stays -1 when no row in the range qualifies, so callers can tell it apart from a real
		// zero difference.
		long ret = -1;
		// Both bounds are inclusive and are compared against custom_date, not the base_date key.
		String COMPONENT_QUERY = "SELECT * FROM " + TABLE_NAME
				+ " WHERE custom_date >= " + start + " AND custom_date <= "
				+ end;
		Cursor csr = null;

		ArrayList<CustomDateData> dayList = new ArrayList<CustomDateData>();
		try {
			csr = db.rawQuery(COMPONENT_QUERY, null);
			if (csr.moveToFirst()) {
				do {
					CustomDateData model = new CustomDateData();
					model.setBaseDate(csr.getLong(INDEX_BASE_DATE));
					model.setCustomDate(csr.getLong(INDEX_CUSTOM_DATE));
					model.setPower_usage(csr.getLong(INDEX_USAGE));

					if (CopyDBUtil.isModelDualAndNew) {
						model.setPower_usage1(csr.getLong(INDEX_USAGE1));
					}

					model.setRunning_time(csr.getLong(INDEX_RUNTIME));

					// Rows whose selected counter is negative are left out, so they can be neither
					// the first nor the last entry of the difference.
					switch (uType) {
					case RUNNING_TIME:
						if (model.getRunning_time() >= 0)
							dayList.add(model);
						break;
					case POWER_USAGE:
						if (model.getPower_usage() >= 0)
							dayList.add(model);
						break;
					case POWER_USAGE1:
						if (model.getPower_usage1() >= 0)
							dayList.add(model);
						break;
					}
				} while (csr.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (csr != null) {
				csr.close();
			}
		}

		// Subtracts the first kept row from the last; for power_usage values 100, 180, 250 in that
		// order the result is 150, and a -1 row among them would be skipped without changing it.
		switch (uType) {
		case RUNNING_TIME:
			if (dayList.size() != 0)
				ret = dayList.get(dayList.size() - 1).getRunning_time()
						- dayList.get(0).getRunning_time();
			break;
		case POWER_USAGE:
			if (dayList.size() != 0)
				ret = dayList.get(dayList.size() - 1).getPower_usage()
						- dayList.get(0).getPower_usage();
			break;
		case POWER_USAGE1:
			if (dayList.size() != 0)
				ret = dayList.get(dayList.size() - 1).getPower_usage1()
						- dayList.get(0).getPower_usage1();
			break;
		}

		return ret;
	}

}
