/*
 * Reads and writes power_usage_table in the database named DbDefines.dbName + ".db" through
 * SQLiteOpenHelper. onCreate builds nothing, so the table must already exist in the file kept in
 * the databases folder. CopyDBUtil.isModelDualAndNew picks the column layout for both add and all:
 * date, usage, runtime, or date, usage, usage1, runtime. INDEX_USAGE1 and INDEX_RUNTIME are
 * mutable statics, and their values decide which columns findBetweenRunTime and all read.
 */
package com.samsung.common.energy.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.samsung.common.energy.data.BaseDateData;
import com.samsung.common.energy.data.CustomDateData;
import com.samsung.common.energy.define.DbDefines;

import java.util.ArrayList;

public class OrginDBHelper extends SQLiteOpenHelper {


	static String TAG = OrginDBHelper.class.getSimpleName();

	public static String DATE = "date";
	public static String USAGE = "power_usage";
	public static String USAGE1 = "power_usage1";
	public static String RUNNING_TIME = "running_time";

	public static final int INDEX_DATE = 0; // date
	public static final int INDEX_USAGE = 1; // usage

	// dual table
	public static int INDEX_USAGE1; // usage1 - cooling
	public static int INDEX_RUNTIME; // runtime

	public static final String TABLE_NAME = "power_usage_table";
	
	public OrginDBHelper(Context context){
		// Version 1 is passed here; raising it makes SQLite call onUpgrade, which drops the table.
		super(context, DbDefines.dbName + ".db", null, 1);
	}


	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int nerVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
	}

	public void add(SQLiteDatabase db, BaseDateData model){
		// Positional insert of four values (three when not dual); values are spliced into the SQL text, so they must not
		// contain quotes.
		String sql = "INSERT INTO " + TABLE_NAME + " VALUES ('#1#', '#2#', '#3#', '#4#')";
		sql = sql.replace("#1#", String.valueOf(model.getBaseDate())); 
		sql = sql.replace("#2#", String.valueOf(model.getPower_usage()));

		/*
		 * added for two model check
		 */
		if(CopyDBUtil.isModelDualAndNew){
			// In the dual layout the second usage goes to the third column and running time to the
			// fourth.
			sql = sql.replace("#3#", String.valueOf(model.getPower_usage1()));
			sql = sql.replace("#4#", String.valueOf(model.getRunning_time()));
		} else {
			sql = sql.replace("#3#", String.valueOf(model.getRunning_time()));
			// Strips the fourth placeholder with its leading comma. With baseDate 100, usage 5 and
			// runtime 7 the result is INSERT INTO power_usage_table VALUES ('100', '5', '7').
			sql = sql.replace(", '#4#'", "");
		}

		db.execSQL(sql);
	}

	public long findBetweenRunTime(SQLiteDatabase db, long utcDayStart, long utcDayEnd){

		Cursor cursor = null;

		ArrayList<BaseDateData> dayList = new ArrayList<BaseDateData>();

		try {

			// Both bounds are inclusive, and there is no ORDER BY, so rows come back in the order
			// the cursor returns them.
			cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + DATE + " >= " + utcDayStart + " AND " + DATE + " <= " + utcDayEnd, null );

			if(cursor.moveToFirst()) {
				do{
					BaseDateData model = new BaseDateData();
					model.setBaseDate(cursor.getLong(INDEX_DATE));
					model.setRunning_time(cursor.getLong(INDEX_RUNTIME));
					dayList.add(model);

				} while(cursor.moveToNext());
			}

		} catch (Exception e) {
			// On any error the rows read so far are still used below.
			e.printStackTrace();
		} finally {
			if (cursor!=null)
				cursor.close();
		}

		long runtime = 0;

		// With runtimes 30, 45 and 80 the result is 80 - 30 = 50. A single row gives 0, and no
		// rows also gives 0.
		if(dayList.size()!=0){
			// runtime of the last row minus runtime of the first row
			runtime = dayList.get(dayList.size()-1).getRunning_time() - dayList.get(0).getRunning_time();
		}

		return runtime;
	}


	public ArrayList<CustomDateData> all(SQLiteDatabase db){
		Cursor cursor = null;
		ArrayList<CustomDateData> result = new ArrayList<CustomDateData>();
		try {

			cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME, null );		
			Log.d(TAG, "cusror count " + cursor.getCount());
			if(cursor.moveToFirst()) {
				do{
					CustomDateData item = new CustomDateData();
					long utcDate = cursor.getLong(INDEX_DATE);
					item.setBaseDate(utcDate);
					item.setPower_usage(cursor.getLong(INDEX_USAGE));

					/*
					 * added for two model check
					 */
					if(CopyDBUtil.isModelDualAndNew){
						// Only the dual layout has a usage1 column to read.
						item.setPower_usage1(cursor.getLong(INDEX_USAGE1));
					}
					item.setRunning_time(cursor.getLong(INDEX_RUNTIME));
					result.add(item);
				} while(cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor!=null)
				cursor.close();
		}
		// On an error the result holds only the rows read before it and may be empty.
		return result;
	}

}
