/*
 * Checks DateUtils truncation to each unit, comparison at a given unit, and that its main method
 * prints seven lines.
 */
package util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import org.junit.jupiter.api.Test;
import util.DateUtils.Unit;

class DateUtilsTest {

	/**
	 * Months are zero-based, as in Calendar; milliseconds are set separately because the
	 * constructor takes none.
	 */
	private static Date date(int year, int month, int day, int hour, int minute, int second, int millis) {
		Calendar calendar = new GregorianCalendar(year, month, day, hour, minute, second);
		calendar.set(Calendar.MILLISECOND, millis);
		return calendar.getTime();
	}

	@Test
	void truncateAndCompare() {
		Date date = date(2021, 6, 15, 13, 45, 30, 123);
		assertEquals(date(2021, 6, 15, 13, 45, 30, 0), DateUtils.truncate(date, Unit.SECOND));
		assertEquals(date(2021, 6, 15, 13, 45, 0, 0), DateUtils.truncate(date, Unit.MINUTE));
		assertEquals(date(2021, 6, 15, 13, 0, 0, 0), DateUtils.truncate(date, Unit.HOUR));
		assertEquals(date(2021, 6, 15, 0, 0, 0, 0), DateUtils.truncate(date, Unit.DAY));
		assertEquals(date(2021, 6, 1, 0, 0, 0, 0), DateUtils.truncate(date, Unit.MONTH));
		// Month 0 is the first month of the year.
		assertEquals(date(2021, 0, 1, 0, 0, 0, 0), DateUtils.truncate(date, Unit.YEAR));
		Date later = date(2021, 6, 15, 13, 59, 0, 0);
		// Both times fall in the same hour, so they compare equal at hour level but not at minute
		// level.
		assertEquals(0, DateUtils.compare(date, later, Unit.HOUR));
		assertEquals(-1, DateUtils.compare(date, later, Unit.MINUTE));
		assertEquals(1, DateUtils.compare(later, date, Unit.SECOND));

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is captured to count main's lines and restored in finally, even if main
		// throws.
		System.setOut(new PrintStream(printed));
		try {
			DateUtils.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals(7, printed.toString().lines().count());
	}
}
