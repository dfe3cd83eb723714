/*
 * Builds daily bars for the usage graph. getDaysDates lists xAxisCount consecutive days ending at
 * the given date, and findOneDayValueInDb totals each day from hour 0 to a day later.
 * makeDailyDatas keeps only the days inside the stored data and the age limit. Each query opens
 * and closes the database through the static fields inherited from UsageUtil.
 */
package com.samsung.common.energy.util;

import android.content.Context;
import android.util.Log;

import com.samsung.common.energy.data.CustomDateData;
import com.samsung.common.energy.data.GraphType;
import com.samsung.common.energy.data.GraphXData;
import com.samsung.common.energy.data.UsageType;
import com.samsung.common.energy.db.CopyDBHelper;
import com.samsung.common.energy.define.DbDefines;
import com.samsung.common.energy.util.date.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class UsageDayUtil extends UsageUtil {
    final static String TAG = UsageDayUtil.class.getSimpleName();

    /**
     * Returns count dates, oldest first, each a fresh copy of mDate moved back i days. With count
     * 4 and mDate on day 10, i runs 3 to 0, giving days 7, 8, 9 and 10; a count of 0 or less gives
     * an empty list.
     */
    public static ArrayList<Calendar> getDaysDates(Calendar mDate, int count) {
        ArrayList<Calendar> mDates = new ArrayList<Calendar>();
        for (int i = count-1; i >= 0; i--) {
            Calendar c = Calendar.getInstance();
            c.setTime(mDate.getTime());
            c = DateUtil.addDay(c, -i);
            mDates.add(c);
            Log.d(TAG, "day : " + c.get(Calendar.DATE));
        }

        return mDates;
    }

    public static long findOneDayValueInDb(Context context, Calendar mDate, UsageType uType) {

        long ret = 0;

        Calendar d = Calendar.getInstance();
        d.setTime(mDate.getTime());
        d.set(Calendar.HOUR_OF_DAY, HOUR_0);
        long localDayStart = DateUtil.getLongUsingDate(d);

        long localDayEnd = DateUtil.getLongUsingDate(DateUtil.addDay(d, 1));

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

    public static ArrayList<GraphXData> makeDailyDatas(Context mContext, Calendar mDate) {
        ArrayList<GraphXData> xDatas = new ArrayList<GraphXData>();
        ArrayList<Calendar> mDates = getDaysDates(mDate, DbDefines.xAxisCount);
        for (Calendar d : mDates) {
            long val = findOneDayValueInDb(mContext, d, DbDefines.uType);
            GraphXData xD = new GraphXData(d, val, GraphType.DAY, DbDefines.uType);
            Log.d(TAG, "day : " + d.get(Calendar.DATE));
            // A day before the first stored date or beyond the age limit is dropped after it has
            // been queried, so the list can hold fewer than xAxisCount entries.
            if(!IsDaySmallerDbFirstDay(mContext, d) && !isDayEarlierThanLimit(d)) {
                xDatas.add(xD);
            }
        }

        return xDatas;
    }

    public static Calendar shiftLeftDays(Calendar mDate) {
        Calendar c = Calendar.getInstance();
        c.setTime(mDate.getTime());
        // With xAxisCount 4 a page of days 7 to 10 becomes days 3 to 6, so the pages do not
        // overlap.
        return DateUtil.addDay(c, -DbDefines.xAxisCount);
    }

    public static Calendar shiftRightDays(Calendar mDate) {
        Calendar c = Calendar.getInstance();
        c.setTime(mDate.getTime());
        return DateUtil.addDay(c, DbDefines.xAxisCount);
    }

    /**
     * Walks back one day at a time from mDate and keeps the largest daily total. The loop ends
     * only at the first day before the first stored date, and it returns 0 at once when that date
     * cannot be read.
     */
    public static long getDayMaxVal(Context mContext, Calendar mDate) {
        long ret = 0;
        Calendar c = Calendar.getInstance();
        c.setTime(mDate.getTime());
        while (true) {
            if(!IsDaySmallerDbFirstDay(mContext, c)) {
                long val = findOneDayValueInDb(mContext, c, DbDefines.uType);
                if (val > ret) {
                    ret = val;
                }
                c = DateUtil.addDay(c, -1); // 하루 전 날짜
            }
            else {
                break;
            }
        }

        return ret;
    }

    public static long getLastDayInDb(Context mContext) {

        CustomDateData mDateData = new CustomDateData();
        long mLastDayInDb = 0;

        try {
            mDbHelper = new CopyDBHelper(mContext);
            mDb = mDbHelper.getReadableDatabase();

            // Takes the earliest stored date, whatever the method name says; a null result or any
            // read failure throws inside the try and leaves 0.
            mDateData = mDbHelper.getFirstDate(mDb); // 처음 DB 값을 읽어 옴
            Calendar mLastDateInDb = DateUtil.getDateUsingLong(mDateData.getCustomDate());
            mLastDayInDb = DateUtil.getLongByDayWithoutHour(mLastDateInDb);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (mDb != null) {
                mDb.close();
            }
        }

        return mLastDayInDb;
    }
}
