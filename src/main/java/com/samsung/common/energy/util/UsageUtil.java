/*
 * Shared base for the day, week and month utilities. It tests dates against the first date in the
 * copied database and against a rolling age limit, and it totals usage over a span of local days.
 * Each query method creates a new CopyDBHelper, opens a readable database, queries it and closes
 * it in finally. It keeps the helper and the database in static fields shared by all subclasses.
 */
package com.samsung.common.energy.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.samsung.common.energy.data.CustomDateData;
import com.samsung.common.energy.data.UsageType;
import com.samsung.common.energy.db.CopyDBHelper;
import com.samsung.common.energy.db.CopyDBUtil;
import com.samsung.common.energy.util.date.DateUtil;

import java.util.Calendar;

public class UsageUtil {
    final static String TAG = UsageUtil.class.getSimpleName();
    static final int HOUR_0 = 0;
    static CopyDBHelper mDbHelper;
    static SQLiteDatabase mDb;

    /**
     * Returns true when mDate's day value is below that of the first stored date. It also returns
     * true when that date could not be read, and this is what ends the backward scans in the
     * max-value methods.
     */
    public static boolean IsDaySmallerDbFirstDay(Context mContext, Calendar mDate) {
        boolean isSmaller = false;

        CustomDateData mFirstDataDb = null;
        try {
            mDbHelper = new CopyDBHelper(mContext);
            mDb = mDbHelper.getReadableDatabase();
            mFirstDataDb = mDbHelper.getFirstDate(mDb); // 처음 DB 값을 읽어 옴
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (mDb != null) {
                mDb.close();
            }
        }

        if(mFirstDataDb == null) {
            isSmaller = true;
        }
        else {
            Calendar mFirstDateInDb = DateUtil.getDateUsingLong(mFirstDataDb.getCustomDate());
            long mFirstDayInDb = DateUtil.getLongByDay(mFirstDateInDb);

            long mDateLong = DateUtil.getLongByDay(mDate);

            if (mDateLong < mFirstDayInDb) {
                isSmaller = true;
            }
        }

        return isSmaller;
    }


    /**
     * The cutoff is day 1 of the month monthLimit months back. With limit 6 and today in month 8,
     * any date before day 1 of month 2 counts as earlier.
     */
    public static boolean isMonthEarlierThanLimit(Calendar mDate) {
        boolean isEarlier = false;
        Calendar mToday = Calendar.getInstance();
        Calendar mLimit = Calendar.getInstance();

        int monthLimit = 6; // 불명 6개월 판단
        if (CopyDBUtil.isModelDualAndNew) {
            monthLimit = 13; // 신규 단말 13개월 판단
        }

        Calendar mTemp = DateUtil.addMonth(mToday, -monthLimit);
        mTemp.set(Calendar.DATE, mTemp.getActualMinimum(Calendar.DATE));
        long smallest = DateUtil.getLongByDay(mTemp);
        Log.d(TAG, "5달 전 : " + smallest);

        long item = DateUtil.getLongByDay(mDate);

        // small number is early
        if(item < smallest) {
            isEarlier = true;
        }

        return isEarlier;
    }

    public static boolean isDayEarlierThanLimit(Calendar mDate) {
        boolean isEarlier = false;
        Calendar mToday = Calendar.getInstance();
        Calendar mLimit = Calendar.getInstance();
        int daysLimit = 180;

        // When CopyDBUtil.isModelDualAndNew is set, the limit is 396 days instead of 180, and the
        // cutoff is today minus that many days.
        if (CopyDBUtil.isModelDualAndNew) {
            daysLimit = 396; // 약 13개월 판단
        }

        long smallest = DateUtil.getLongByDay(DateUtil.addDay(mToday, -daysLimit));
        Log.d(TAG, "180일 전 : " + smallest);

        long item = DateUtil.getLongByDay(mDate);

        // small number is early
        if(item < smallest) {
            isEarlier = true;
        }

        return isEarlier;
    }


    /**
     * Totals usage over whole local days from mStart's date through mEnd's date. Both hours are
     * reset to 0 and one day is added to the end, so a Sunday-to-Saturday week queries from Sunday
     * hour 0 up to the next Sunday hour 0. Returns 0 on any failure.
     */
    public static long findBetweenValueInDb(Context context, Calendar mStart, Calendar mEnd, UsageType uType) {

        long ret = 0;

        Calendar dStart = Calendar.getInstance();
        dStart.setTime(mStart.getTime());
        dStart.set(Calendar.HOUR_OF_DAY, HOUR_0);
        long localDayStart = DateUtil.getLongUsingDate(dStart);

        Calendar dEnd = Calendar.getInstance();
        dEnd.setTime(mEnd.getTime());
        dEnd.set(Calendar.HOUR_OF_DAY, HOUR_0);
        long localDayEnd = DateUtil.getLongUsingDate(DateUtil.addDay(dEnd, 1));

        try {
            mDbHelper = new CopyDBHelper(context);
            mDb = mDbHelper.getReadableDatabase();
            ret = mDbHelper.findUsageResultInDb(mDb, localDayStart, localDayEnd, uType);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mDb != null) {
                mDb.close();
            }
        }

        return ret;
    }
}
