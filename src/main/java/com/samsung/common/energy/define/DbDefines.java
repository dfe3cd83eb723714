/*
 * Holds shared static settings: the usage utilities read uType to pick which usage to total, and
 * xAxisCount for how many bars a graph page shows and how far each page shift moves.
 */
package com.samsung.common.energy.define;

import com.samsung.common.energy.data.BaseDateType;
import com.samsung.common.energy.data.UsageType;

public class DbDefines {
    public static final boolean isShowTestDB = true;
    public static UsageType uType = UsageType.POWER_USAGE;
    public static BaseDateType baseDateType = BaseDateType.BASE_IS_UTC;

    public static final String POWERUSAGE_ID = "0";

    public static final String POWERUSAGE1_ID = "1";
    public static String dbName;

    public static long yMaxDayVal = 35;
    public static long yMaxWeekVal = 150;
    public static long yMaxMonthVal = 500;
    public static int xAxisCount = 4;
    public static boolean isFirstTimeGet = false;
}
