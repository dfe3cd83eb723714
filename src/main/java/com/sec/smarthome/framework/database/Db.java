/*
 * Holds string constants for two table descriptions and a set of column-type strings. A static
 * initializer fills in each constant once: it XORs two parallel int arrays index by index, casts
 * each result to a char and interns the assembled string. The constants are public, static and not
 * final, so they stay null until their nested class is initialized, which happens on first access
 * to any of its static fields. None of the three classes reads another's fields, so their
 * initializers run independently of one another.
 */
package com.sec.smarthome.framework.database;

import android.provider.BaseColumns;

public class Db {
	/**
	 * Column and table names for one table; implementing BaseColumns adds the inherited _ID and
	 * _COUNT constants alongside the decoded fields below.
	 */
	public static final class UserInfoTable implements BaseColumns {
		/**
		 * Stays null until the static block below assigns it; the same holds for USER_ID and NAME.
		 */
		public static String _TABLE_NAME;
		public static String USER_ID;
		public static String NAME;

		// Each value is decoded by XOR-ing the encoded array with its mask.
		static {
			int[] tableEncoded = { -71, -1463, -12, -27330, -124, -116, -10,
					-71, -5006, -55, -21381, 2331, -124, -52, -85 };
			int[] tableMask = { -6, -1503, -107, -27318, -19, -30, -111,
					-20, -5119, -84, -21495, 2386, -22, -86, -60 };
			// The output array is sized from the encoded array, so the 15 encoded entries produce
			// a 15-character string; the mask must be at least as long, or the loop throws
			// ArrayIndexOutOfBoundsException.
			char[] tableChars = new char[tableEncoded.length];
			for (int i = 0; i < tableChars.length; i++) {
				// XOR-ing in place overwrites the encoded array, which is local to this block, so
				// nothing outside it changes.
				tableEncoded[i] ^= tableMask[i];
				// The cast keeps only the low 16 bits of the XOR result as the char value.
				tableChars[i] = (char) tableEncoded[i];
			}
			// intern returns the pooled instance, so an equal string interned elsewhere is this
			// same object and compares equal with ==.
			_TABLE_NAME = new StringBuilder().append(tableChars).toString()
					.intern();

			int[] userIdEncoded = { -30637, 9741, -13, -81, -125, -114, -27 };
			int[] userIdMask = { -30682, 9854, -106, -35, -36, -25, -127 };
			char[] userIdChars = new char[userIdEncoded.length];
			for (int i = 0; i < userIdChars.length; i++) {
				userIdEncoded[i] ^= userIdMask[i];
				userIdChars[i] = (char) userIdEncoded[i];
			}
			USER_ID = new StringBuilder().append(userIdChars).toString()
					.intern();

			int[] nameEncoded = { -80, -83, -10, -25851 };
			int[] nameMask = { -34, -52, -101, -25760 };
			char[] nameChars = new char[nameEncoded.length];
			for (int i = 0; i < nameChars.length; i++) {
				nameEncoded[i] ^= nameMask[i];
				nameChars[i] = (char) nameEncoded[i];
			}
			NAME = new StringBuilder().append(nameChars).toString()
					.intern();
		}
	}

	/**
	 * Table description with four decoded names; its NAME is a separate field from
	 * UserInfoTable.NAME because each nested class owns its own statics.
	 */
	public static final class DeviceTable implements BaseColumns {
		public static String _TABLE_NAME;
		public static String TYPE;
		public static String DEVICE_ID;
	    public static String NAME;

		// Each value is decoded by XOR-ing the encoded array with its mask.
		static {
			int[] tableEncoded = { -113, -13492, 10556, 19005, 21539, -88 };
			int[] tableMask = { -53, -13527, 10570, 19028, 21568, -51 };
			char[] tableChars = new char[tableEncoded.length];
			for (int i = 0; i < tableChars.length; i++) {
				tableEncoded[i] ^= tableMask[i];
				tableChars[i] = (char) tableEncoded[i];
			}
			_TABLE_NAME = new StringBuilder().append(tableChars).toString()
					.intern();

			// Eleven encoded entries yield an eleven-character string, following the same length
			// rule as every other block.
			int[] typeEncoded = { -126, -44, -20179, 23412, 7500, 12092, -109,
					-13288, -61, -17877, 23315 };
			int[] typeMask = { -26, -79, -20133, 23325, 7471, 12121, -52,
					-13204, -70, -17829, 23414 };
			char[] typeChars = new char[typeEncoded.length];
			for (int i = 0; i < typeChars.length; i++) {
				typeEncoded[i] ^= typeMask[i];
				typeChars[i] = (char) typeEncoded[i];
			}
			TYPE = new StringBuilder().append(typeChars).toString()
					.intern();

			int[] deviceIdEncoded = { 6009, -92, -97, -5786, -68, -49, -66,
					-16, -26353 };
			int[] deviceIdMask = { 5917, -63, -23, -5873, -33, -86, -31,
					-103, -26261 };
			char[] deviceIdChars = new char[deviceIdEncoded.length];
			for (int i = 0; i < deviceIdChars.length; i++) {
				deviceIdEncoded[i] ^= deviceIdMask[i];
				deviceIdChars[i] = (char) deviceIdEncoded[i];
			}
			DEVICE_ID = new StringBuilder().append(deviceIdChars)
					.toString().intern();

			int[] nameEncoded = { 2844, 30840, 7474, 17496, 12657, -80, -21,
					-19332, 4701, 15442, -23 };
			int[] nameMask = { 2936, 30749, 7492, 17457, 12562, -43, -76,
					-19438, 4668, 15423, -116 };
			char[] nameChars = new char[nameEncoded.length];
			for (int i = 0; i < nameChars.length; i++) {
				nameEncoded[i] ^= nameMask[i];
				nameChars[i] = (char) nameEncoded[i];
			}
			NAME = new StringBuilder().append(nameChars).toString()
					.intern();
		}
	}
	
	/**
	 * Column-type strings; unlike the two table classes it does not implement BaseColumns, so it
	 * carries no _ID or _COUNT.
	 */
	public static final class DbDataType{
		public static String TEXT;
		public static String INTEGER;
		public static String PK_INTEGER;
		
		// Each value is decoded by XOR-ing the encoded array with its mask.
		static {
			// INTEGER is decoded before TEXT, but neither block reads the other's result, so their
			// order can change freely.
			int[] integerEncoded = { -96, -123, -13304, 17968, -38, -24811, -100, -125 };
			int[] integerMask = { -128, -52, -13242, 18020, -97, -24750, -39, -47 };
			
			char[] integerChars = new char[integerEncoded.length];
			for(int i = 0; i < integerChars.length; i++) {
				integerEncoded[i] ^= integerMask[i];
				integerChars[i] = (char)integerEncoded[i];
			}
			
			INTEGER = new StringBuilder().append(integerChars).toString().intern();
			
			int[] textEncoded = { -3226, 17997, -112, -10926, 2580 };
			int[] textMask = { -3258, 17945, -43, -10998, 2624 };
			
			char[] textChars = new char[textEncoded.length];
			for(int i = 0; i < textChars.length; i++) {
				textEncoded[i] ^= textMask[i];
				textChars[i] = (char)textEncoded[i];
			}
			TEXT = new StringBuilder().append(textChars).toString().intern();
			
			// The longest value here: both arrays hold twenty entries, so the loop stays in bounds
			// and yields a twenty-character string.
			int[] pkIntegerEncoded = { -12024, 10336, 10503, -2, -21973, 28162, -121, -15850, -47,
					-3715, 11632, -116, -82, -42, -102, -14235, -27, -15057, 25685, 4099 };
			int[] pkIntegerMask = { -11992, 10281, 10569, -86, -21906, 28229, -62, -15804, -15,
					-3795, 11554, -59, -29, -105, -56, -14276, -59, -15004, 25616, 4186 };
			
			char[] pkIntegerChars = new char[pkIntegerEncoded.length];
			for(int i = 0; i < pkIntegerChars.length; i++) {
				pkIntegerEncoded[i] ^= pkIntegerMask[i];
				pkIntegerChars[i] = (char)pkIntegerEncoded[i];
			}
			PK_INTEGER = new StringBuilder().append(pkIntegerChars).toString().intern();
		}
	}
}
