/*
 * Turns a property's default-range string into PropertyRange objects and compares ranges field by
 * field. createDefaultRanges tries the equal-bins form "[lb, ub, width]" first and then the
 * "bins[a, b, ...]" form. It passes the matched groups to one of two private builders, which read
 * numbers and units through DefaultRangeUtils and take precision from the property.
 * isDefaultRangeString checks against the same two patterns.
 */
package util;

import com.google.common.base.Objects;

import domain.PropertyRange;
import domain.property.Property;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.lang.Triplet;

/**
 * Utilities for property ranges, such as for creating default ranges.
 */
public class PropertyRangeUtils {

	/**
	 * Each \S* group may be empty; only the bracket shape is checked here, not whether the parts
	 * are numbers.
	 */
	private static final Pattern
		// equally sized bins [<lb>,<ub>,<width>]
		EQUAL_BINS_PATTERN = Pattern.compile("\\s*\\[\\s*(\\S*)\\s*,\\s*(\\S*)\\s*,\\s*(\\S*)\\s*\\]\\s*"),
		// unequal ranges bins[x, y, z, ...]
		UNEQUAL_BINS_PATTERN = Pattern.compile("bins\\s*\\[\\s*(.*)\\s*\\]");

	public static final boolean isDefaultRangeString(String string) {
		return EQUAL_BINS_PATTERN.matcher(string).matches() || UNEQUAL_BINS_PATTERN.matcher(string).matches();
	}

	/**
	 * Null-safe: two nulls are equal and one null is not. Otherwise only precision, bounds and
	 * units are compared, so ranges that differ only in width or suffixes count as equal.
	 */
	public static boolean equals(PropertyRange propertyRange1, PropertyRange propertyRange2) {
		if (propertyRange1 == null && propertyRange2 == null) return true;
		if (propertyRange1 == null && propertyRange2 != null || propertyRange1 != null && propertyRange2 == null) return false;

		return Objects.equal(propertyRange1.getPrecision(), propertyRange2.getPrecision())
			&& Objects.equal(propertyRange1.getLowerBound(), propertyRange2.getLowerBound())
			&& Objects.equal(propertyRange1.getUpperBound(), propertyRange2.getUpperBound())
			&& Objects.equal(propertyRange1.getLowerUnit(), propertyRange2.getLowerUnit())
			&& Objects.equal(propertyRange1.getUpperUnit(), propertyRange2.getUpperUnit());
	}

	public static List<PropertyRange> createDefaultRanges(Property property) throws ParseException {
		// A null or empty string returns this immutable empty list instead of throwing.
		List<PropertyRange> defaultRanges = Collections.emptyList();
		String defaultRangesString = property.getDefaultRanges();
		if (defaultRangesString != null && defaultRangesString.length() > 0) {
			Matcher matcher = EQUAL_BINS_PATTERN.matcher(defaultRangesString);
			if (matcher.matches()) {
				defaultRanges = createEquallySizedBins(property, matcher.group(1), matcher.group(2), matcher.group(3));
			} else {
				matcher = UNEQUAL_BINS_PATTERN.matcher(defaultRangesString);
				// Neither form matched, e.g. "0-10", so a ParseException is thrown with an error
				// offset of 0.
				if (!matcher.matches()) {
					throw new ParseException(String.format("invalid format in default range string '%s'", defaultRangesString), 0);
				}
				defaultRanges = createUnequallySizedBins(property, matcher.group(1));
			}
		}
		return defaultRanges;
	}

	private static List<PropertyRange> createEquallySizedBins(Property property, String lowerBoundString, String upperBoundString, String widthString) {
		List<PropertyRange> defaultRanges = new ArrayList<>();

		Float lowerBound = DefaultRangeUtils.parseFloatString(lowerBoundString);
		Float upperBound = DefaultRangeUtils.parseFloatString(upperBoundString);
		Float width = DefaultRangeUtils.parseFloatString(widthString);

		// A missing float precision defaults to 0.
		Integer precision = property.getFloatPrecision() == null ? 0 : property.getFloatPrecision();

		// The whole span becomes a single range that carries the bin width, e.g. "[0, 100, 10]"
		// gives one range 0..100 with width 10, not ten ranges.
		defaultRanges.add(new PropertyRange(property, lowerBound, upperBound, precision, null, null, null, null, width));

		return defaultRanges;
	}

	private static List<PropertyRange> createUnequallySizedBins(Property property, String binsString) throws ParseException {
		List<PropertyRange> defaultRanges = new ArrayList<>();

		// Every comma separates bounds, so N bounds give N-1 ranges, and a single bound gives an
		// empty list.
		String[] bounds = binsString.split(",");

		Triplet<Float,String,String> parts = DefaultRangeUtils.parseQuantityString(property, bounds[0]);
		Float lowerBound = parts.getFirst();
		String
			lowerUnit = parts.getSecond(),
			lowerSuffix = parts.getThird();

		for (int i = 1; i < bounds.length; i++) {
			parts = DefaultRangeUtils.parseQuantityString(property, bounds[i]);
			Float upperBound = parts.getFirst();
			String
				upperUnit = parts.getSecond(),
				upperSuffix = parts.getThird();

			Integer precision = property.getFloatPrecision() == null ? 0 : property.getFloatPrecision();

			defaultRanges.add(new PropertyRange(property, lowerBound, upperBound, precision, lowerUnit, upperUnit, lowerSuffix, upperSuffix, null));

			// Each upper bound, with its unit and suffix, becomes the next lower bound, so
			// "bins[0, 10, 50]" yields 0..10 and 10..50 with no gaps.
			lowerBound = upperBound;
			lowerUnit = upperUnit;
			lowerSuffix = upperSuffix;
		}

		return defaultRanges;
	}
}
