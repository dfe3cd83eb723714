/*
 * Stores a device and a user through DbApi in Robolectric's application context and reads each
 * back as a cursor, whose single row is flattened into strings.
 */
package com.sec.smarthome.framework.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbApiTest {

	/**
	 * Asserts the cursor holds exactly one row and returns every column of it as a string; the
	 * cursor is closed in finally even when the count assertion fails.
	 */
	private static List<String> onlyRow(Cursor cursor) {
		try {
			assertEquals(1, cursor.getCount());
			cursor.moveToFirst();
			List<String> values = new ArrayList<String>();
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				values.add(cursor.getString(i));
			}
			return values;
		} finally {
			cursor.close();
		}
	}

	/** The database its helper creates stores a device and a user and gives them back. */
	@Test
	public void deviceAndUserRoundTrip() {
		DbApi db = new DbApi(RuntimeEnvironment.getApplication());
		db.insertDevice("duid-1", "Living room", "token-1");
		db.insertUserInfo("user-1", "Anna");

		// containsAll ignores column order and any extra columns such as a row id, so only the
		// stored values are checked.
		assertTrue(onlyRow(db.selectDevice()).containsAll(List.of("duid-1", "Living room", "token-1")));
		assertTrue(onlyRow(db.selectUserInfo()).containsAll(List.of("user-1", "Anna")));
	}
}
