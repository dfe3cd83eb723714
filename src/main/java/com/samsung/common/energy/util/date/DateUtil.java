/*
 * Converts between Calendar or Date values and long numbers whose decimal digits read yyyyMMddHH
 * (or yyyyMMdd), and shifts instants by the default time zone's offset. The parse methods build a
 * Calendar in the default zone from such a long. The add methods step a copy of a Calendar, and
 * getLongUsingDate encodes it back, dropping minutes and seconds. convertToGmtRoundOffMinute
 * chains these steps with the offset shift and rounding to the hour.
 */
package com.samsung.common.energy.util.date;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

	/**
	 * Subtracts the default zone's raw plus daylight offset in effect at the given instant; at
	 * UTC+9 the instant moves nine hours earlier. The argument is only read, and a new Date is
	 * returned.
	 */
	public static Date convertToUTC(Date gmt) {
		Date result = new Date();
		result.setTime(gmt.getTime());

		Calendar cresult = Calendar.getInstance();
		cresult.setTime(result);

		result.setTime(result.getTime()
				- (cresult.get(Calendar.ZONE_OFFSET) + cresult
						.get(Calendar.DST_OFFSET)));
		return result;
	}

	/**
	 * Inverse shift: adds the same offset, so in a +9 zone the instant moves nine hours later.
	 */
	public static Date convertToGMT(Date utc) {
		Date result = new Date();
		result.setTime(utc.getTime());

		Calendar cresult = Calendar.getInstance();
		cresult.setTime(result);

		result.setTime(result.getTime()
				+ (cresult.get(Calendar.ZONE_OFFSET) + cresult
						.get(Calendar.DST_OFFSET)));
		return result;
	}

	public static Calendar getDateUsingLong(long longDate) {

		Calendar c = Calendar.getInstance();

		String dateStr = String.valueOf(longDate);

		// A value of 0 yields null. Any other value needs at least ten digits or substring throws;
		// for example 2015031409 becomes 14 March 2015, 09:00:00.
		if (dateStr.compareTo("0") == 0) {
			c = null;

		} else {
			int year = Integer.valueOf(dateStr.substring(0, 4));
			int month = Integer.valueOf(dateStr.substring(4, 6));
			int day = Integer.valueOf(dateStr.substring(6, 8));
			int hour = Integer.valueOf(dateStr.substring(8, 10));

			// Calendar months start at 0, hence month - 1. Milliseconds keep the current time's
			// value because set does not clear them.
			c.set(year, month - 1, day, hour, 0, 0);

		}

		return c;
	}

	public static Calendar getDateUsingLong2(long longDate) {

		Calendar c = Calendar.getInstance();

		String dateStr = String.valueOf(longDate);

		if (dateStr.compareTo("0") == 0) {
			c = null;

		} else {
			if (dateStr.length() < 8) {
				c = null;
			} else {

				int year = 0;
				int month = 1;
				int day = 0;
				int hour = 0;
				int min = 0;
				int sec = 0;

				// Each case fires when the index reaches the last digit of its field, so only
				// fields the string fully covers are parsed. 20150314 gives midnight, 201503141230
				// gives 12:30:00, and all digits from index 12 on become the seconds.
				for (int i = 0; i < dateStr.length(); i++) {
					switch (i) {
					case 3:
						year = Integer.valueOf(dateStr.substring(0, 4));
						break;

					case 5:
						month = Integer.valueOf(dateStr.substring(4, 6));
						break;

					case 7:
						day = Integer.valueOf(dateStr.substring(6, 8));
						break;

					case 9:
						hour = Integer.valueOf(dateStr.substring(8, 10));
						break;

					case 11:
						min = Integer.valueOf(dateStr.substring(10, 12));
						break;

					case 13:
						sec = Integer.valueOf(dateStr.substring(12));
						break;
					}
				}

				c.set(year, month - 1, day, hour, min, sec);
			}

		}

		return c;
	}

	public static Calendar addHour(Calendar c, int hour) {
		Calendar ret = Calendar.getInstance();
		// Works on a copy, so the caller's Calendar is untouched. add carries into larger fields,
		// so 23:00 plus one hour becomes 00:00 the next day.
		ret.setTime(c.getTime());
		ret.add(Calendar.HOUR_OF_DAY, hour);

		return ret;
	}

	public static Calendar addDay(Calendar c, int days) {
		Calendar ret = Calendar.getInstance();
		ret.setTime(c.getTime());
		ret.add(Calendar.DATE, days);

		return ret;
	}

	public static Calendar addMonth(Calendar c, int monthes) {
		Calendar ret = Calendar.getInstance();
		ret.setTime(c.getTime());
		ret.add(Calendar.MONTH, monthes);

		return ret;
	}

	public static long getLongUsingDate(Calendar c) {

		// I don't use SimpleDateFormat
		String year = String.format(Locale.ENGLISH, "%04d",
				c.get(Calendar.YEAR));
		String month = String.format(Locale.ENGLISH, "%02d",
				c.get(Calendar.MONTH) + 1);
		String day = String.format(Locale.ENGLISH, "%02d",
				c.get(Calendar.DATE));
		String hour = String.format(Locale.ENGLISH, "%02d",
				c.get(Calendar.HOUR_OF_DAY));

		// Concatenates the zero-padded fields, so 14 March 2015 09:45 gives 2015031409.
		long longDate = Long.valueOf(new StringBuilder(String.valueOf(year))
				.append(month).append(day).append(hour).toString());

		return longDate;
	}

	public static long convertToGmtRoundOffMinute(long utc) {
		// utc must be a nonzero yyyyMMddHH value, since 0 parses to null. In a +5:30 zone,
		// 2015031409 becomes 14:30, which rounds up to 2015031415.
		Calendar utcC = DateUtil.getDateUsingLong(utc);
		Date utcD = utcC.getTime();
		Date localD = DateUtil.convertToGMT(utcD);
		Calendar localC = Calendar.getInstance();
		localC.setTime(localD);

		long ret = DateUtil
				.getLongUsingDate(DbDateUtil.getRoundOffMinute(localC));

		return ret;
	}

	public static long getLongByDay(Calendar c) {
		Calendar cByHr = Calendar.getInstance();
		cByHr.setTime(c.getTime());
		// Clearing the hour yields yyyyMMdd00, for example 2015031400.
		cByHr.set(Calendar.HOUR_OF_DAY, 0);

		return DateUtil.getLongUsingDate(cByHr);
	}

	public static long getLongByDayWithoutHour(Calendar mLastDateInDb) {
		Calendar cByHr = Calendar.getInstance();
		cByHr.setTime(mLastDateInDb.getTime());
		cByHr.set(Calendar.HOUR_OF_DAY, 0);

		return DateUtil.getLongUsingDateWithoutHour(cByHr);
	}

	public static long getLongUsingDateWithoutHour(Calendar c) {

		// I don't use SimpleDateFormat
		String year = String.format(Locale.ENGLISH, "%04d",
				c.get(Calendar.YEAR));
		String month = String.format(Locale.ENGLISH, "%02d",
				c.get(Calendar.MONTH) + 1);
		String day = String.format(Locale.ENGLISH, "%02d",
				c.get(Calendar.DATE));

		long longDate = Long.valueOf(new StringBuilder(String.valueOf(year))
				.append(month).append(day).toString());

		return longDate;
	}
}
