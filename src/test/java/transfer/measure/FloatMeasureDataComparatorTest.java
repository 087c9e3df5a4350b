/*
 * Checks that FloatMeasureDataComparator orders by value ascending; ids 1 and 4 share 2.5 and keep
 * their input order because List.sort is stable.
 */
package transfer.measure;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import util.FloatMeasureDataUtils;

class FloatMeasureDataComparatorTest {

	@Test
	void ordersByValue() {
		List<FloatMeasureData> data = new ArrayList<>(List.of(new FloatMeasureData(1, 2.5f), new FloatMeasureData(2, -1f),
				new FloatMeasureData(3, 2.25f), new FloatMeasureData(4, 2.5f)));
		data.sort(new FloatMeasureDataComparator());
		assertEquals(List.of(2, 3, 1, 4), FloatMeasureDataUtils.extractIdList(data));
	}
}
