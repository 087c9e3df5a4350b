/*
 * Checks the text form of AverageExportCount, entries "id:value:time in ms" separated by ";", and
 * how MovingAverage changes as counts arrive on later or equal dates.
 */
package transfer;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;
import java.util.List;
import org.junit.jupiter.api.Test;
import transfer.AverageExportCount.MovingAverage;

class AverageExportCountTest {

	private static final long DAY = 24 * 3600 * 1000L;

	@Test
	void parseFormatAndUpdate() {
		AverageExportCount count = new AverageExportCount("2:3.0:2000;1:2.5:1000");
		assertEquals(2.5, count.get(1).getValue());
		assertEquals(new Date(2000), count.get(2).getDate());
		// Output is ordered by id and ends with ";", whatever the input order.
		assertEquals("1:2.5:1000;2:3.0:2000;", count.toString());
		assertEquals(count.toString(), new AverageExportCount(count.toString()).toString());
		assertEquals("", new AverageExportCount(null).toString());
		assertEquals("", new AverageExportCount(new AverageExportCount().toString()).toString());
		// Two entries with the same id are rejected.
		assertThrows(IllegalArgumentException.class, () -> new AverageExportCount("1:2:3;1:4:5"));

		MovingAverage average = new MovingAverage(10, new Date(0));
		average.update(4, new Date(15 * DAY));
		assertEquals(9.0, average.getValue(), 1e-9);
		assertEquals(new Date(15 * DAY), average.getDate());
		average.update(2, new Date(46 * DAY));
		// After a 31-day gap, the new count of 2 replaces the average entirely.
		assertEquals(2.0, average.getValue());
		average.update(1, new Date(46 * DAY));
		// A second update on the same date adds to the value: 2 + 1 = 3.
		assertEquals(3.0, average.getValue());
	}

	@Test
	void searchResultSyntaxError() {
		assertTrue(new ExperimentSearchResult().isSyntaxError());
		assertFalse(new ExperimentSearchResult(12, true, List.of()).isSyntaxError());
	}
}
