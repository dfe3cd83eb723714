/*
 * Builds a source database file named after DbDefines.dbName, runs CopyDBUtil.copyDb on it and
 * reads the copy back through CopyDBHelper. The first test checks that hours are shifted to local
 * time and that gaps are filled. The second test checks, off the main thread and with a time
 * limit, that copying stops when rounding pushes the last row past now. Both tests change the
 * default time zone, and the @After method puts it back.
 */
package com.samsung.common.energy.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.samsung.common.energy.data.BaseDateType;
import com.samsung.common.energy.data.CustomDateData;
import com.samsung.common.energy.define.DbDefines;
import com.samsung.common.energy.util.date.DateUtil;

/**
 * The copy of the gateway's file that the graph reads: UTC hours turned local, missing hours filled with the
 * hour before up to now, and a table without power_usage1 read with run time as its third column.
 */
@RunWith(RobolectricTestRunner.class)
public class CopyDBUtilTest {
	/**
	 * The default zone at construction, restored after each test so the zones set here do not leak
	 * into other tests.
	 */
	private final TimeZone timeZone = TimeZone.getDefault();

	@After
	public void restoreTimeZone() {
		TimeZone.setDefault(timeZone);
	}

	@Test
	public void copiesASingleUsageFileToLocalHoursWithoutGaps() {
		// In the Etc zones the sign is inverted, so Etc/GMT-2 is UTC+2. Every UTC hour maps to
		// exactly one local hour.
		TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-2"));
		Context context = RuntimeEnvironment.getApplication();
		// The copy reads the file named by dbName, and the setup below creates copy_test.db under
		// that name.
		DbDefines.dbName = "copy_test";
		DbDefines.baseDateType = BaseDateType.BASE_IS_UTC;
		Calendar utcNow = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		SQLiteDatabase origin = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("copy_test.db"), null);
		// The table has only power_usage and no power_usage1, so the copy is not treated as the
		// dual model (isModelDualAndNew false).
		origin.execSQL("CREATE TABLE power_usage_table (date INTEGER, power_usage INTEGER, running_time INTEGER)");
		// Rows at now-3 and now-1 hours UTC, which leaves the hours now-2 and now missing.
		origin.execSQL("INSERT INTO power_usage_table VALUES (?, 100, 10)", new Object[] { utcHour(utcNow, -3) });
		origin.execSQL("INSERT INTO power_usage_table VALUES (?, 130, 40)", new Object[] { utcHour(utcNow, -1) });
		origin.close();

		final List<Boolean> results = new ArrayList<Boolean>();
		CopyDBUtil.getInstance().copyDb(context, new CopyDBUtil.IonCopyDbFileListener() {
			@Override
			public void onCopyDbFileFinish(boolean isSucess) {
				results.add(isSucess);
			}
		});

		// The listener is checked right after copyDb returns, so on this thread the copy finishes
		// and reports exactly once before returning.
		assertEquals(1, results.size());
		assertTrue(results.get(0));
		assertFalse(CopyDBUtil.isModelDualAndNew);
		CopyDBHelper copy = new CopyDBHelper(context);
		SQLiteDatabase db = copy.getReadableDatabase();
		List<CustomDateData> rows = copy.all(db);
		db.close();
		// Local hours -3 to 0: -3 is 100 from its row, -2 is filled with 100 from the hour before,
		// -1 is 130 from its row, and now is filled with 130. That gives four rows.
		long[] usage = { 100, 100, 130, 130 };
		long[] runTime = { 10, 10, 40, 40 };
		assertEquals(4, rows.size());
		for (int i = 0; i < 4; i++) {
			// Each expected date is the local hour i-3 relative to now, written by
			// DateUtil.getLongUsingDate in the same form the copy stores.
			assertEquals(DateUtil.getLongUsingDate(DateUtil.addHour(Calendar.getInstance(), i - 3)), rows.get(i).getCustomDate());
			assertEquals(usage[i], rows.get(i).getPower_usage());
			assertEquals(runTime[i], rows.get(i).getRunning_time());
		}
	}

	@Test
	public void copyEndsWhenTheLastRowsLocalHourIsPastNow() throws InterruptedException {
		// UTC+5:30: a UTC hour reads as hh:30 local, which the copy rounds up to the next local hour
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		Context context = RuntimeEnvironment.getApplication();
		DbDefines.dbName = "copy_test";
		DbDefines.baseDateType = BaseDateType.BASE_IS_UTC;
		Calendar utcNow = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// Example: at 10:20 UTC this gives 10:50, so the row is hour 10 UTC, which is 15:30 local.
		// The copy rounds that up to 16:00, which is later than the local time of 15:50.
		utcNow.add(Calendar.MINUTE, 30); // a new gateway's only row: the UTC hour nearest now
		SQLiteDatabase origin = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("copy_test.db"), null);
		origin.execSQL("CREATE TABLE power_usage_table (date INTEGER, power_usage INTEGER, running_time INTEGER)");
		origin.execSQL("INSERT INTO power_usage_table VALUES (?, 130, 40)", new Object[] { utcHour(utcNow, 0) });
		origin.close();

		final List<Boolean> results = new ArrayList<Boolean>();
		// off the main thread, as DBMaker runs it; the wait for it is bounded
		Thread copy = new Thread(() -> CopyDBUtil.getInstance().copyDb(context, isSucess -> results.add(isSucess)));
		// Daemon, so a copy that never ends cannot keep the JVM alive after the test fails.
		copy.setDaemon(true);
		copy.start();
		// Waits at most 10 seconds. If the thread is still running after that, the copy is taken
		// to loop forever.
		copy.join(10000);

		assertFalse("the copy never ends", copy.isAlive());
		assertEquals(1, results.size());
		assertTrue(results.get(0));
	}

	/**
	 * Returns the hour utcNow plus hours as a ten-digit number of the form year, month, day, hour,
	 * each zero-padded. The calendar is cloned so the caller's calendar does not move, and
	 * Calendar.add carries over into days and months. MONTH is 0-based, hence the +1. Locale.US
	 * keeps the digits ASCII.
	 */
	private static long utcHour(Calendar utcNow, int hours) {
		Calendar c = (Calendar) utcNow.clone();
		c.add(Calendar.HOUR_OF_DAY, hours);
		return Long.parseLong(String.format(java.util.Locale.US, "%04d%02d%02d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
				c.get(Calendar.DATE), c.get(Calendar.HOUR_OF_DAY)));
	}
}
