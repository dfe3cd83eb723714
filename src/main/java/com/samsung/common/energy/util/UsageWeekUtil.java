/*
 * Builds weekly bars for the usage graph. getWeeksDates steps back in 7-day strides, each date is
 * widened to its Sunday-to-Saturday week, and the inherited findBetweenValueInDb totals that week.
 * Pages shift by xAxisCount weeks, and getWeekMaxVal scans back week by week for the largest
 * total.
 */
package com.samsung.common.energy.util;

import android.content.Context;
import android.util.Log;

import com.samsung.common.energy.data.GraphType;
import com.samsung.common.energy.data.GraphXData;
import com.samsung.common.energy.define.DbDefines;
import com.samsung.common.energy.util.date.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class UsageWeekUtil extends UsageUtil {
    final static String TAG = UsageWeekUtil.class.getSimpleName();

    public static Calendar findFirstDayOfWeek(Calendar mDate) {
        Calendar mCal = Calendar.getInstance();
        return getDayInWeek(mDate, mCal.SUNDAY);
    }

    public static Calendar findLastDayOfWeek(Calendar mDate) {
        Calendar mCal = Calendar.getInstance();
        return getDayInWeek(mDate, mCal.SATURDAY);
    }

    /**
     * Moves within the Sunday-started week using the DAY_OF_WEEK numbers, Sunday 1 to Saturday 7,
     * whatever the locale's first weekday is. A Wednesday (4) gives offset -3 for Sunday and +3
     * for Saturday.
     */
    public static Calendar getDayInWeek(Calendar mDate, final int day) {
        Calendar c = Calendar.getInstance();
        c.setTime(mDate.getTime());
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);

        int offset = day - dayOfWeek;
        return DateUtil.addDay(c, offset);
    }

    public static ArrayList<Calendar> getWeeksDates(Calendar mDate, int count) {
        ArrayList<Calendar> mDates = new ArrayList<Calendar>();
        for (int i = count-1; i >= 0; i--) {
            Calendar c = Calendar.getInstance();
            c.setTime(mDate.getTime());
            // With count 4 the offsets are -21, -14, -7 and 0 days, oldest first.
            c = DateUtil.addDay(c, i*-7);
            mDates.add(c);
            Log.d(TAG, "day : " + (c.get(Calendar.MONTH)+1) + "/" + c.get(Calendar.DATE));
        }

        return mDates;
    }

    public static ArrayList<GraphXData> makeWeeklyDatas(Context mContext, Calendar mDate) {
        ArrayList<GraphXData> xDatas = new ArrayList<GraphXData>();
        ArrayList<Calendar> mDates = getWeeksDates(mDate, DbDefines.xAxisCount);

        // get week's start & end date
        Calendar mStart = Calendar.getInstance();
        Calendar mEnd = Calendar.getInstance();

        for (Calendar d : mDates) {

            mStart = findFirstDayOfWeek(d); // 주의 첫번째일
            mEnd = findLastDayOfWeek(d); // 주의 마지막일

            long val = findBetweenValueInDb(mContext, mStart, mEnd, DbDefines.uType);
            GraphXData xD = new GraphXData(mStart, mEnd, val, GraphType.WEEK, DbDefines.uType);
            Log.d(TAG, "week : " + xD.xDateStr);

            // The end day is checked against the stored data but the start day against the age
            // limit. So a week that straddles the limit is dropped, while one that straddles the
            // first stored date is kept.
            if(!IsDaySmallerDbFirstDay(mContext, mEnd) && !isDayEarlierThanLimit(mStart)) {
                xDatas.add(xD);
            }
        }

        return xDatas;
    }

    public static Calendar shiftLeftWeek(Calendar mDate) {
        Calendar c = Calendar.getInstance();
        c.setTime(mDate.getTime());
        // With xAxisCount 4 this moves the page 28 days back.
        return DateUtil.addDay(c, -DbDefines.xAxisCount*7);
    }

    public static Calendar shiftRightWeek(Calendar mDate) {
        Calendar c = Calendar.getInstance();
        c.setTime(mDate.getTime());
        return DateUtil.addDay(c, DbDefines.xAxisCount*7);
    }

    public static long getWeekMaxVal(Context mContext, Calendar mDate) {
        long ret = 0;
        Calendar c = Calendar.getInstance();
        c.setTime(mDate.getTime());
        Calendar mStart = Calendar.getInstance();
        Calendar mEnd = Calendar.getInstance();

        while (true) {
            mStart = findFirstDayOfWeek(c); // 주의 첫번째일
            mEnd = findLastDayOfWeek(c); // 주의 마지막일

            // Stops at the first week that ends before the first stored date, or when that date
            // cannot be read. Because ret starts at 0, the result is never negative.
            if(!IsDaySmallerDbFirstDay(mContext, mEnd)) {
                long val = findBetweenValueInDb(mContext, mStart, mEnd, DbDefines.uType);
                if (val > ret) {
                    ret = val;
                }
                c = DateUtil.addDay(c, -7); // 이전 주
            }
            else {
                break;
            }
        }

        return ret;
    }
}
