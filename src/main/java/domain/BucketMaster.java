package domain;

import constant.PropertyType;
import constant.TimeFormat;

import domain.category.comparator.PropertyRangeNullValueComparator;
import domain.property.Property;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.PropertyRangeUtils;
import util.traits.NumberTraitUtils;
import util.traits.TimeTraitUtils;
import util.traits.TraitUtils;

/**
 * Sorts the number traits of one property into ordered buckets and counts the hits per bucket.
 * Buckets are built from the default ranges on first use and extended when a value falls outside
 * them.
 */
public class BucketMaster<T extends Number> {

	private static final int DEFAULT_BUCKET_COUNT = 10;

	private Property property;

	private List<PropertyRange> defaultRanges;
	/**
	 * Kept sorted by the comparator. Every entry gets a counter, starting at 0, in
	 * propertyRangeCounter.
	 */
	private List<PropertyRange> actualRanges = new ArrayList<>();
	private Integer precision;
	private String propertyDefaultUnit;
	private String propertyDefaultSuffix;
	private boolean initialized;

	private Map<PropertyRange, Integer> propertyRangeCounter = new HashMap<>();
	private PropertyRangeNullValueComparator comparator;

	public BucketMaster(Property property) {
		this.property = property;
		// First create the default ranges which are required for bucket creation
		if (property.getDefaultRanges() != null && !property.getDefaultRanges().isEmpty()) {
			try {
				defaultRanges = PropertyRangeUtils.createDefaultRanges(property);
			} catch (ParseException e) {
				// Fallback is one range from 0 with width 10 and no upper bound. init turns it
				// into (null,0), [0,10), ..., [90,100).
				defaultRanges = Arrays.asList(new PropertyRange(null, 0f, null, property.getFloatPrecision(), null, null, null, null, 10f));
			}
		} else {
			defaultRanges = Arrays.asList(new PropertyRange(null, 0f, null, property.getFloatPrecision(), null, null, null, null, 10f));
		}

		// A missing precision becomes 0 for every bucket created here.
		this.precision = property.getFloatPrecision() == null ? 0 : property.getFloatPrecision();
		this.propertyDefaultUnit = property.getDefaultUnit();
		this.propertyDefaultSuffix = property.getDefaultSuffix();
		comparator = new PropertyRangeNullValueComparator();
	}

	/**
	 * Each call increments the counter of exactly one bucket. At least one of value, min or max
	 * must be non-null, otherwise indexOf(null) gives -1 and get fails.
	 */
	public PropertyRange getBucketFor(NumberTrait<T> trait) {

		// Lazy initialization of buckets
		if (!initialized) {
			init();
		}

		// Check if a single value or a range is given
		Float value = null;
		T traitValue = trait.getValue();
		// A trait without a property is bucketed as CONSTANT with no time format.
		PropertyType type = trait.getProperty() == null ? PropertyType.CONSTANT : trait.getProperty().getType();
		TimeFormat timeFormat = trait.getProperty() == null ? null : trait.getProperty().getTimeFormat();
		String unit = NumberTraitUtils.getUnitOrDefault(trait, TraitUtils.StringFormat.LONG_FORM);
		String suffix = NumberTraitUtils.getSuffixOrDefault(trait, TraitUtils.StringFormat.LONG_FORM);

		if (traitValue != null) {
			value = traitValue.floatValue();
		}

		// Singular value can be easily put in the corresponding bucket
		if (value != null) {
			return ensureActualBucketExistsForValue(value, unit, suffix, type, timeFormat, true);
		}

		// Ranges need to be put into the adjacent buckets

		Float rangeMin = trait.getMin();
		Float rangeMax = trait.getMax();

		PropertyRange lowerRange = null;
		if (rangeMin != null) {
			// Boundary lookups pass false so that only the finally chosen bucket is counted.
			lowerRange = ensureActualBucketExistsForValue(rangeMin, unit, suffix, type, timeFormat, false);
		}

		PropertyRange upperRange = null;
		if (rangeMax != null) {
			upperRange = ensureActualBucketExistsForValue(rangeMax, unit, suffix, type, timeFormat, false);
		}

		// Only max is given, so take the bucket below the one holding max, or the first bucket.
		// Example: max 25 in [20,30) gives [10,20).
		if (lowerRange == null) {
			int index = actualRanges.indexOf(upperRange);
			if (index > 0) {
				index--;
			}
			final PropertyRange range = actualRanges.get(index);
			return updatePropertyRangeCounter(range);
		}

		// Only min is given, so take the bucket above the one holding min, or the last bucket.
		if (upperRange == null) {
			int index = actualRanges.indexOf(lowerRange);
			if (index < actualRanges.size() - 1) {
				index++;
			}
			final PropertyRange range = actualRanges.get(index);
			return updatePropertyRangeCounter(range);
		}

		if (lowerRange.equals(upperRange)) {
			return updatePropertyRangeCounter(lowerRange);
		}

		// Adjacent buckets share a bound. Example: min 8 and max 14 over [0,10) and [10,20)
		// compare 10-8=2 with 14-10=4 and pick [10,20). A tie goes to the lower bucket.
		if (lowerRange.getUpperBound().equals(upperRange.getLowerBound())) {
			// The range spans two adjacent buckets - pick the bucket that covers the larger part of the range
			if (type == PropertyType.TIME) {
				// Bounds and trait values may use different units or suffixes, so they are
				// compared as normalized values.
				double lowerRangeUpperBound = TimeTraitUtils.toNormalizedValue(lowerRange.getUpperBound(), lowerRange.getUpperUnit(), lowerRange.getUpperSuffix(),
						lowerRange.getProperty().getTimeFormat());
				double upperRangeLowerBound = TimeTraitUtils.toNormalizedValue(upperRange.getLowerBound(), upperRange.getLowerUnit(), upperRange.getLowerSuffix(),
						upperRange.getProperty().getTimeFormat());

				double rangeMinAsDouble = TimeTraitUtils.toNormalizedValue(rangeMin, unit, suffix, trait.getProperty().getTimeFormat());
				double rangeMaxAsDouble = TimeTraitUtils.toNormalizedValue(rangeMax, unit, suffix, trait.getProperty().getTimeFormat());

				if ((lowerRangeUpperBound - rangeMinAsDouble) >= (rangeMaxAsDouble - upperRangeLowerBound)) {
					return updatePropertyRangeCounter(lowerRange);
				} else {
					return updatePropertyRangeCounter(upperRange);
				}

			} else {
				if ((lowerRange.getUpperBound() - rangeMin) >= (rangeMax - upperRange.getLowerBound())) {
					return updatePropertyRangeCounter(lowerRange);
				} else {
					return updatePropertyRangeCounter(upperRange);
				}
			}
		}

		// Range spans more than two buckets - take the bucket following the lower one
		int index = actualRanges.indexOf(lowerRange);
		final PropertyRange range = actualRanges.get(index + 1);
		return updatePropertyRangeCounter(range);
	}

	/**
	 * Returns all the buckets which contain values
	 */
	public List<PropertyRange> getBuckets() {
		// Works on a copy so that actualRanges keeps its empty buckets for later calls.
		List<PropertyRange> returnList = new ArrayList<>(this.actualRanges);
		for (int i = returnList.size() - 1; i >= 0; i--) {
			PropertyRange range = returnList.get(i);
			Integer counter = propertyRangeCounter.get(range);
			if (counter == 0) {
				returnList.remove(range);
			}
		}
		return returnList;
	}

	public Property getProperty() {
		return property;
	}

	/**
	 * A missing unit or suffix falls back to the property default. The range is inserted before
	 * the first one the comparator ranks greater, so equal-ranked ranges stay in insertion order.
	 * Its counter is reset to 0.
	 */
	private void addToActualRanges(Float lowerBound, Float upperBound, String lowerUnit, String upperUnit, String lowerSuffix, String upperSuffix) {
		final PropertyRange newRange = new PropertyRange(this.property, lowerBound, upperBound, this.precision, lowerUnit == null ? this.propertyDefaultUnit : lowerUnit,
				upperUnit == null ? this.propertyDefaultUnit : upperUnit, lowerSuffix == null ? propertyDefaultSuffix : lowerSuffix,
				upperSuffix == null ? propertyDefaultSuffix : upperSuffix, null);
		// Insert the new range at its sorted position
		int pos = actualRanges.size();
		for (int i = 0; i < actualRanges.size(); i++) {
			if (comparator.compare(actualRanges.get(i), newRange) > 0) {
				pos = i;
				break;
			}
		}
		actualRanges.add(pos, newRange);
		propertyRangeCounter.put(newRange, 0);
	}

	/**
	 * The range must come from addToActualRanges, otherwise the counter is null and unboxing
	 * fails.
	 */
	private PropertyRange updatePropertyRangeCounter(PropertyRange range) {
		Integer counter = propertyRangeCounter.get(range);
		propertyRangeCounter.put(range, ++counter);
		return range;
	}

	/**
	 * Builds an optional open lower bucket, then the default ranges (split by width where one is
	 * set), then an optional open upper bucket. A range with a width needs a lower bound.
	 */
	private void init() {
		final PropertyRange lowestRange = defaultRanges.get(0);
		// If the bucket is supposed to start with null, we put that in
		if (lowestRange.getLowerBound() != null) {
			addToActualRanges(null, lowestRange.getLowerBound(), lowestRange.getLowerUnit(), lowestRange.getLowerUnit(), lowestRange.getLowerSuffix(),
					lowestRange.getLowerSuffix());
		}
		// Now, create all the actual ranges from the default ranges, taking extra care when a width shall be applied as well
		for (PropertyRange defaultRange : defaultRanges) {
			// If there is no width attached, we can just simply create it
			if (defaultRange.getWidth() == null) {
				addToActualRanges(defaultRange.getLowerBound(), defaultRange.getUpperBound(), defaultRange.getLowerUnit(), defaultRange.getUpperUnit(),
						defaultRange.getLowerSuffix(), defaultRange.getUpperSuffix());
			} else {
				// In this case, we need to create the default amount of sub ranges with the given width
				Float lowerBound = defaultRange.getLowerBound();
				Float upperBound = defaultRange.getUpperBound();
				Float width = defaultRange.getWidth();
				String lowerUnit = defaultRange.getLowerUnit();
				String upperUnit = defaultRange.getUpperUnit();
				String lowerSuffix = defaultRange.getLowerSuffix();
				String upperSuffix = defaultRange.getUpperSuffix();

				float temp = lowerBound;

				// Without an upper bound, a default number of sub ranges is created
				if (upperBound == null) {
					// Example: lower 0 and width 5 give ten sub ranges, [0,5) up to [45,50).
					upperBound = lowerBound + (width * DEFAULT_BUCKET_COUNT);
				}

				// The last sub range may pass upperBound. Example: 0 to 12 with width 5 gives
				// [0,5), [5,10), [10,15).
				while (temp < upperBound) {
					addToActualRanges(temp, temp + width, lowerUnit, upperUnit, lowerSuffix, upperSuffix);
					temp = temp + width;
				}
			}

		}
		// If the bucket is supposed to end with a null value, we put the corresponding range in
		PropertyRange highestRange = defaultRanges.get(defaultRanges.size() - 1);
		// Without this bucket the highest bucket stays bounded, and larger values extend it upward
		// on demand.
		if (highestRange.getUpperBound() != null) {
			addToActualRanges(highestRange.getUpperBound(), null, highestRange.getUpperUnit(), highestRange.getUpperUnit(), highestRange.getUpperSuffix(),
					highestRange.getUpperSuffix());
		}
		initialized = true;
	}

	/**
	 * Returns the property range where the value fits in, if it does not fit in it directly creates sufficient ranges to cover that value
	 */
	private PropertyRange ensureActualBucketExistsForValue(Float value, String unit, String suffix, PropertyType type, TimeFormat timeFormat, boolean increaseCounter) {
		// The actual bucket might not exist yet - so its time to check if the value is outside the prepared buckets
		// Needs special treatment for when a time suffix is present
		// Step 1 - create any necessary lower buckets
		if (type == PropertyType.TIME) {
			// First try to get the value as seconds - this is enough during this method
			double valueAsDouble = TimeTraitUtils.toNormalizedValue(value, unit, suffix, timeFormat);
			// New buckets copy the width, units and suffixes of the outermost bucket.
			PropertyRange lowestRange = actualRanges.get(0);

			if (lowestRange.getLowerBound() != null) {
				double lowerBoundAsDouble = TimeTraitUtils.toNormalizedValue(lowestRange.getLowerBound(), lowestRange.getLowerUnit(), lowestRange.getLowerSuffix(),
						lowestRange.getProperty().getTimeFormat());
				double upperBoundAsDouble = TimeTraitUtils.toNormalizedValue(lowestRange.getUpperBound(), lowestRange.getUpperUnit(), lowestRange.getUpperSuffix(),
						lowestRange.getProperty().getTimeFormat());

				float temp = lowestRange.getLowerBound();
				float width = lowestRange.getUpperBound() - lowestRange.getLowerBound();
				// The float bounds step in the bucket's own unit. The normalized copy steps
				// alongside so that it can be compared with the value.
				double widthAsDouble = upperBoundAsDouble - lowerBoundAsDouble;

				double tempAsDouble = lowerBoundAsDouble;

				while (tempAsDouble >= valueAsDouble) {
					addToActualRanges(temp - width, temp, lowestRange.getLowerUnit(), lowestRange.getUpperUnit(), lowestRange.getLowerSuffix(), lowestRange.getUpperSuffix());
					// From here we can only go with the seconds - but we only use the time to get to the next range, so it should be ok - the final range key will have it back
					// in the old formattings
					temp = temp - width;
					tempAsDouble -= widthAsDouble;
				}
			}

			// Step 2 - create all the missing upper buckets
			PropertyRange highestRange = actualRanges.get(actualRanges.size() - 1);
			if (highestRange.getUpperBound() != null) {
				double lowerBoundAsDouble = TimeTraitUtils.toNormalizedValue(highestRange.getLowerBound(), highestRange.getLowerUnit(), highestRange.getLowerSuffix(),
						highestRange.getProperty().getTimeFormat());
				double upperBoundAsDouble = TimeTraitUtils.toNormalizedValue(highestRange.getUpperBound(), highestRange.getUpperUnit(), highestRange.getUpperSuffix(),
						highestRange.getProperty().getTimeFormat());

				float temp = highestRange.getUpperBound();
				float width = highestRange.getUpperBound() - highestRange.getLowerBound();
				double widthAsDouble = upperBoundAsDouble - lowerBoundAsDouble;

				double tempAsDouble = upperBoundAsDouble;

				// Upper bounds are exclusive, so a value equal to the top bound still needs a new
				// bucket.
				while (tempAsDouble <= valueAsDouble) {
					addToActualRanges(temp, temp + width, highestRange.getLowerUnit(), highestRange.getUpperUnit(), highestRange.getLowerSuffix(),
							highestRange.getUpperSuffix());
					// From here we can only go with the seconds - but we only use the time to get to the next range, so it should be ok - the final range key will have it back
					// in the old formattings
					temp = temp + width;
					tempAsDouble += widthAsDouble;
				}
			}

		} else {
			// Create lower buckets if necessary
			PropertyRange lowestRange = actualRanges.get(0);
			if (lowestRange.getLowerBound() != null) {
				// Example: lowest [0,10) and value -15 add [-10,0) and [-20,-10).
				if (value < lowestRange.getLowerBound()) {
					Float temp = lowestRange.getLowerBound();
					Float width = lowestRange.getUpperBound() - lowestRange.getLowerBound();
					while (temp >= value) {
						addToActualRanges(temp - width, temp, lowestRange.getLowerUnit(), lowestRange.getUpperUnit(), lowestRange.getLowerSuffix(), lowestRange.getUpperSuffix());
						temp = temp - width;
					}
				}
			}

			// Create higher buckets if necessary
			PropertyRange highestRange = actualRanges.get(actualRanges.size() - 1);
			if (highestRange.getUpperBound() != null) {
				// Example: highest [90,100) and value 125 add [100,110), [110,120) and [120,130).
				if (value >= highestRange.getUpperBound()) {
					Float temp = highestRange.getUpperBound();
					Float width = highestRange.getUpperBound() - highestRange.getLowerBound();
					while (temp <= value) {
						addToActualRanges(temp, temp + width, highestRange.getLowerUnit(), highestRange.getUpperUnit(), highestRange.getLowerSuffix(), highestRange.getUpperSuffix());
						temp = temp + width;
					}
				}
			}

		}

		// Get the actually correcting property range
		for (PropertyRange range : actualRanges) {
			if (valueFitsInRange(value, unit, suffix, type, timeFormat, range)) {
				if (increaseCounter) {
					return updatePropertyRangeCounter(range);
				} else {
					return range;
				}
			}
		}

		throw new RuntimeException("Could not allocate property range bucket for " + value);
	}

	/**
	 * A bucket is half open, with the lower bound inclusive and the upper bound exclusive. A null
	 * bound is unbounded on that side. TIME compares normalized values.
	 */
	private boolean valueFitsInRange(Float value, String unit, String suffix, PropertyType type, TimeFormat timeFormat, PropertyRange range) {
		Float lowerBound = range.getLowerBound();
		Float upperBound = range.getUpperBound();

		if (lowerBound != null && upperBound != null) {
			if (type == PropertyType.TIME) {
				double lowerBoundAsDouble = TimeTraitUtils.toNormalizedValue(lowerBound, range.getLowerUnit(), range.getLowerSuffix(), range.getProperty().getTimeFormat());
				double upperBoundAsDouble = TimeTraitUtils.toNormalizedValue(upperBound, range.getUpperUnit(), range.getUpperSuffix(), range.getProperty().getTimeFormat());
				double valueAsDouble = TimeTraitUtils.toNormalizedValue(value, unit, suffix, timeFormat);

				return valueAsDouble >= lowerBoundAsDouble && valueAsDouble < upperBoundAsDouble;
			} else {
				return value >= lowerBound && value < upperBound;
			}
		} else if (lowerBound != null) {
			if (type == PropertyType.TIME) {
				double lowerBoundAsDouble = TimeTraitUtils.toNormalizedValue(lowerBound, range.getLowerUnit(), range.getLowerSuffix(), range.getProperty().getTimeFormat());
				double valueAsDouble = TimeTraitUtils.toNormalizedValue(value, unit, suffix, timeFormat);

				return valueAsDouble >= lowerBoundAsDouble;
			} else {
				return value >= lowerBound;
			}
		} else // UpperBound != null, at least one of them needs to be != null
		{
			if (type == PropertyType.TIME) {
				double upperBoundAsDouble = TimeTraitUtils.toNormalizedValue(upperBound, range.getUpperUnit(), range.getUpperSuffix(), range.getProperty().getTimeFormat());
				double valueAsDouble = TimeTraitUtils.toNormalizedValue(value, unit, suffix, timeFormat);

				return valueAsDouble < upperBoundAsDouble;
			} else {
				return value < upperBound;
			}
		}
	}

}
