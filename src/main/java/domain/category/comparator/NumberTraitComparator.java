/*
 * Orders numeric traits that hold either an exact value or a min/max range, compared as floats.
 * compare picks one of three paths: two values compare directly, two ranges go to
 * compareRangeToRange, and a value against a range goes to compareValueToRange. When the first
 * trait is the range, that helper's sign is flipped so the result still describes t1 against t2.
 * Both helpers treat a missing min as negative infinity and a missing max as positive infinity, so
 * open ranges need no special handling.
 */
package domain.category.comparator;

import domain.NumberTrait;

import java.util.Comparator;

public class NumberTraitComparator<T extends Number> implements Comparator<NumberTrait<T>> {

	@Override
	public int compare(final NumberTrait<T> t1, final NumberTrait<T> t2) {
		final T value1 = t1.getValue();
		final Float min1 = t1.getMin();
		final Float max1 = t1.getMax();
		final T value2 = t2.getValue();
		final Float min2 = t2.getMin();
		final Float max2 = t2.getMax();
		if ((value1 != null) && (value2 != null)) {
			return Float.compare(value1.floatValue(), value2.floatValue());
		} else if ((value1 == null) && (value2 == null)) {
			return compareRangeToRange(min1, max1, min2, max2);
		} else if (value1 == null) {
			// The helper answers for the value, here t2, so the result is negated to describe t1
			// (the range); e.g. range min 1 against value 2 gives 1, returned as -1, so the range
			// sorts first.
			final int compareResult = compareValueToRange(value2.floatValue(), min1, max1);
			return -compareResult;
		} else {
			return compareValueToRange(value1.floatValue(), min2, max2);
		}
	}

	private int compareValueToRange(final Float value, final Float rangeMin, final Float rangeMax) {
		Float min = rangeMin;
		Float max = rangeMax;
		if (min == null) {
			min = Float.NEGATIVE_INFINITY;
		}
		if (max == null) {
			max = Float.POSITIVE_INFINITY;
		}
		// Only the lower end decides: a value above min sorts after the range, and a value at or
		// below min sorts before it; e.g. value 0.5 against min 1 gives -1.
		if (value > min) {
			return 1;
		} else {
			// consider that value is less than range
			return -1;
		}
	}

	private int compareRangeToRange(final Float rangeMin1, final Float rangeMax1, final Float rangeMin2, final Float rangeMax2) {
		Float min1 = rangeMin1;
		Float max1 = rangeMax1;
		Float min2 = rangeMin2;
		Float max2 = rangeMax2;
		if (min1 == null) {
			min1 = Float.NEGATIVE_INFINITY;
		}
		if (max1 == null) {
			max1 = Float.POSITIVE_INFINITY;
		}

		if (min2 == null) {
			min2 = Float.NEGATIVE_INFINITY;
		}
		if (max2 == null) {
			max2 = Float.POSITIVE_INFINITY;
		}

		// Equal lower ends tie-break on the upper end. Otherwise a range lying wholly above the
		// other (min1 > max2) sorts after it, and overlapping ranges order by their lower ends;
		// e.g. [2,4] against [1,3] compares 2 with 1 and gives 1.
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
