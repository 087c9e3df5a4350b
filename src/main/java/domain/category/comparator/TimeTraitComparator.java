/*
 * Orders time traits by converting each one with TimeTraitUtils.toSecondsTriplet into a value, a
 * min and a max. It then uses the same scheme as the numeric trait ordering: value against value,
 * range against range, or value against range with the sign flipped when t1 is the range. The
 * helpers turn a missing min into negative infinity and a missing max into positive infinity.
 */
package domain.category.comparator;

import domain.property.TimeTrait;

import java.util.Comparator;

import util.lang.Triplet;
import util.traits.TimeTraitUtils;

/*
 * Compare two times
 */
public class TimeTraitComparator implements Comparator<TimeTrait> {

	@Override
	public int compare(TimeTrait t1, TimeTrait t2) {

		// normalize to seconds

		final Triplet<Double, Double, Double> triplet1 = TimeTraitUtils.toSecondsTriplet(t1);
		final Triplet<Double, Double, Double> triplet2 = TimeTraitUtils.toSecondsTriplet(t2);
		final Double value1 = triplet1.getFirst();
		final Double min1 = triplet1.getSecond();
		final Double max1 = triplet1.getThird();
		final Double value2 = triplet2.getFirst();
		final Double min2 = triplet2.getSecond();
		final Double max2 = triplet2.getThird();

		if ((value1 != null) && (value2 != null)) {
			return value1.compareTo(value2);
		} else if ((value1 == null) && (value2 == null)) {
			return compareRangeToRange(min1, max1, min2, max2);
		} else if (value1 == null) {
			// Negated because the helper answers for the value, here t2; e.g. t2 at 60 s against
			// t1's min of 30 s gives 1, returned as -1, so t1 sorts first.
			final int compareResult = compareValueToRange(value2, min1, max1);
			return -compareResult;
		} else {
			return compareValueToRange(value1, min2, max2);
		}
	}

	private int compareValueToRange(final Double value, final Double rangeMin, final Double rangeMax) {
		Double min = rangeMin;
		Double max = rangeMax;
		if (min == null) {
			min = Double.NEGATIVE_INFINITY;
		}
		if (max == null) {
			max = Double.POSITIVE_INFINITY;
		}
		// Only the lower end counts: values above min sort after the range, and values at or below
		// it sort before.
		if (value > min) {
			return 1;
		} else {
			// consider that value is less than range
			return -1;
		}
	}

	private int compareRangeToRange(final Double rangeMin1, final Double rangeMax1, final Double rangeMin2, final Double rangeMax2) {
		Double min1 = rangeMin1;
		Double max1 = rangeMax1;
		Double min2 = rangeMin2;
		Double max2 = rangeMax2;
		if (min1 == null) {
			min1 = Double.NEGATIVE_INFINITY;
		}
		if (max1 == null) {
			max1 = Double.POSITIVE_INFINITY;
		}
		
		if (min2 == null) {
			min2 = Double.NEGATIVE_INFINITY;
		}
		if (max2 == null) {
			max2 = Double.POSITIVE_INFINITY;
		}

		// Equal lower ends order by upper ends. A range lying entirely above the other's max sorts
		// after it; otherwise the lower ends decide. E.g. [300, 600] against [60, 120] gives 1,
		// since 300 > 120.
		if (min1.equals(min2)) {
			return max1.compareTo(max2);
		} else {
	        if (min1 > max2) {
	        	return 1;
	        } else {
	        	return min1.compareTo(min2);
	        }
		}
	}

}
