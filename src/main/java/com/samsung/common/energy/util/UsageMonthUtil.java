/*
 * Builds monthly bars for the usage graph. getMonthsDates lists xAxisCount months ending at the
 * given date, each month becomes a first-day-to-last-day span, and UsageUtil.findBetweenValueInDb
 * totals that span. The span for the current month stops at today. Pages shift by xAxisCount
 * months, and getMonthMaxVal scans back month by month for the largest total.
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

public class UsageMonthUtil extends UsageUtil {
    final static String TAG = UsageMonthUtil.class.getSimpleName();
    /**
     * Returns count dates, oldest first, each a copy of mDate moved back i months; count 4 gives
     * dates three, two, one and zero months before mDate.
     */
    public static ArrayList<Calendar> getMonthsDates(Calendar mDate, int count) {
        ArrayList<Calendar> mDates = new ArrayList<Calendar>();
        for (int i = count-1; i >= 0; i--) {
            Calendar c = Calendar.getInstance();
            c.setTime(mDate.getTime());
            c = DateUtil.addMonth(c, -i);
            mDates.add(c);
            Log.d(TAG, "day : " + c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH)+1) + "/" + c.get(Calendar.DATE));
        }

        return mDates;
    }

    public static Calendar findFirstDayOfMonth(Calendar mDate) {
        // Only the day field changes, so the span start keeps mDate's time of day;
        // findBetweenValueInDb later resets the hour.
        int mFirstDay = mDate.getActualMinimum(Calendar.DATE);
        Calendar mFirst = Calendar.getInstance();
        mFirst.setTime(mDate.getTime());
        mFirst.set(Calendar.DATE, mFirstDay);

        return mFirst;
    }

    public static Calendar findLastDayOfMonth(Calendar mDate) {
        Calendar mLast = Calendar.getInstance(); // 오늘 날짜

        // Example: when today falls in a later month, an mDate in month 5 returns day 31 of month
        // 5. When mDate is in today's month, the result is the current moment, so the span ends
        // today.
        if(mDate.get(Calendar.YEAR) != mLast.get(Calendar.YEAR)
                || mDate.get(Calendar.MONTH) != mLast.get(Calendar.MONTH)) { // 만약 이번달이 아니면 마지막 날짜 구함
            int mLastDay = mDate.getActualMaximum(Calendar.DATE);
            mLast.setTime(mDate.getTime());
            mLast.set(Calendar.DATE, mLastDay);
        }

        return mLast;
    }

    public static ArrayList<GraphXData> makeMonthlyDatas(Context mContext, Calendar mDate) {
        ArrayList<GraphXData> xDatas = new ArrayList<GraphXData>();
        ArrayList<Calendar> mDates = getMonthsDates(mDate, DbDefines.xAxisCount);

        // get month's start & end date
        Calendar mStart = Calendar.getInstance();
        Calendar mEnd = Calendar.getInstance();

        for (Calendar d : mDates) {

            mStart = findFirstDayOfMonth(d); // 월 시작일
            mEnd = findLastDayOfMonth(d); // 월 마지막일

            long val = UsageUtil.findBetweenValueInDb(mContext, mStart, mEnd, DbDefines.uType);
            GraphXData xD = new GraphXData(mStart, mEnd, val, GraphType.MONTH, DbDefines.uType);
            Log.d(TAG, "month : " + xD.xDateStr);

            // Both checks judge a month by its end day, so a month that lies only partly inside
            // the day limit is still shown.
            if(!IsDaySmallerDbFirstDay(mContext, mEnd) && !isDayEarlierThanLimit(mEnd)) {
                xDatas.add(xD);
            }
        }

        return xDatas;
    }

    public static Calendar shiftLeftMonth(Calendar mDate) {
        Calendar c = Calendar.getInstance();
        c.setTime(mDate.getTime());
        return DateUtil.addMonth(c, -DbDefines.xAxisCount);
    }

    public static Calendar shiftRightMonth(Calendar mDate) {
        Calendar c = Calendar.getInstance();
        c.setTime(mDate.getTime());
        return DateUtil.addMonth(c, DbDefines.xAxisCount);
    }

    public static long getMonthMaxVal(Context mContext, Calendar mDate) {
        long ret = 0;
        Calendar c = Calendar.getInstance();
        c.setTime(mDate.getTime());

        Calendar mStart = Calendar.getInstance();
        Calendar mEnd = Calendar.getInstance();

        while (true) {
            mStart = findFirstDayOfMonth(c); // 월 시작일
            mEnd = findLastDayOfMonth(c); // 월 마지막일

            // Stops at the first month that ends before the first stored date, so the month
            // containing that date is still counted. UsageWeekUtil.findBetweenValueInDb resolves
            // to the inherited UsageUtil method.
            if(!IsDaySmallerDbFirstDay(mContext, mEnd)) {

                long val = UsageWeekUtil.findBetweenValueInDb(mContext, mStart, mEnd, DbDefines.uType);
                if (val > ret) {
                    ret = val;
                }
                c = DateUtil.addMonth(c, -1); // 이전 달
            }
            else {
                break;
            }
        }

        return ret;
    }
}
