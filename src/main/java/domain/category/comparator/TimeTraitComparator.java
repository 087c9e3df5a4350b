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
			final int compareResult = compareValueToRange(value2, min1, max1);
			return -compareResult;
		} else {
			final int compareResult = compareValueToRange(value1, min2, max2);
			return compareResult;
		}
	}

	private int compareValueToRange(final Double value, final Double rangeMin, final Double rangeMax) {
		Double rangeMin2 = rangeMin;
		Double rangeMax2 = rangeMax;
		if (rangeMin2 == null) {
			rangeMin2 = Double.NEGATIVE_INFINITY;
		}
		if (rangeMax2 == null) {
			rangeMax2 = Double.POSITIVE_INFINITY;
		}
		if (value > rangeMin2) {
			return 1;
		} else {
			// consider that value is less than range
			return -1;
		}
	}

	private int compareRangeToRange(final Double rangeMin1, final Double rangeMax1, final Double rangeMin2, final Double rangeMax2) {
		Double rangeMin3 = rangeMin1;
		Double rangeMax3 = rangeMax1;
		Double rangeMin4 = rangeMin2;
		Double rangeMax4 = rangeMax2;
		if (rangeMin3 == null) {
			rangeMin3 = Double.NEGATIVE_INFINITY;
		}
		if (rangeMax3 == null) {
			rangeMax3 = Double.POSITIVE_INFINITY;
		}
		
		if (rangeMin4 == null) {
			rangeMin4 = Double.NEGATIVE_INFINITY;
		}
		if (rangeMax4 == null) {
			rangeMax4 = Double.POSITIVE_INFINITY;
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
