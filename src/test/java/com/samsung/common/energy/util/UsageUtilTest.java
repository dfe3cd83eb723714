/*
 * Fills a copied usage database with one counter row per hour for the last 40 days in UTC, then
 * checks the day, week and month bars built from it against differences read from the same counter
 * values. fillDatabase keeps every stored counter in counters. expected turns a bar's start and
 * end into hour offsets from firstHour to pick the two counters to subtract. Running time is
 * stored as the hour index, so a full day of it adds up to 24. The default time zone is swapped
 * for UTC before the rows are written and restored after each test.
 */
package com.samsung.common.energy.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.samsung.common.energy.data.CustomDateData;
import com.samsung.common.energy.data.GraphXData;
import com.samsung.common.energy.data.UsageType;
import com.samsung.common.energy.db.CopyDBHelper;
import com.samsung.common.energy.define.DbDefines;
import com.samsung.common.energy.util.date.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * The usage graph's bars: hourly counter rows of the copied database, summed per day, week and
 * month as the difference between the last and the first row of each range.
 */
@RunWith(RobolectricTestRunner.class)
public class UsageUtilTest {
	private static final int DAYS = 40;

	private final Context context = RuntimeEnvironment.getApplication();
	private TimeZone timeZone;
	private Calendar firstHour;
	private List<Long> counters = new ArrayList<Long>();

	@Before
	public void fillDatabase() {
		timeZone = TimeZone.getDefault();
		// UTC has no daylight-saving shifts, so every day holds exactly 24 hourly rows and hour
		// offsets come out as whole numbers.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		// These static settings are read by the helper and the usage utilities, so they must be
		// set before CopyDBHelper is built; the first test later switches uType to read running
		// time instead.
		DbDefines.dbName = "usage_test";
		DbDefines.uType = UsageType.POWER_USAGE;
		firstHour = Calendar.getInstance();
		// Only the hour is cleared and the current minutes stay, which is why hoursFromFirst
		// rounds to the nearest hour.
		firstHour.set(Calendar.HOUR_OF_DAY, 0);
		firstHour = DateUtil.addDay(firstHour, -DAYS);

		// the counter grows by (day % 3) + 1 each hour, so days, weeks and months differ
		CopyDBHelper helper = new CopyDBHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		long counter = 1000;
		// The bound is inclusive, which gives 961 rows whose index equals their hour offset; the
		// last one, 960, is today's hour 0.
		for (int hour = 0; hour <= DAYS * 24; hour++) {
			Calendar c = DateUtil.addHour(firstHour, hour);
			CustomDateData row = new CustomDateData();
			row.setBaseDate(DateUtil.getLongUsingDate(c));
			row.setCustomDate(DateUtil.getLongUsingDate(c));
			row.setPower_usage(counter);
			row.setRunning_time(hour);
			helper.add(db, row);
			counters.add(counter);
			// The step is added after the row is stored, so hour 23 holds 1023 and hour 24 holds
			// 1024; during day 1 the step is 2, so that full day adds 48.
			counter += hour / 24 % 3 + 1;
		}
		db.close();
	}

	@After
	public void restoreTimeZone() {
		TimeZone.setDefault(timeZone);
	}

	// counter at the last stored hour up to the day after end, minus the counter at start's hour 0
	private long expected(Calendar start, Calendar end) {
		Calendar from = Calendar.getInstance();
		from.setTime(start.getTime());
		from.set(Calendar.HOUR_OF_DAY, 0);
		Calendar to = Calendar.getInstance();
		to.setTime(end.getTime());
		to.set(Calendar.HOUR_OF_DAY, 0);
		int first = Math.max(0, hoursFromFirst(from));
		// Clamping keeps ranges that start before the first row or end past today's hour 0 inside
		// the list; a range ending today asks for offset 984 and reads row 960.
		int last = Math.min(counters.size() - 1, hoursFromFirst(DateUtil.addDay(to, 1)));
		return counters.get(last) - counters.get(first);
	}

	private int hoursFromFirst(Calendar c) {
		return (int) Math.round((c.getTimeInMillis() - firstHour.getTimeInMillis()) / 3600000.0);
	}

	private void assertBars(List<GraphXData> bars) {
		for (GraphXData bar : bars) {
			// The bar's date label is the failure message, so a mismatch names the bar.
			assertEquals(bar.xDateStr, expected(bar.xDateStart, bar.xDateEnd), Long.parseLong(bar.xValueStr));
		}
	}

	@Test
	public void daysAreSummedFromHourZeroToTheNextDay() {
		Calendar yesterday = DateUtil.addDay(Calendar.getInstance(), -1);
		List<GraphXData> days = UsageDayUtil.makeDailyDatas(context, yesterday);
		assertEquals(DbDefines.xAxisCount, days.size());
		// yesterday's counter grows (day % 3) + 1 per hour over 24 hours
		assertEquals(24 * ((DAYS - 1) % 3 + 1), Long.parseLong(days.get(days.size() - 1).xValueStr));
		assertBars(days);

		DbDefines.uType = UsageType.RUNNING_TIME;
		// Running time grows by one per hourly row, so any full day in the list reads 24.
		assertEquals("24", UsageDayUtil.makeDailyDatas(context, yesterday).get(0).xValueStr);
	}

	@Test
	public void daysBeforeTheFirstStoredDayHaveNoBar() {
		Calendar secondDay = DateUtil.addDay(firstHour, 1);
		List<GraphXData> days = UsageDayUtil.makeDailyDatas(context, secondDay);
		// Only the first and second stored days have rows, so only two bars are expected.
		assertEquals(2, days.size());
		assertBars(days);
	}

	@Test
	public void weeksAndMonthsSumTheirWholeRange() {
		Calendar today = Calendar.getInstance();
		List<GraphXData> weeks = UsageWeekUtil.makeWeeklyDatas(context, today);
		assertEquals(Calendar.SUNDAY, weeks.get(0).xDateStart.get(Calendar.DAY_OF_WEEK));
		assertEquals(Calendar.SATURDAY, weeks.get(0).xDateEnd.get(Calendar.DAY_OF_WEEK));
		assertBars(weeks);

		List<GraphXData> months = UsageMonthUtil.makeMonthlyDatas(context, today);
		assertEquals(1, months.get(0).xDateStart.get(Calendar.DATE));
		assertBars(months);
	}
}
