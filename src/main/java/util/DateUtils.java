/*
 * Rounds dates down to a chosen calendar unit in the default time zone, and compares dates or
 * builds them relative to now, using java.util.Calendar.
 */
package util;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {
	/**
	 * Units run from coarsest to finest, and truncate relies on that order through ordinal().
	 */
	public enum Unit {
		YEAR,
		MONTH,
		DAY, 
		HOUR,
		MINUTE,
		SECOND
	}

	public static Date truncate(Date date, Unit precision) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Every field finer than the precision is reset, so the checks cascade: DAY clears
		// milliseconds, seconds, minutes and hours, and YEAR also sets day 1 and January.
		if (precision.ordinal() <= Unit.SECOND.ordinal()) calendar.set(Calendar.MILLISECOND, 0);
		if (precision.ordinal() <= Unit.MINUTE.ordinal()) calendar.set(Calendar.SECOND, 0);
		if (precision.ordinal() <= Unit.HOUR.ordinal()) calendar.set(Calendar.MINUTE, 0);
		if (precision.ordinal() <= Unit.DAY.ordinal()) calendar.set(Calendar.HOUR_OF_DAY, 0);
		if (precision.ordinal() <= Unit.MONTH.ordinal()) calendar.set(Calendar.DAY_OF_MONTH, 1);
		if (precision.ordinal() <= Unit.YEAR.ordinal()) calendar.set(Calendar.MONTH, 0);
		return calendar.getTime();
	}

	public static Date getStartOfDay() {
		return truncate(new Date(), Unit.DAY);
	}

	public static Date getStartOfMonth() {
		return truncate(new Date(), Unit.MONTH);
	}

	/**
	 * Compares only down to the given unit, so 10:15 and 10:45 on the same day compare equal at
	 * HOUR.
	 */
	public static int compare(Date date1, Date date2, Unit precision) {
		Date d1 = truncate(date1, precision);
		Date d2 = truncate(date2, precision);
		return d1.compareTo(d2);
	}

	public static Date getNow() {
		return getDate(0,0,0);
	}

	/**
	 * Offsets are added year, then month, then day; Calendar.add clamps the day, so one month
	 * after January 31 gives the last day of February.
	 */
	public static Date getDate(int yearOffset, int monthOffset, int dayOffset) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.YEAR, yearOffset);
		calendar.add(Calendar.MONTH, monthOffset);
		calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
		return calendar.getTime();
	}

	public static void main(String[] args) {
		Date date = new Date();
		System.out.println(date);
		System.out.println(truncate(date, Unit.SECOND));
		System.out.println(truncate(date, Unit.MINUTE));
		System.out.println(truncate(date, Unit.HOUR));
		System.out.println(truncate(date, Unit.DAY));
		System.out.println(truncate(date, Unit.MONTH));
		System.out.println(truncate(date, Unit.YEAR));
	}
}
