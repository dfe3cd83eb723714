package com.samsung.common.energy.data;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * One bar of the usage graph: the days it covers, its label and the summed value as text.
 */
public class GraphXData {
    public Calendar xDateStart;
    public Calendar xDateEnd;
    public String xDateStr;
    public String xValueStr;

    public GraphXData(Calendar day, long val, GraphType graphType, UsageType usageType) {
        // A single day: start and end are the same Calendar object, so changing one changes both.
        this(day, day, val, graphType, usageType);
    }

    /**
     * The value stays as summed for either usage type; a range without rows (-1) shows as no bar.
     */
    public GraphXData(Calendar start, Calendar end, long val, GraphType graphType, UsageType usageType) {
        xDateStart = start;
        xDateEnd = end;
        xValueStr = String.valueOf(val);
        // Locale.US keeps the digits ASCII on every device; MONTH bars read yyyy/MM, all others
        // MM/dd.
        SimpleDateFormat format = new SimpleDateFormat(graphType == GraphType.MONTH ? "yyyy/MM" : "MM/dd", Locale.US);
        xDateStr = format.format(start.getTime());
        if (graphType == GraphType.WEEK) {
            // Only week bars show a range, as start~end, both in MM/dd.
            xDateStr += "~" + format.format(end.getTime());
        }
    }
}
