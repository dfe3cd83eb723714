/*
 * Rebuilds a copy of the origin usage database as a list of hourly rows that runs up to the
 * current time. copyDb runs the steps in a fixed order: detect whether the origin table has the
 * second usage column, read all origin rows and trim their base dates, fill missing hours with
 * clones of the preceding row, delete the old copy file, then write the filled list into a fresh
 * CopyDBHelper database in one transaction. The detected layout lives in the static
 * isModelDualAndNew flag, which CopyDBHelper also reads, and the steps pass data through the
 * instance fields mUsageBeforeList and localList, so they only work in that order. Each registered
 * listener hears the result of every run.
 */
package com.samsung.common.energy.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.samsung.common.energy.data.BaseDateType;
import com.samsung.common.energy.data.CustomDateData;
import com.samsung.common.energy.define.DbDefines;
import com.samsung.common.energy.util.date.DateUtil;
import com.samsung.common.energy.util.date.DbDateUtil;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * A single eagerly created instance is shared through getInstance; copyDb is synchronized so two
 * rebuilds on it can't interleave over the shared lists.
 */
public class CopyDBUtil {
    private static final String TAG = CopyDBUtil.class.getSimpleName();

    /**
     * Set on each copyDb run by checkDBColumns; true only when the origin power_usage_table has
     * the OrginDBHelper.USAGE1 column.
     */
    public static boolean isModelDualAndNew;

    private static CopyDBUtil instance = new CopyDBUtil();

    public static CopyDBUtil getInstance() {
        return instance;
    }

    Context mContext;

    OrginDBHelper mOrginDbHelper;
    SQLiteDatabase mOrginDb = null;

    CopyDBHelper mCopyDbHelper;
    SQLiteDatabase mCopyDb = null;

    ArrayList<CustomDateData> mUsageBeforeList = new ArrayList<CustomDateData>();
    ArrayList<CustomDateData> localList;

    private String copiedDbPath;

    public interface IonCopyDbFileListener {
        void onCopyDbFileFinish(boolean isSucess);
    }

    /**
     * Listeners accumulate across calls; nothing in this class removes one.
     */
    private ArrayList<IonCopyDbFileListener> mCopyDbFileListenerList = new ArrayList<IonCopyDbFileListener>();

    private void setOnCopyDbFileListener(IonCopyDbFileListener listener) {
        mCopyDbFileListenerList.add(listener);
    }

    /**
     * Runs on the caller's thread, so the whole rebuild blocks it; listeners receive the outcome
     * of makeDbUsingList, which is false if writing the copy failed.
     */
    public synchronized void copyDb(Context context, IonCopyDbFileListener listener) {
        Log.d(TAG, "copyDb");
        mContext = context;

        if (!isListenerAlreadyRegistered(listener))
            setOnCopyDbFileListener(listener);

        checkModelDualAndNew();

        getUtcListWithEmptyRow();

        makeCompleteList();

        removePreviousDB();

        boolean ret = makeDbUsingList();

        for (IonCopyDbFileListener l : mCopyDbFileListenerList) {
            l.onCopyDbFileFinish(ret);
        }
    }

    /**
     * Compares by identity, so passing the same listener object again adds nothing, while an equal
     * but distinct object is added.
     */
    boolean isListenerAlreadyRegistered(IonCopyDbFileListener listener) {
        boolean isAlready = false;
        for (IonCopyDbFileListener l : mCopyDbFileListenerList) {
            if (l == listener)
                isAlready = true;
        }

        return isAlready;
    }

    /**
     * Deletes the copy database file itself, so makeDbUsingList opens a new file and onCreate
     * builds the table afresh.
     */
    private void removePreviousDB() {
        Log.d(TAG, "3. removePreviousDB()");
        mCopyDbHelper = new CopyDBHelper(mContext);
        mContext.deleteDatabase(mCopyDbHelper.getDatabaseName());
    }

    /**
     * Opens the origin database only to inspect its columns and closes it again; if that fails,
     * the flag stays false.
     */
    private void checkModelDualAndNew() {
        OrginDBHelper mOrginDbHelper = new OrginDBHelper(mContext);
        SQLiteDatabase mOrginDb = null;
        try {
            mOrginDb = mOrginDbHelper.getWritableDatabase();
            checkDBColumns(mOrginDb);
            setOrigindbColumns();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mOrginDb != null) {
                mOrginDb.close();
            }
        }
    }

    /**
     * The flag is reset first, so a failing query leaves the single-counter layout.
     */
    private void checkDBColumns(SQLiteDatabase db) {
        isModelDualAndNew = false;
        try {
            if (db != null) {
                Cursor c = db.query("power_usage_table", null, null, null,
                        null, null, null);
                if (c != null) {
                    int num = c.getColumnCount();
                    for (int i = 0; i < num; i++) {
                        if (c.getColumnName(i).equals(OrginDBHelper.USAGE1)) {
                            isModelDualAndNew = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites OrginDBHelper's static column indexes to match the detected layout: running time
     * moves from 2 to 3 when the extra counter takes index 2.
     */
    private void setOrigindbColumns() {
        if (isModelDualAndNew) {
            OrginDBHelper.INDEX_USAGE1 = 2;
            OrginDBHelper.INDEX_RUNTIME = 3;
        } else {
            OrginDBHelper.INDEX_RUNTIME = 2;
        }
    }

    /**
     * Replaces mUsageBeforeList with every origin row and keeps only the first ten digits of each
     * base date, so 123456789012 becomes 1234567890; a base date shorter than ten digits makes
     * substring throw, which is caught and leaves the later rows untrimmed.
     */
    private void getUtcListWithEmptyRow() {
        Log.d(TAG, "1. getUtcListWithEmptyRow()");
        try {
            mOrginDbHelper = new OrginDBHelper(mContext);
            mOrginDb = mOrginDbHelper.getWritableDatabase();

            if (mUsageBeforeList != null)
                mUsageBeforeList.clear();

            mUsageBeforeList = mOrginDbHelper.all(mOrginDb);

            if (mUsageBeforeList.size() >= 1) {
                Log.d(TAG, "OrginList[0] : " + mUsageBeforeList.get(0).getBaseDate());
                Log.d(TAG, "OrginList[0] : " + mUsageBeforeList.get(mUsageBeforeList.size() - 1).getBaseDate());

                for (CustomDateData eachDate : mUsageBeforeList) {
                    eachDate.setBaseDate(Long.valueOf(String.valueOf(eachDate.getBaseDate()).substring(0, 10)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
			if (mOrginDb != null) {
				mOrginDb.close();
			}
		}
    }

    /**
     * Walks the origin list, inserting a cloned row wherever the next hour is missing, until an
     * entry's local date reaches or passes the current hour. The loop has no other exit, so it
     * relies on that point being reached.
     */
    private void makeCompleteList() {
        Log.d(TAG, "2. makeCompleteList()");

        // Built fresh on each run and written by makeDbUsingList, while mUsageBeforeList is what
        // gains the inserted filler rows.
        localList = new ArrayList<CustomDateData>();

        for (int i = 0; ; i++) {
            // With no origin rows, the copy gets one row stamped with the current local time and
            // zero usage.
            if (mUsageBeforeList.size() == 0) {
				Log.d(TAG, "mUsageBeforeList.size is 0");

                CustomDateData currentItem = new CustomDateData();

                Calendar c = Calendar.getInstance();
                currentItem.setCustomDate(DateUtil.getLongUsingDate(c));
                currentItem.setPower_usage(0);

                if (isModelDualAndNew)
                    currentItem.setPower_usage1(0);

                currentItem.setRunning_time(0);

                localList.add(currentItem);
                break;
            }

            CustomDateData item = mUsageBeforeList.get(i);

            long currentUtcDate = item.baseDate;

            String currentUtcDateString = String.valueOf(currentUtcDate);
            // The last two digits of the trimmed base date; comparing them with TIME_23 decides
            // how the next expected hour is checked.
            int currentTime = Integer.valueOf(currentUtcDateString.substring(currentUtcDateString.length() - 2));

            CustomDateData localItem = item.getClone();

            // Origin base dates are converted to local time only when DbDefines marks them as UTC;
            // otherwise they are used unchanged as custom_date.
            if (DbDefines.baseDateType == BaseDateType.BASE_IS_UTC) {
                localItem.setCustomDate(DateUtil.convertToGmtRoundOffMinute(currentUtcDate));
            } else {
                localItem.setCustomDate(currentUtcDate);
            }

            localList.add(localItem);

            // Read again on each pass, so the stopping point follows the clock while the loop
            // runs.
            long localRealTime = DateUtil.getLongUsingDate(Calendar.getInstance());

            if (localItem.customDate >= localRealTime) {
                break;
            }

            // At the end of the list a clone is appended with the next base date from DbDateUtil,
            // which is how the copy is extended up to the current time.
            if (i == mUsageBeforeList.size() - 1) {
                CustomDateData newItem = item.getClone();
                newItem.baseDate = DbDateUtil.getAfterTimeLongUgingBeforeTime(currentUtcDate);
                mUsageBeforeList.add(i + 1, newItem);

            } else if (currentTime != TIME_23) {
                // Within a day, consecutive hours differ by exactly 1; for current ...05 and next
                // ...08 the difference is 3, so a clone of the ...05 row with the base date
                // DbDateUtil gives after it is inserted before ...08 and visited next.
                if (mUsageBeforeList.get(i + 1).baseDate - currentUtcDate != 1) {
                    CustomDateData newItem = item.getClone();
                    newItem.baseDate = DbDateUtil.getAfterTimeLongUgingBeforeTime(currentUtcDate);
                    mUsageBeforeList.add(i + 1, newItem);
                }

            } else {
                // After the last hour of a day, adding 1 to the number does not give the next
                // day's first hour, so one hour is added through Calendar and the results are
                // compared instead.
                long nextUtcDate = mUsageBeforeList.get(i + 1).baseDate;

                Calendar cCurrent = DateUtil.getDateUsingLong(currentUtcDate);
                Calendar cNext = DateUtil.getDateUsingLong(nextUtcDate);

                if (currentTime == TIME_23) {
                    if (DateUtil.getLongUsingDate(DateUtil.addHour(cCurrent, 1)) != DateUtil.getLongUsingDate(cNext)) {
                        CustomDateData newItem = item.getClone();
                        newItem.baseDate = DbDateUtil.getAfterTimeLongUgingBeforeTime(currentUtcDate);
                        mUsageBeforeList.add(i + 1, newItem);
                    }
                }
            }
        }
        if (mUsageBeforeList.size() >= 1) {
            Log.d(TAG, "CopyList[0] : " + mUsageBeforeList.get(0).getBaseDate());
            Log.d(TAG, "CopyList[0] : " + mUsageBeforeList.get(mUsageBeforeList.size() - 1).getBaseDate());
        }
    }

    final int TIME_23 = 23;
    final int TIME_0 = 0;

    /**
     * Writes localList into the copy database in one transaction; endTransaction in finally
     * commits only if setTransactionSuccessful was reached, so a failing add rolls back every row
     * and returns false.
     */
    private boolean makeDbUsingList() {
        Log.d(TAG, "4. makeDbUsingList()");

        boolean ret = false;
        try {
            mCopyDbHelper = new CopyDBHelper(mContext);
            mCopyDb = mCopyDbHelper.getWritableDatabase();

            // The file was just deleted in removePreviousDB, so this normally finds no rows.
            mCopyDbHelper.deleteAll(mCopyDb);

            mCopyDb.beginTransaction();

            for (CustomDateData d1 : localList) {
                mCopyDbHelper.add(mCopyDb, d1);
            }
            mCopyDb.setTransactionSuccessful();

            ret = true;
            Log.d(TAG, "mCopyDbHelper.getDatabaseName() : " + mCopyDbHelper.getDatabaseName());

            // Set only on the success path.
            copiedDbPath = mContext.getApplicationContext().getDatabasePath(mCopyDbHelper.getDatabaseName()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
			if (mCopyDb != null) {
				mCopyDb.endTransaction();
				mCopyDb.close();
				mCopyDb = null;
			}
		}

        return ret;
    }

    /**
     * Null until a run succeeds; after that it keeps the last successful path, even if a later run
     * fails.
     */
    public String getSavedDbPath() {
        return copiedDbPath;
    }
}
