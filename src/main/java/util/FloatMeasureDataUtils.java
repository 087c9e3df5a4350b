/*
 * Collects the ids of the given measure data into a new list, in the collection's iteration order,
 * keeping duplicates.
 */
package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import transfer.measure.FloatMeasureData;

public class FloatMeasureDataUtils {
	public static List<Integer> extractIdList(Collection<FloatMeasureData> data) {
		List<Integer> result = new ArrayList<Integer>(data.size());
		for (FloatMeasureData floatMeasureData : data) {
			result.add(floatMeasureData.getId());
		}
		return result;
	}

}
