/*
 * Converts local times and schedule weekday lists between local time and UTC, using the default
 * time zone's offset at a given instant. getDateTimeGmt builds a Date for today, or for a given
 * date, at the requested local hour and minute. convertToUTC and convertToGMT move an instant back
 * or forward by the zone offset plus the DST offset, so formatting the result in the local zone
 * shows the other clock's wall time. The four selected-days methods build today's instant at
 * hour:minute and apply convertToUTC. When the two weekdays differ, they hand the list to a shift
 * method, which moves each day one place, with Sat and Sun wrapping.
 */
package com.samsung.appliance.utils;

import com.samsung.appliance.com.devinterface.ScheduleEnums;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * Applies convertToGMT to a local time, moving it forward by the offset; in UTC+9, 08:00 reads
     * 17:00 afterwards.
     */
    public static Date getDateTimeGMT(int hour, int minute)
    {
        return convertToGMT(getDateTimeGmt(hour, minute));
    }

    /**
     * Keeps today's date in the default zone and overwrites only hour and minute; seconds and
     * milliseconds keep the current clock's values, so two calls rarely return equal Dates.
     */
    public static Date getDateTimeGmt(int hour, int minute) {
        Date result;
        Calendar cResult;

        result = Calendar.getInstance().getTime();
        cResult = Calendar.getInstance();
        cResult.setTime(result);

        // HOUR_OF_DAY takes 0 to 23; Calendar is lenient by default, so 24 rolls over into 00 of
        // the next day.
        cResult.set(Calendar.HOUR_OF_DAY, hour);
        cResult.set(Calendar.MINUTE, minute);

        Date resultDate = new Date(cResult.getTimeInMillis());

        return resultDate;
    }
    
    /**
     * Example in UTC+9: 08:00 local becomes an instant that formats locally as 23:00 of the
     * previous day, the UTC wall time of the input.
     */
    public static Date getDateTimeUtc(int hour, int minute) {
    	return convertToUTC(getDateTimeGmt(hour, minute));
    }
    
    /**
     * The offsets are read at the input instant, so a time inside daylight saving also adds
     * DST_OFFSET; with both offsets zero the input time comes back unchanged.
     */
    public static Date convertToGMT(Date utc) {
        Date 		result = new Date();
        Calendar 	cresult;

        //Set UTC date
        result.setTime(utc.getTime());

        //Add UTC Offset
        cresult = Calendar.getInstance();
        cresult.setTime(result);
        // In UTC-5 without DST the sum is -18,000,000 ms, which moves the time back five hours.
        result.setTime(result.getTime() + (cresult.get(Calendar.ZONE_OFFSET) + cresult.get(Calendar.DST_OFFSET)));

        return result;
    }

    /**
     * Inverse of convertToGMT; both return a new Date and leave the argument's time untouched.
     */
    public static Date convertToUTC(Date gmt) {

        Date 		result = new Date();
        Calendar 	cresult;

        result.setTime(gmt.getTime());
        //Subtract UTC Offset
        cresult = Calendar.getInstance();
        cresult.setTime(result);
        // Example: UTC+9 without DST subtracts 32,400,000 ms, which is nine hours.
        result.setTime(result.getTime() - (cresult.get(Calendar.ZONE_OFFSET) + cresult.get(Calendar.DST_OFFSET)));

        return result;
    }

    /**
     * month is Calendar's zero-based field, so 0 is January and 11 is December; as in the
     * two-argument form, seconds and milliseconds keep the current values.
     */
    public static Date getDateTimeGmt(int year, int month, int day, int hour, int minute) {
        Date result;
        Calendar cResult;

        result = Calendar.getInstance().getTime();
        cResult = Calendar.getInstance();
        cResult.setTime(result);

        cResult.set(Calendar.YEAR, year);
        cResult.set(Calendar.MONTH, month);
        cResult.set(Calendar.DAY_OF_MONTH, day);
        cResult.set(Calendar.HOUR_OF_DAY, hour);
        cResult.set(Calendar.MINUTE, minute);

        Date resultDate = new Date(cResult.getTimeInMillis());

        return resultDate;
    }

    // Shifts the days when the UTC time falls on another day of the week than the local time
    public static ArrayList<ScheduleEnums.ScheduleDayOfWeek> getGmtSelectedDays(int hour, int minute, ArrayList<ScheduleEnums.ScheduleDayOfWeek> selectedDays)
    {
        // Trace in UTC+9 at hour 8: the shifted instant reads 23:00 of the previous day, the
        // weekdays differ and utc is earlier, so every day moves forward, Mon becoming Tue; in
        // UTC-5 at hour 22 it reads 03:00 of the next day, so days move back.
        Date gmt = Calendar.getInstance().getTime();
        Calendar cGmt = Calendar.getInstance();
        cGmt.setTime(gmt);
        cGmt.set(Calendar.HOUR_OF_DAY, hour);
        cGmt.set(Calendar.MINUTE, minute);

        Date gmt1 = new Date(cGmt.getTimeInMillis());
        Date utc = convertToUTC(gmt1);

        Calendar cUtc = Calendar.getInstance();
        cUtc.setTime(utc);

        // Weekdays are compared in the default zone; when they match, the caller's own list is
        // returned rather than a copy.
        if(cGmt.get(Calendar.DAY_OF_WEEK) != cUtc.get(Calendar.DAY_OF_WEEK)) {
            if(utc.getTime() < gmt1.getTime()) {
                selectedDays = DateUtil.shiftRightDays(selectedDays);
            } else {
                selectedDays = DateUtil.shiftLeftDays(selectedDays);
            }
        }

        return selectedDays;
    }

    /**
     * Mirror of getGmtSelectedDays with the shift directions swapped: in UTC+9 at hour 8, Tue
     * becomes Mon.
     */
    public static ArrayList<ScheduleEnums.ScheduleDayOfWeek> getUtcSelectedDays(int hour, int minute, ArrayList<ScheduleEnums.ScheduleDayOfWeek> selectedDays)
    {
        Date gmt = Calendar.getInstance().getTime();
        Calendar cGmt = Calendar.getInstance();
        cGmt.setTime(gmt);
        cGmt.set(Calendar.HOUR_OF_DAY, hour);
        cGmt.set(Calendar.MINUTE, minute);

        Date gmt1 = new Date(cGmt.getTimeInMillis());
        Date utc = convertToUTC(gmt1);

        Calendar cUtc = Calendar.getInstance();
        cUtc.setTime(utc);

        if(cGmt.get(Calendar.DAY_OF_WEEK) != cUtc.get(Calendar.DAY_OF_WEEK)) {
            if(utc.getTime() < gmt1.getTime()) {
                selectedDays = DateUtil.shiftLeftDays(selectedDays);
            } else {
                selectedDays = DateUtil.shiftRightDays(selectedDays);
            }
        }

        return selectedDays;
    }

    /**
     * String-list form of getGmtSelectedDays, with the same test and directions but shifting
     * through shiftRightDay and shiftLeftDay; the list comes first in its parameter order.
     */
    public static ArrayList<String> getGmtSelectedDays(ArrayList<String> selectedDays, int hour, int minute)
    {
        Date gmt = Calendar.getInstance().getTime();

        Calendar cGmt = Calendar.getInstance();
        cGmt.setTime(gmt);
        cGmt.set(Calendar.HOUR_OF_DAY, hour);
        cGmt.set(Calendar.MINUTE, minute);

        Date gmt1 = new Date(cGmt.getTimeInMillis());
        Date utc = convertToUTC(gmt1);

        Calendar cUtc = Calendar.getInstance();
        cUtc.setTime(utc);

        if(cGmt.get(Calendar.DAY_OF_WEEK) != cUtc.get(Calendar.DAY_OF_WEEK))
        {
            if(utc.getTime() < gmt1.getTime())
            {
                selectedDays = DateUtil.shiftRightDay(selectedDays);
            }
            else
            {
                selectedDays = DateUtil.shiftLeftDay(selectedDays);
            }
        }

        return selectedDays;
    }

    /**
     * String-list counterpart of getUtcSelectedDays, again taking the list as its first parameter.
     */
    public static ArrayList<String> getUtcSelectedDays( ArrayList<String> selectedDays, int hour, int minute)
    {
        Date gmt = Calendar.getInstance().getTime();
        Calendar cGmt = Calendar.getInstance();
        cGmt.setTime(gmt);
        cGmt.set(Calendar.HOUR_OF_DAY, hour);
        cGmt.set(Calendar.MINUTE, minute);

        Date gmt1 = new Date(cGmt.getTimeInMillis());
        Date utc = convertToUTC(gmt1);

        Calendar cUtc = Calendar.getInstance();
        cUtc.setTime(utc);

        if(cGmt.get(Calendar.DAY_OF_WEEK) != cUtc.get(Calendar.DAY_OF_WEEK))
        {
            if(utc.getTime() < gmt1.getTime())
            {
                selectedDays = DateUtil.shiftLeftDay(selectedDays);
            }
            else
            {
                selectedDays = DateUtil.shiftRightDay(selectedDays);
            }
        }

        return selectedDays;
    }

    /**
     * Returns a new list with one entry per matched input, in input order, and leaves the argument
     * untouched; duplicates stay duplicated, a null element makes the switch throw
     * NullPointerException, and any constant without a case adds nothing.
     */
    public static ArrayList<ScheduleEnums.ScheduleDayOfWeek> shiftLeftDays(ArrayList<ScheduleEnums.ScheduleDayOfWeek> selectedDays) {

        ArrayList<ScheduleEnums.ScheduleDayOfWeek> retSelectedDays = new ArrayList<ScheduleEnums.ScheduleDayOfWeek>();

        for( ScheduleEnums.ScheduleDayOfWeek day : selectedDays ) {
            switch( day ) {
            // Sun wraps back to Sat at the start of the week.
            case Sun:
                retSelectedDays.add(ScheduleEnums.ScheduleDayOfWeek.Sat);
                break;
            case Mon:
                retSelectedDays.add(ScheduleEnums.ScheduleDayOfWeek.Sun);
                break;
            case Tue:
                retSelectedDays.add(ScheduleEnums.ScheduleDayOfWeek.Mon);
                break;
            case Wed:
                retSelectedDays.add(ScheduleEnums.ScheduleDayOfWeek.Tue);
                break;
            case Thu:
                retSelectedDays.add(ScheduleEnums.ScheduleDayOfWeek.Wed);
                break;
            case Fri:
                retSelectedDays.add(ScheduleEnums.ScheduleDayOfWeek.Thu);
                break;
            case Sat:
                retSelectedDays.add(ScheduleEnums.ScheduleDayOfWeek.Fri);
                break;
            }
        }

        return retSelectedDays;
    }

    /**
     * Moves each day one place forward, under the same list rules as shiftLeftDays.
     */
    public static ArrayList<ScheduleEnums.ScheduleDayOfWeek> shiftRightDays(ArrayList<ScheduleEnums.ScheduleDayOfWeek> selectedDays) {

        ArrayList<ScheduleEnums.ScheduleDayOfWeek> retSelectedDays = new ArrayList<ScheduleEnums.ScheduleDayOfWeek>();

        for( ScheduleEnums.ScheduleDayOfWeek day : selectedDays ) {
            switch( day ) {
            case Sun:
                retSelectedDays.add(ScheduleEnums.ScheduleDayOfWeek.Mon);
                break;
            case Mon:
                retSelectedDays.add(ScheduleEnums.ScheduleDayOfWeek.Tue);
                break;
            case Tue:
                retSelectedDays.add(ScheduleEnums.ScheduleDayOfWeek.Wed);
                break;
            case Wed:
                retSelectedDays.add(ScheduleEnums.ScheduleDayOfWeek.Thu);
                break;
            case Thu:
                retSelectedDays.add(ScheduleEnums.ScheduleDayOfWeek.Fri);
                break;
            case Fri:
                retSelectedDays.add(ScheduleEnums.ScheduleDayOfWeek.Sat);
                break;
            // Sat wraps forward to Sun.
            case Sat:
                retSelectedDays.add(ScheduleEnums.ScheduleDayOfWeek.Sun);
                break;
            }
        }

        return retSelectedDays;
    }

    /**
     * Entries are trimmed and matched ignoring case, so " mon" and "MON" both give Tue; the output
     * always uses the capitalised three-letter form, and unrecognised strings are dropped, so the
     * result can be shorter than the input.
     */
    public static ArrayList<String> shiftRightDay(ArrayList<String> selectedDays) {

        ArrayList<String> retSelectedDays = new ArrayList<String>();

        for( String day : selectedDays ) {

            // Reassigning the loop variable changes only the local reference, never the caller's
            // list.
            day = day.trim();

            if( day.equalsIgnoreCase("Sun") ) {
                retSelectedDays.add("Mon");
            } else if( day.equalsIgnoreCase("Mon") ) {
                retSelectedDays.add("Tue");
            } else if( day.equalsIgnoreCase("Tue") ) {
                retSelectedDays.add("Wed");
            } else if( day.equalsIgnoreCase("Wed") ) {
                retSelectedDays.add("Thu");
            } else if( day.equalsIgnoreCase("Thu") ) {
                retSelectedDays.add("Fri");
            } else if( day.equalsIgnoreCase("Fri") ) {
                retSelectedDays.add("Sat");
            } else if( day.equalsIgnoreCase("Sat") ) {
                retSelectedDays.add("Sun");
            }
        }

        return retSelectedDays;
    }

    /**
     * Backward counterpart of shiftRightDay, with the same trimming, case and dropping rules; Sun
     * becomes Sat.
     */
    public static ArrayList<String> shiftLeftDay(ArrayList<String> selectedDays) {

        ArrayList<String> retSelectedDays = new ArrayList<String>();

        for( String day : selectedDays ) {

            day = day.trim();

            if( day.equalsIgnoreCase("Sun") ) {
                retSelectedDays.add("Sat");
            } else if( day.equalsIgnoreCase("Mon") ) {
                retSelectedDays.add("Sun");
            } else if( day.equalsIgnoreCase("Tue") ) {
                retSelectedDays.add("Mon");
            } else if( day.equalsIgnoreCase("Wed") ) {
                retSelectedDays.add("Tue");
            } else if( day.equalsIgnoreCase("Thu") ) {
                retSelectedDays.add("Wed");
            } else if( day.equalsIgnoreCase("Fri") ) {
                retSelectedDays.add("Thu");
            } else if( day.equalsIgnoreCase("Sat") ) {
                retSelectedDays.add("Fri");
            }
        }

        return retSelectedDays;
    }
}
