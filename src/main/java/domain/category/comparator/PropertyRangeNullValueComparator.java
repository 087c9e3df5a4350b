/*
 * Orders property ranges of one property field by field, and the first field that differs decides:
 * lower bound, upper bound, precision, lower and upper unit, then lower and upper suffix. For TIME
 * properties each bound is first normalised through TimeTraitUtils using its unit, its suffix and
 * the property's time format; other property types compare the raw floats. The constructors pass
 * NULL_PROPERTY_RANGE and a nulls-first flag to NullComparator, and compareNonNull supplies the
 * ordering of two ranges.
 */
package domain.category.comparator;

import constant.PropertyType;

import domain.PropertyRange;
import domain.property.Property;

import util.traits.TimeTraitUtils;

// Compare two data with same Property
// can accept null Strings
public class PropertyRangeNullValueComparator extends NullComparator<PropertyRange> {

	private static final Property NULL_PROPERTY = new Property();

	/**
	 * A public shared range over an empty Property with every other field null, handed to the
	 * parent as its null marker.
	 */
	public static final PropertyRange NULL_PROPERTY_RANGE = new PropertyRange(NULL_PROPERTY, null, null, null, null, null, null, null, null);

	public PropertyRangeNullValueComparator() {
		super(true, NULL_PROPERTY_RANGE);
	}

	public PropertyRangeNullValueComparator(final boolean nullsFirst) {
		super(nullsFirst, NULL_PROPERTY_RANGE);
	}

	@Override
	protected int compareNonNull(final PropertyRange propertyRange1, final PropertyRange propertyRange2) {

		// States the precondition that both ranges share one property; the check runs only when
		// assertions are enabled.
		assert(propertyRange1.getProperty().equals(propertyRange2.getProperty()));

		// lowerBound
		final Float lowerBound1 = propertyRange1.getLowerBound();
		final Float lowerBound2 = propertyRange2.getLowerBound();
		// A missing lower bound sorts first, as a range with no lower limit.
		if ((lowerBound2 == null) && (lowerBound1 != null)) {
			return 1;
		}
		if ((lowerBound1 == null) && (lowerBound2 != null)) {
			return -1;
		}
		// Both lower bounds are non-null here, since the cases with one null have already
		// returned.
		if (lowerBound1 != null) {
			if (propertyRange1.getProperty().getType() == PropertyType.TIME) {
				final double normalizedLowerBound1 = TimeTraitUtils.toNormalizedValue(
						lowerBound1, propertyRange1.getLowerUnit(), propertyRange1.getLowerSuffix(), propertyRange1.getProperty().getTimeFormat());
				final double normalizedLowerBound2 = TimeTraitUtils.toNormalizedValue(
						lowerBound2, propertyRange2.getLowerUnit(), propertyRange2.getLowerSuffix(), propertyRange2.getProperty().getTimeFormat());
				if (normalizedLowerBound1 < normalizedLowerBound2) {
					return -1;
				}
				if (normalizedLowerBound1 > normalizedLowerBound2) {
					return 1;
				}
			} else if (!lowerBound1.equals(lowerBound2)) {
				return lowerBound1.compareTo(lowerBound2);
			}
		}
		final Float upperBound1 = propertyRange1.getUpperBound();
		final Float upperBound2 = propertyRange2.getUpperBound();
		// Unlike the lower bound, a missing upper bound sorts last; e.g. [1, 5] against [1, none]
		// returns -1, so the bounded range comes first.
		if ((upperBound2 == null) && (upperBound1 != null)) {
			return -1;
		}
		if ((upperBound1 == null) && (upperBound2 != null)) {
			return 1;
		}
		if (upperBound1 != null) {
			if (propertyRange1.getProperty().getType() == PropertyType.TIME) {
				final double normalizedUpperBound1 = TimeTraitUtils.toNormalizedValue(
						upperBound1, propertyRange1.getUpperUnit(), propertyRange1.getUpperSuffix(), propertyRange1.getProperty().getTimeFormat());
				final double normalizedUpperBound2 = TimeTraitUtils.toNormalizedValue(
						upperBound2, propertyRange2.getUpperUnit(), propertyRange2.getUpperSuffix(), propertyRange2.getProperty().getTimeFormat());
				// For TIME ranges, equal normalised upper bounds end the comparison with 0, so
				// precision, units and suffixes are not checked for them.
				if (normalizedUpperBound1 == normalizedUpperBound2) {
					return 0;
				}
				if (normalizedUpperBound1 < normalizedUpperBound2) {
					return -1;
				}
				if (normalizedUpperBound1 > normalizedUpperBound2) {
					return 1;
				}
			} else if (!upperBound1.equals(upperBound2)) {
				return upperBound1.compareTo(upperBound2);
			}
		}

		// precision
		final Integer precision1 = propertyRange1.getPrecision();
		final Integer precision2 = propertyRange2.getPrecision();
		// A null precision sorts after a set one.
		if ((precision2 == null) && (precision1 != null)) {
			return -1;
		}
		if ((precision1 == null) && (precision2 != null)) {
			return 1;
		}
		if (precision1 != null) {
			if (!precision1.equals(precision2)) {
				return precision1.compareTo(precision2);
			}
		}

		final String lowerUnit1 = propertyRange1.getLowerUnit();
		final String lowerUnit2 = propertyRange2.getLowerUnit();
		if ((lowerUnit2 == null) && (lowerUnit1 != null)) {
			return -1;
		}
		if ((lowerUnit1 == null) && (lowerUnit2 != null)) {
			return 1;
		}
		// Two null lower units end the comparison with 0, skipping upper units and suffixes; the
		// same early stop follows below for upper units and for lower suffixes.
		if ((lowerUnit1 == null) && (lowerUnit2 == null)) {
			return 0;
		}
		if (lowerUnit1 != null) {
			if (!lowerUnit1.equals(lowerUnit2)) {
				return lowerUnit1.compareTo(lowerUnit2);
			}
		}
		final String upperUnit1 = propertyRange1.getUpperUnit();
		final String upperUnit2 = propertyRange2.getUpperUnit();
		if ((upperUnit2 == null) && (upperUnit1 != null)) {
			return -1;
		}
		if ((upperUnit1 == null) && (upperUnit2 != null)) {
			return 1;
		}
		if ((upperUnit1 == null) && (upperUnit2 == null)) {
			return 0;
		}
		if (upperUnit1 != null) {
			if (!upperUnit1.equals(upperUnit2)) {
				return upperUnit1.compareTo(upperUnit2);
			}
		}

		final String lowerSuffix1 = propertyRange1.getLowerSuffix();
		final String lowerSuffix2 = propertyRange2.getLowerSuffix();
		if ((lowerSuffix2 == null) && (lowerSuffix1 != null)) {
			return -1;
		}
		if ((lowerSuffix1 == null) && (lowerSuffix2 != null)) {
			return 1;
		}
		if ((lowerSuffix1 == null) && (lowerSuffix2 == null)) {
			return 0;
		}
		if (lowerSuffix1 != null) {
			if (!lowerSuffix1.equals(lowerSuffix2)) {
				return lowerSuffix1.compareTo(lowerSuffix2);
			}
		}
		final String upperSuffix1 = propertyRange1.getUpperSuffix();
		final String upperSuffix2 = propertyRange2.getUpperSuffix();
		if ((upperSuffix2 == null) && (upperSuffix1 != null)) {
			return -1;
		}
		if ((upperSuffix1 == null) && (upperSuffix2 != null)) {
			return 1;
		}
		if ((upperSuffix1 == null) && (upperSuffix2 == null)) {
			return 0;
		}
		// Both suffixes are non-null here, since every case with a null has already returned.
		return upperSuffix1.compareTo(upperSuffix2);
	}

}
