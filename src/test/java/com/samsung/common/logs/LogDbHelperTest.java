/*
 * Works LogDbHelper on one writable database: rows go in through add and through a raw INSERT, are
 * counted, trimmed and read back through getOldestMessage. oldestMessage closes the cursor after
 * reading the message column.
 */
package com.samsung.common.logs;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** The log history: rows kept in order, the oldest dropped first, rows past 30 days removed, a lost table made again. */
@RunWith(RobolectricTestRunner.class)
public class LogDbHelperTest {

	@Test
	public void keepsDropsAndRecreates() {
		LogDbHelper helper = new LogDbHelper(RuntimeEnvironment.getApplication());
		SQLiteDatabase db = helper.getWritableDatabase();
		helper.add(db, "IDU-1", "first", new Date());
		helper.add(db, "IDU-1", "second", new Date());
		// SQLite's datetime dates this row 31 days back, so delete30DaysBeforeMessage removes it,
		// yet deleteOldestMessage still drops first, the row inserted earliest.
		db.execSQL("INSERT INTO log_history VALUES (null, 'IDU-2', 'old', datetime('now', '-31 days'))");
		assertEquals(3, helper.getCount(db));

		helper.deleteOldestMessage(db);
		assertEquals("second", oldestMessage(helper, db));

		helper.delete30DaysBeforeMessage(db, new Date());
		assertEquals(1, helper.getCount(db));

		db.execSQL("DROP TABLE log_history");
		// The row added right after the DROP is expected to be lost, which leaves kept as the only
		// row and so the oldest.
		helper.add(db, "IDU-1", "lost while the table is made again", new Date());
		helper.add(db, "IDU-1", "kept", new Date());
		assertEquals("kept", oldestMessage(helper, db));
	}

	private static String oldestMessage(LogDbHelper helper, SQLiteDatabase db) {
		try (Cursor c = helper.getOldestMessage(db)) {
			c.moveToFirst();
			return c.getString(LogDbHelper.INDEX_MESSAGE);
		}
	}
}
