/*
 * Hour stepping and nearest-hour rounding built on DateUtil's encoding.
 */
package com.samsung.common.energy.util.date;

import java.util.Calendar;

public class DbDateUtil {
	
	// DateTime must include full hour
	public static long getAfterTimeLongUgingBeforeTime(long beforeTime){
		long afterTime = DateUtil.getLongUsingDate(DateUtil.addHour(DateUtil.getDateUsingLong(beforeTime), 1));
		return afterTime;
	}
	
	/**
	 * Changes the caller's Calendar; at 30 minutes or more it returns a new Calendar one hour
	 * later.
	 */
	public static Calendar getRoundOffMinute(Calendar c){
		
		if(c.get(Calendar.MINUTE) >= 30){
			c.set(Calendar.MINUTE, 0);
			c = DateUtil.addHour(c, 1);
		}  else {
			c.set(Calendar.MINUTE, 0);
		}
		return c;
	}
	

}
