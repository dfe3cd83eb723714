package com.samsung.appliance.utils;

import static org.junit.Assert.assertEquals;

import com.samsung.appliance.com.devinterface.ScheduleEnums.ScheduleDayOfWeek;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {
	/**
	 * The default zone is saved at construction and restored after each test, so the Seoul zone
	 * set below does not leak into other tests.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/**
	 * Schedule days move to the UTC day when the local time falls on another day there (03:00 in UTC+9 is the day
	 * before), and back; at noon they stay.
	 */
	@Test
	public void scheduleDaysCrossTheDateLineAndBack() {
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"));
		ArrayList<ScheduleDayOfWeek> days = new ArrayList<ScheduleDayOfWeek>(Arrays.asList(ScheduleDayOfWeek.Mon, ScheduleDayOfWeek.Sun));

		// Seoul is UTC+9: Monday 03:00 there is Sunday 18:00 UTC, so Mon becomes Sun and Sun
		// becomes Sat.
		ArrayList<ScheduleDayOfWeek> utc = DateUtil.getUtcSelectedDays(3, 0, days);
		assertEquals(Arrays.asList(ScheduleDayOfWeek.Sun, ScheduleDayOfWeek.Sat), utc);
		assertEquals(days, DateUtil.getGmtSelectedDays(3, 0, utc));
		assertEquals(days, DateUtil.getUtcSelectedDays(12, 0, days));

		// " mon", with its leading space and lower case, is still read as Monday; the names come
		// back capitalised.
		ArrayList<String> names = DateUtil.getUtcSelectedDays(new ArrayList<String>(Arrays.asList(" mon", "Sun")), 3, 0);
		assertEquals(Arrays.asList("Sun", "Sat"), names);
		assertEquals(Arrays.asList("Mon", "Sun"), DateUtil.getGmtSelectedDays(names, 3, 0));
	}
}
