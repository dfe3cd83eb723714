package com.samsung.appliance.com.devinterface;

/**
 * 스케줄 설정에 쓰이는 Enum 모음
 */
public class ScheduleEnums {

	/**
	 * None is the first constant, meaning no AM/PM value has been chosen.
	 */
	public enum ScheduleAMPM {
		None, AM, PM
	}

	public enum SchedulePeriodType {
		None, OneTime, Weekly,
	}

	/**
	 * The order runs from Sunday to Saturday, so ordinal() gives 0 for Sun through 6 for Sat.
	 */
	public enum ScheduleDayOfWeek {
		Sun, // Sunday
		Mon, // Monday
		Tue, // Tuesday
		Wed, // Wednesday
		Thu, // Thursday
		Fri, // Friday
		Sat; // Saturday
	}
}
