/*
 * Holds one energy reading in kWh together with the begin and end calendars of the period it
 * covers, and turns that period into display labels for daily, weekly and monthly graphs. Every
 * label method and toString read begin and/or end, so both must be non-null before formatting; the
 * one-argument setDate sets both to the same calendar for single-day points. A Korean system
 * language selects a year- and day-suffixed word order, other languages use day-month-year order,
 * and month names always come from getMonthName using the view's resources.
 */
package com.samsung.common.graph;

import android.content.res.Resources;
import android.view.View;

import com.samsung.smarthome.ui_chalie.R;

import java.util.Calendar;
import java.util.Locale;

public class GraphData {
    private Calendar begin;
    private Calendar end;
    
    private float kWh;

    public GraphData(float kWh, Calendar begin, Calendar end) {
        super();
        setWh(kWh);
        setDate(begin,end);
    }

    /**
     * Returns the stored value only when it is above zero; zero, negative values and NaN all read
     * as 0, so callers never get a negative value.
     */
    public float getkWh() {
        float v = 0;
        
        if(kWh>0) {
            v = kWh;
        }
        return v;
    }

    public void setWh(float kWh) {
        this.kWh = kWh;
    }

    public void setDate(Calendar end) {
        setDate(end,end);
    }
    
    public void setDate(Calendar begin, Calendar end) {
        this.begin = begin;
        this.end = end;
    }
    
    public String getDailyString(View v) {
        String value = null;
        
        // The language test uses the system-wide configuration, while the month names and suffixes
        // are read from v's resources.
        Locale locale = Resources.getSystem().getConfiguration().locale; 
        String language = locale.getLanguage();
        if(language.equalsIgnoreCase("ko")) {
            value = end.get(Calendar.YEAR) + v.getResources().getString(R.string.RACMOB_year) + " "; 
            // Calendar.MONTH is zero-based, so +1 maps it to the 1..12 range getMonthName expects;
            // the Korean label reads year plus suffix, month name, then day plus suffix.
            value += getMonthName(v,end.get(Calendar.MONTH)+1) + " " + end.get(Calendar.DAY_OF_MONTH) + v.getResources().getString(R.string.RACMOB_day);
        } else {
            value = end.get(Calendar.DAY_OF_MONTH) + " " + getMonthName(v,end.get(Calendar.MONTH)+1) + " " + end.get(Calendar.YEAR);
        }

        return value;
    }
    
    /**
     * Builds a range label from the day numbers of begin and end; outside Korean the end always
     * carries its month and the begin only when the months differ, e.g. days 2 and 8 of one month
     * give "2-8 <month>", days 28 and 3 across a month change give "28 <month1>-3 <month2>".
     */
    public String getWeeklyString(View v) {
        String value = null;
        String begin = getBeginDayString(v);
        String end = getEndDayString(v);
        
        Locale locale = Resources.getSystem().getConfiguration().locale; 
        String language = locale.getLanguage();
        if(language.equalsIgnoreCase("ko")) {
            // In Korean the order flips: the begin always carries its month and the end only when
            // the months differ, and both get the day suffix.
            if(this.begin.get(Calendar.MONTH) != this.end.get(Calendar.MONTH)) {
                end = getMonthName(v,this.end.get(Calendar.MONTH)+1) + " " + end;
            }
            end = end + v.getResources().getString(R.string.RACMOB_day);
            begin = getMonthName(v,this.begin.get(Calendar.MONTH)+1) + " " + begin + v.getResources().getString(R.string.RACMOB_day);
        } else {
            if(this.begin.get(Calendar.MONTH) != this.end.get(Calendar.MONTH)) {
                begin = begin + " " + getMonthName(v,this.begin.get(Calendar.MONTH)+1);
            }
            end = end + " " + getMonthName(v,this.end.get(Calendar.MONTH)+1);
        }

        value = begin+"-"+end;
        return value;
    }
    
    public String getMonthlyString(View v) {
        String value = null;
        
        Locale locale = Resources.getSystem().getConfiguration().locale; 
        String language = locale.getLanguage();
        if(language.equalsIgnoreCase("ko")) {
            value = end.get(Calendar.YEAR) + v.getResources().getString(R.string.RACMOB_year) + " "; 
            value += getMonthName(v,end.get(Calendar.MONTH)+1);
        } else {
            // Same zero-based month shift as the daily label; only month and year are shown.
            value = getMonthName(v,end.get(Calendar.MONTH)+1) + " " + end.get(Calendar.YEAR); // mmmm yyyy
        }
        
        return value;
    }
    
    public String getBeginDayString(View v) {
        String value = ""+begin.get(Calendar.DAY_OF_MONTH);
        return value;
    }

    public String getEndDayString(View v) {
        String value = ""+end.get(Calendar.DAY_OF_MONTH);
        return value;
    }
    
    /**
     * Two-line axis label joined by a newline and a tilde: the same month gives "2~8\n<month>",
     * while different months give "28 <month1>\n~3 <month2>".
     */
    public String getWeekString(View v) {
        String begin = this.begin.get(Calendar.DAY_OF_MONTH)+"~";
        String end = this.end.get(Calendar.DAY_OF_MONTH)+"\n"+getMonthName(v,this.end.get(Calendar.MONTH)+1);

        if(this.begin.get(Calendar.MONTH) != this.end.get(Calendar.MONTH)) {
            begin = this.begin.get(Calendar.DAY_OF_MONTH)+" "+getMonthName(v,this.begin.get(Calendar.MONTH)+1)+"\n~";
            end = this.end.get(Calendar.DAY_OF_MONTH)+" "+getMonthName(v,this.end.get(Calendar.MONTH)+1);
        }

        String value = begin+end;
        return value;
    }
    
    public String getMonthString(View v) {
        String value = getMonthName(v, end.get(Calendar.MONTH)+1);
        return value;
    }

    
    /**
     * Maps 1..12 to the localized month string; any value outside that range falls back to
     * December's string instead of failing.
     */
    private String getMonthName(View v, int month) {
        String value = null;

        if(month == 1) {
            value = v.getResources().getString(R.string.RACMOB_january);
        } else if(month == 2) {
            value = v.getResources().getString(R.string.RACMOB_february);
        } else if(month == 3) {
            value = v.getResources().getString(R.string.RACMOB_march);
        } else if(month == 4) {
            value = v.getResources().getString(R.string.RACMOB_april);
        } else if(month == 5) {
            value = v.getResources().getString(R.string.RACMOB_may);
        } else if(month == 6) {
            value = v.getResources().getString(R.string.RACMOB_june);
        } else if(month == 7) {
            value = v.getResources().getString(R.string.RACMOB_july);
        } else if(month == 8) {
            value = v.getResources().getString(R.string.RACMOB_august);
        } else if(month == 9) {
            value = v.getResources().getString(R.string.RACMOB_september);
        } else if(month == 10) {
            value = v.getResources().getString(R.string.RACMOB_october);
        } else if(month == 11) {
            value = v.getResources().getString(R.string.RACMOB_november);
        } else if(month == 12) {
            value = v.getResources().getString(R.string.RACMOB_december);
        } else {
            value = v.getResources().getString(R.string.RACMOB_december);
        }

        return value;
    }
    
    @Override
    public String toString() {
        String result;
        // Calls getTime() on both calendars, so it throws if either is null.
        result = "Begin : " + begin.getTime().toString() + " / End : " + end.getTime().toString() + " / Val : " + kWh;
        return result;
    }
}
