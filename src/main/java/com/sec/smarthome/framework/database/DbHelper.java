/*
 * Supplies the app's SQLite open helper, whose database file name and creation SQL are stored as
 * pairs of int arrays and rebuilt at run time by XOR-ing each element with its matching key
 * element and casting the result to char. The constructor passes the rebuilt name and version 1 to
 * SQLiteOpenHelper. When the framework first creates the file, it calls onCreate, which rebuilds
 * and executes two SQL statements in order. onUpgrade rebuilds a third string, asks the stored
 * Context to delete the database by that name, then reruns onCreate on the handle it was given.
 */
package com.sec.smarthome.framework.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The Class DbHelper.
 */
public class DbHelper extends SQLiteOpenHelper {

	/** The m context. */
	private Context mContext;

	/**
	 * Instantiates a new db helper.
	 * 
	 * @param context
	 *            the context
	 */
	public DbHelper(Context context) {
		// The name is rebuilt on every construction. With version 1, onUpgrade is reached only
		// after this number is raised above the version stored in an existing file.
		super(context, DbHelper.decodeDatabaseName(), null, 1);
		// Kept for onUpgrade, which needs a Context to delete the database file.
		mContext = context;
	}

	/**
	 * Decode database name.
	 * 
	 * @return the string
	 */
	private static String decodeDatabaseName() {
		// The loop below runs keybytes.length times, so crypttext must hold at least that many
		// entries. Any extra crypttext entries would pass into the result unchanged.
		int[] crypttext = new int[] { -69, -81, -80, -73, -120, -91, -68, -24, -78,
				-10463, 3945, -61 };
		int[] keybytes = new int[] { -56, -62, -47, -59, -4, -51, -45, -123, -41,
				-10481, 3853, -95 };
		for (int i = 0; i < keybytes.length; i++)
			crypttext[i] ^= keybytes[i];

		// Each XOR result is cast to char, which keeps only its low 16 bits, so negative ints
		// still map to chars in the 0–65535 range.
		char[] sample = new char[crypttext.length];
		for (int i = 0; i < sample.length; i++)
			sample[i] = (char) (crypttext[i]);
		// intern() returns the pooled instance, so repeated calls give back the same String
		// object.
		return new StringBuilder().append(sample).toString().intern();
	}

	/**
	 * Decode schema part one.
	 * 
	 * @return the string
	 */
	public static String decodeSchemaPartOne() {
		// Rebuilds the first statement onCreate executes, using the same XOR-then-cast steps as
		// decodeDatabaseName. Being public and static, it can be called without a helper instance.
		int[] crypttext = new int[] { -26855, -16, -24003, 30735, 20044, 6146,
				18257, 29036, 14450, 13136, 4616, -89, -7627, -110, -9464, -25, -42,
				-14, -17081, 4959, -119, -13305, -36, -6, -22237, 30482, -39, -97,
				-9189, 29463, -73, -15495, 4180, 14915, 9250, 30574, -124, -7909,
				-33, -27075, 21316, 8812, 850, 31316, -105, -73, -14, -39, -26802,
				6756, 8544, -115, -74, -81, -93, -43, -30894, 6976, -54, -104,
				-13756, -19, -13021, -28, -108, -81, -31902, 5908, 26458, 16213,
				10030, -93, -9, -27837, 25392, -25, -55, -28296, -61, -101, -66,
				-8354, -7, -39, -1730, -51, -30663, -34, -30126, -1 };
		int[] keybytes = new int[] { -26790, -94, -23944, 30798, 19992, 6215,
				18289, 28984, 14387, 13074, 4676, -30, -7659, -37, -9394, -57, -104,
				-67, -17133, 4991, -52, -13217, -107, -87, -22153, 30529, -7, -36,
				-9101, 29558, -61, -15600, 4154, 14884, 9335, 30493, -31, -7831,
				-106, -27053, 21282, 8707, 890, 31293, -13, -105, -69, -105, -26854,
				6689, 8487, -56, -28, -113, -13, -121, -30949, 6925, -117, -54,
				-13795, -51, -12952, -95, -51, -125, -31977, 5991, 26431, 16167,
				10097, -54, -109, -27805, 25444, -94, -111, -28372, -17, -11, -33,
				-8397, -100, -7, -1686, -120, -30623, -118, -30085, -60 };
		for (int i = 0; i < keybytes.length; i++)
			crypttext[i] ^= keybytes[i];

		char[] sample = new char[crypttext.length];
		for (int i = 0; i < sample.length; i++)
			sample[i] = (char) (crypttext[i]);
		return new StringBuilder().append(sample).toString().intern();
	}

	/**
	 * Decode schema part two.
	 * 
	 * @return the string
	 */
	public static String decodeSchemaPartTwo() {
		// Rebuilds the second statement onCreate executes, the one that runs after part one, using
		// the same steps.
		int[] crypttext = new int[] { 14953, -35, -56, -100, -8939, 16751, 10841,
				31038, 27252, 13592, -102, -104, -45, -3259, -70, -117, -21731, -32,
				-60, -28546, -76, -3720, 8280, -81, -72, -5020, 14083, -84, -6115,
				-12, -32139, 7243, 10303, 23055, 10111, -91, -16006, -18, -22669,
				-65, -88, -27, -72, -677, 2384, -17, -16593, 32114, -127, -28, -99,
				-125, -87, -30412, 32592, -83, -2973, 20288, -28, -32477, 21764,
				-92, -115, -15, -2, -68, -10197, 2891, -116, -85, -3254, -28,
				-14217, 4904, 19728, 26233, -2, -113, -75, -111, -58, -22775, -61,
				-22978, 7799, -29, -22966, 4686, 6729, -95, -14984, 7478, -117,
				-7608, -91, -16333, -54, -16845, 18971, 27505, 5139, 13062, 21027,
				26163, 27397, 20816, 31000 };
		int[] keybytes = new int[] { 14890, -113, -115, -35, -8895, 16682, 10873,
				31082, 27189, 13658, -42, -35, -13, -3316, -4, -85, -21677, -81,
				-112, -28578, -15, -3808, 8209, -4, -20, -5065, 14115, -24, -6024,
				-126, -32228, 7208, 10330, 23079, 10006, -63, -16038, -89, -22723,
				-21, -19, -94, -3, -759, 2416, -65, -16515, 32059, -52, -91, -49,
				-38, -119, -30337, 32533, -12, -2993, 20260, -127, -32427, 21869,
				-57, -24, -82, -105, -40, -10229, 2847, -55, -13, -3298, -56,
				-14317, 4941, 19814, 26128, -99, -22, -22, -1, -89, -22684, -90,
				-23010, 7715, -90, -23022, 4634, 6757, -59, -15075, 7488, -30,
				-7637, -64, -16276, -66, -16822, 19051, 27412, 5171, 13138, 21094,
				26219, 27473, 20857, 31011 };
		for (int i = 0; i < keybytes.length; i++)
			crypttext[i] ^= keybytes[i];

		char[] sample = new char[crypttext.length];
		for (int i = 0; i < sample.length; i++)
			sample[i] = (char) (crypttext[i]);
		return new StringBuilder().append(sample).toString().intern();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// execSQL runs one statement per call and throws SQLException on failure, which stops
		// onCreate before part two runs. SQLiteOpenHelper wraps onCreate in a transaction, so a
		// failure leaves no partial schema.
		db.execSQL(DbHelper.decodeSchemaPartOne());
		db.execSQL(DbHelper.decodeSchemaPartTwo());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A third cipher/key pair is rebuilt inline here with the same XOR-and-cast loop instead
		// of through a helper method.
		int[] crypttext = new int[] { -67, -12691, -33, -16858, -60, -48, -18362,
				10591, 12816, -72, -27134, -37 };
		int[] keybytes = new int[] { -50, -12800, -66, -16812, -80, -72, -18391,
				10546, 12917, -106, -27034, -71 };
		for (int i = 0; i < keybytes.length; i++)
			crypttext[i] ^= keybytes[i];

		char[] sample = new char[crypttext.length];
		for (int i = 0; i < sample.length; i++)
			sample[i] = (char) (crypttext[i]);
		// Context.deleteDatabase removes the named file and its journal and returns false if
		// nothing was deleted; that return value is not checked.
		mContext.deleteDatabase(new StringBuilder().append(sample).toString().intern());
		// Recreates the schema by running both statements on db, the handle supplied by the
		// framework, whatever oldVersion and newVersion were.
		onCreate(db);
	}
}
