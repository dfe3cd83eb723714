/*
 * Turns timestamps and the current time into display strings chosen by the device language and its
 * 12/24-hour setting, and adds a few clock readers. getDateString and getTimeString parse a
 * FORMAT_DATE timestamp and reformat it, while getCurrentTime and getTimeInFormat format the
 * current moment. These methods use Korean patterns only when the configured language is ko, and
 * English patterns otherwise. isTimeFormat12 is the shared switch between h:mm with an am/pm
 * marker and HH:mm. Every formatter is created per call, so calls share no state.
 */
package com.samsung.appliance.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {
    /**
     * Input pattern for the timestamp strings parsed below, with millisecond precision.
     */
    public static final String FORMAT_DATE = "yyyy-MM-dd HH:mm:ss.SSS";

    /**
     * Example: a timestamp at 14:05 on an English device using 12-hour time renders as 2:05 PM
     * followed by day, month name and year; input that does not match FORMAT_DATE yields an empty
     * string after the stack trace is printed.
     */
    public static String getDateString(Context context, String timeStamp) {

        // Built without a locale argument, so parsing uses the default locale and the default time
        // zone.
        SimpleDateFormat inputFormat = new SimpleDateFormat(FORMAT_DATE);
        Date date = null;
        SimpleDateFormat outputFormat;

        // Only the language part is compared, ignoring case, so every Korean locale matches
        // regardless of its region.
        if(context.getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase("ko")){

            if(isTimeFormat12(context)){
                outputFormat = new SimpleDateFormat("yyyy/MM/dd a h:mm", Locale.KOREAN);
            }
            else{
                outputFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.KOREAN);
            }
        }
        else{
            if(isTimeFormat12(context)){
                outputFormat = new SimpleDateFormat("h:mm a dd/MMM/yyyy", Locale.ENGLISH);
            }
            else{
                outputFormat = new SimpleDateFormat("HH:mm dd/MMM/yyyy", Locale.ENGLISH);
            }
        }

        String dateStr = "";

        try {
            date = inputFormat.parse(timeStamp);
            dateStr = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateStr;
    }

    /**
     * Same parsing and empty-string fallback as getDateString, but keeps only the time; in Korean
     * 12-hour mode the am/pm marker comes before the hour.
     */
    public static String getTimeString(Context context, String timeStamp) {

        SimpleDateFormat inputFormat = new SimpleDateFormat(FORMAT_DATE);
        Date date = null;
        SimpleDateFormat outputFormat;

        if(context.getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase("ko")){

            if(isTimeFormat12(context)){
                outputFormat = new SimpleDateFormat("a h:mm", Locale.KOREAN);
            }
            else{
                outputFormat = new SimpleDateFormat("HH:mm", Locale.KOREAN);
            }
        }
        else{
            if(isTimeFormat12(context)){
                outputFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
            }
            else{
                outputFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            }
        }

        String dateStr = "";

        try {
            date = inputFormat.parse(timeStamp);
            dateStr = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateStr;
    }

    /**
     * Formats the current moment with the same patterns as getDateString, so stored and current
     * times render alike.
     */
    public static String getCurrentTime(Context context) {

        SimpleDateFormat outputFormat;

        if(context.getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase("ko")){

            if(isTimeFormat12(context)){
                outputFormat = new SimpleDateFormat("yyyy/MM/dd a h:mm", Locale.KOREAN);
            }
            else{
                outputFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.KOREAN);
            }
        }
        else{
            if(isTimeFormat12(context)){
                outputFormat = new SimpleDateFormat("h:mm a dd/MMM/yyyy", Locale.ENGLISH);
            }
            else{
                outputFormat = new SimpleDateFormat("HH:mm dd/MMM/yyyy", Locale.ENGLISH);
            }
        }

        String time = outputFormat.format( Calendar.getInstance().getTime());

        return time;
    }

    /**
     * Fixed-width digits from year down to second, so strings from the same zone sort by time as
     * plain text; uses the default locale and zone.
     */
    public static String getTimeStringForLog() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(date);
    }

    public static String getDay() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(date);
    }

    /**
     * Inverts the system 24-hour preference, so true means am/pm display.
     */
    public static boolean isTimeFormat12(Context context){
        return !android.text.format.DateFormat.is24HourFormat(context);
    }

    /**
     * Both branches share one pattern, so the language test changes only the locale; the output
     * carries no zone offset.
     */
    public static String getTimeInFormat(Context context) {

        SimpleDateFormat outputFormat;

        if(context.getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase("ko")){

            outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREAN);

        }
        else{
            outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        }

        String time = outputFormat.format( Calendar.getInstance().getTime());

        return time;
    }

    /**
     * Calendar.HOUR is the 12-hour field with range 0 to 11, so both midnight and noon give 0;
     * getAmPm supplies the half of the day.
     */
    public static int getHour()
    {
        int hour;
        Calendar cal = Calendar.getInstance();
        hour = cal.get(Calendar.HOUR);
        return hour;
    }

    public static int getMin()
    {
        int minute;
        Calendar cal = Calendar.getInstance();
        minute = cal.get(Calendar.MINUTE);
        return minute;
    }

    public static String getAmPm()
    {
        // AM_PM is 0 for AM and 1 for PM; the PM initial value applies only if neither branch
        // matches.
        String am_pm = "PM";
        Calendar cal = Calendar.getInstance();
        if(cal.get(Calendar.AM_PM) == 0)
        {
            am_pm = "AM";
        }
        else if(cal.get(Calendar.AM_PM) == 1)
        {
            am_pm = "PM";
        }

        return am_pm;
    }
}
