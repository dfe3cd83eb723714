/*
 * Wraps one process-wide SQLiteDatabase held in a static field. The constructor or getDatabase
 * opens it through DbHelper on first use, and the insert, query and raw-query methods all run
 * against that shared handle. Every table name, column key and setup SQL string is rebuilt on each
 * call by XOR-ing an encoded int array with a mask array and interning the result. Instance
 * methods read mDatabase directly, so a DbApi must be constructed, or getDatabase called, before
 * any of them; otherwise they throw NullPointerException.
 */
package com.sec.smarthome.framework.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DbApi {

	/**
	 * Shared by all instances; constructing another DbApi keeps the already-open handle, because
	 * getDatabase returns it unchanged.
	 */
	private static SQLiteDatabase mDatabase = null;

	public DbApi(Context context) {
		mDatabase = getDatabase(context);
	}

	/**
	 * Synchronized on the class, so two threads making the first call cannot both open the helper
	 * and run the setup statement.
	 */
	public synchronized static SQLiteDatabase getDatabase(Context context) {
		try {
			// Calling getClass on a null field throws NullPointerException, which is what sends
			// the first call into the catch block; later calls skip it and return the existing
			// handle.
			mDatabase.getClass();
		} catch (NullPointerException e) {
			// Opened for the first time: create it and run the setup statement.
			mDatabase = new DbHelper(context).getWritableDatabase();
			// The setup SQL runs only when the handle is writable; a read-only handle is returned
			// without it.
			if (!mDatabase.isReadOnly()) {
				// Twenty-five encoded entries decode to the setup statement, which runs once per
				// process when the handle is first created.
				int[] sqlEncoded = { 5462, 1543, -14, -112, -88, -6840, -40,
						-1933, 5395, -60, -117, -34, -18673, -111, -127, -8630,
						8534, -52, -109, -60, -7058, -71, -127, -3, -89 };
				int[] sqlMask = { 5382, 1621, -77, -41, -27, -6903, -8,
						-2027, 5500, -74, -18, -73, -18584, -1, -34, -8671,
						8499, -75, -32, -28, -7085, -103, -50, -77, -100 };
				char[] sqlChars = new char[sqlEncoded.length];
				for (int i = 0; i < sqlChars.length; i++) {
					sqlEncoded[i] ^= sqlMask[i];
					sqlChars[i] = (char) sqlEncoded[i];
				}
				String sql = new StringBuilder().append(
						sqlChars).toString().intern();				
				// If execSQL throws SQLException, mDatabase is already assigned, so later calls
				// return the handle without retrying the setup.
				mDatabase.execSQL(sql);

			}
			try {
				mDatabase.getClass();
			} catch (NullPointerException e1) {
				return mDatabase;
			}
		}
		return mDatabase;
	}

	/**
	 * Builds one row of three string values under three decoded column keys and inserts it into a
	 * decoded table name; values map by position, firstValue to the first key.
	 */
	public void insertDevice(String firstValue, String secondValue, String thirdValue) {
		ContentValues deviceEntry = new ContentValues();
		int[] key1Encoded = { 348, -113, -5544, 11894, -82, -13040, 29981, 17018, -13 };
        int[] key1Mask = { 312, -22, -5586, 11807, -51, -12939, 30018, 16915, -105 };
        char[] key1Chars = new char[key1Encoded.length];
        for (int i = 0; i < key1Chars.length; i++) {
            key1Encoded[i] ^= key1Mask[i];
            key1Chars[i] = (char) key1Encoded[i];
        }
        String key1 = new StringBuilder().append(key1Chars).toString().intern();
		// ContentValues.put with a null value stores SQL NULL for that column.
		deviceEntry.put(key1, firstValue);
		int[] key2Encoded = { 54, 21099, 3644, 19057, 6160, -72, -8878, -69, -72, -9881, 2646 };
        int[] key2Mask = { 82, 21006, 3658, 18968, 6259, -35, -8947, -43, -39, -9974, 2611 };
        char[] key2Chars = new char[key2Encoded.length];
        for (int i = 0; i < key2Chars.length; i++) {
            key2Encoded[i] ^= key2Mask[i];
            key2Chars[i] = (char) key2Encoded[i];
        }
        String key2 = new StringBuilder().append(key2Chars).toString().intern();
        deviceEntry.put(key2, secondValue);
		int[] key3Encoded = { -124, -8079, 5220, 4690, -7, -58, -23769, -72, -13207, 4219, -29 };
        int[] key3Mask = { -32, -8172, 5138, 4667, -102, -93, -23688, -52, -13296, 4107, -122 };
        char[] key3Chars = new char[key3Encoded.length];
        for (int i = 0; i < key3Chars.length; i++) {
            key3Encoded[i] ^= key3Mask[i];
            key3Chars[i] = (char) key3Encoded[i];
        }
        String key3 = new StringBuilder().append(key3Chars).toString().intern();
        deviceEntry.put(key3, thirdValue);
        int[] tableEncoded = { -19608, 11278, -3, -66, -10372, -23 };
        int[] tableMask = { -19668, 11371, -117, -41, -10465, -116 };
        char[] tableChars = new char[tableEncoded.length];
        for (int i = 0; i < tableChars.length; i++) {
            tableEncoded[i] ^= tableMask[i];
            tableChars[i] = (char) tableEncoded[i];
        }
        String table = new StringBuilder().append(tableChars).toString().intern();
        // A null nullColumnHack only matters for an empty row, and this row always holds three
        // keys; SQLiteDatabase.insert reports failure by returning -1 rather than throwing.
        mDatabase.insert(table, null, deviceEntry);
		deviceEntry.clear();

	}

	/**
	 * Same pattern with two values: firstValue goes under the seven-character key and secondValue
	 * under the four-character key, in a fifteen-character table name.
	 */
	public void insertUserInfo(String firstValue, String secondValue) {
		ContentValues userEntry = new ContentValues();
		int[] key1Encoded = { -47, -23437, -26, -122, -21, -49, -23034 };
        int[] key1Mask = { -92, -23552, -125, -12, -76, -90, -22942 };
        char[] key1Chars = new char[key1Encoded.length];
        for (int i = 0; i < key1Chars.length; i++) {
            key1Encoded[i] ^= key1Mask[i];
            key1Chars[i] = (char) key1Encoded[i];
        }
		String key1 = new StringBuilder().append(key1Chars).toString().intern();
        userEntry.put(key1, firstValue);
		int[] key2Encoded = { 14921, 10025, -30, -28832 };
        int[] key2Mask = { 14887, 10056, -113, -28923 };
        char[] key2Chars = new char[key2Encoded.length];
        for (int i = 0; i < key2Chars.length; i++) {
            key2Encoded[i] ^= key2Mask[i];
            key2Chars[i] = (char) key2Encoded[i];
        }
        String key2  = new StringBuilder().append(key2Chars).toString().intern();
        userEntry.put(key2, secondValue);
        int[] tableEncoded = { 271, -23, -32478, -9, -31895, 123, 5427, 21614, 15109, -127, -7083, 10103,
                -21, -31380, -72 };
        int[] tableMask = { 332, -127, -32445, -125, -32000, 21, 5460, 21563, 15222, -28, -7129, 10046,
                -123, -31478, -41 };
        char[] tableChars = new char[tableEncoded.length];
        for (int i = 0; i < tableChars.length; i++) {
            tableEncoded[i] ^= tableMask[i];
            tableChars[i] = (char) tableEncoded[i];
        }
        String table = new StringBuilder().append(tableChars).toString().intern();

		mDatabase.insert(table, null, userEntry);
		userEntry.clear();

	}

	/**
	 * The query string is executed as given with no bind arguments, so any quoting must already be
	 * in it; the caller owns the returned Cursor and must close it.
	 */
	public Cursor rawQuery(String query) {
		return mDatabase.rawQuery(query, null);
	}

	/**
	 * Null columns, selection, grouping, having, order and limit return every column of every row;
	 * the caller must close the Cursor.
	 */
	public Cursor selectDevice() {
		int[] tableEncoded = { 5195, 3917, 10366, -30, -29907, 20062 };
        int[] tableMask = { 5135, 3880, 10248, -117, -29874, 20027 };
        char[] tableChars = new char[tableEncoded.length];
        for (int i = 0; i < tableChars.length; i++) {
            tableEncoded[i] ^= tableMask[i];
            tableChars[i] = (char) tableEncoded[i];
        }
        String table = new StringBuilder().append(tableChars).toString().intern();
        return mDatabase.query(table, null, null, null, null, null, null, null);
	}

	/**
	 * Uses the overload without a limit argument, which likewise returns all columns and rows in
	 * no specified order.
	 */
	public Cursor selectUserInfo() {
		int[] tableEncoded = { -29583, -91, -13023, -36, -22479, 22639, -46, -66, -5258, 1345, 9250, 20489,
                16488, 1548, -75 };
        int[] tableMask = { -29646, -51, -12992, -88, -22440, 22529, -75, -21, -5371, 1316, 9296, 20544,
                16390, 1642, -38 };
        char[] tableChars = new char[tableEncoded.length];
        for (int i = 0; i < tableChars.length; i++) {
            tableEncoded[i] ^= tableMask[i];
            tableChars[i] = (char) tableEncoded[i];
        }
        String table = new StringBuilder().append(tableChars).toString().intern();
        return mDatabase.query(table, null, null, null, null, null, null);
	}

}
