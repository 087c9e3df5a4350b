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
			return Float.valueOf(value1.floatValue()).compareTo(Float.valueOf(value2.floatValue()));
		} else if ((value1 == null) && (value2 == null)) {
			return compareRangeToRange(min1, max1, min2, max2);
		} else if (value1 == null) {
			final int compareResult = compareValueToRange(value2.floatValue(), min1, max1);
			return -compareResult;
		} else {
			final int compareResult = compareValueToRange(value1.floatValue(), min2, max2);
			return compareResult;
		}
	}

	private int compareValueToRange(final Float value, final Float rangeMin, final Float rangeMax) {
		Float rangeMin2 = rangeMin;
		Float rangeMax2 = rangeMax;
		if (rangeMin2 == null) {
			rangeMin2 = Float.NEGATIVE_INFINITY;
		}
		if (rangeMax2 == null) {
			rangeMax2 = Float.POSITIVE_INFINITY;
		}
		if (value > rangeMin2) {
			return 1;
		} else {
			// consider that value is less than range
			return -1;
		}
	}

	private int compareRangeToRange(final Float rangeMin1, final Float rangeMax1, final Float rangeMin2, final Float rangeMax2) {
		Float rangeMin3 = rangeMin1;
		Float rangeMax3 = rangeMax1;
		Float rangeMin4 = rangeMin2;
		Float rangeMax4 = rangeMax2;
		if (rangeMin3 == null) {
			rangeMin3 = Float.NEGATIVE_INFINITY;
		}
		if (rangeMax3 == null) {
			rangeMax3 = Float.POSITIVE_INFINITY;
		}

		if (rangeMin4 == null) {
			rangeMin4 = Float.NEGATIVE_INFINITY;
		}
		if (rangeMax4 == null) {
			rangeMax4 = Float.POSITIVE_INFINITY;
		}

		if (rangeMin3.equals(rangeMin4)) {
			return rangeMax3.compareTo(rangeMax4);
		} else {
	        if (rangeMin3 > rangeMax4) {
	        	return 1;
	        } else {
	        	return rangeMin3.compareTo(rangeMin4);
	        }
		}
	}

}
