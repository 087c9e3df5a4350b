/*
 * Converts the bounds of a property's default range between stored text, display strings with
 * units, and plain numbers. Floats move to and from CSV text through ConversionUtils. Quantity
 * strings are parsed or formatted by trait utilities chosen from the property type. Time values
 * pass through TimeTraitUtils.toNormalizedValue, with the property's default unit and suffix
 * filling any gaps. PropertyDefaultRange and PropertyRange get identical overloads that choose the
 * lower or upper fields according to BOUND.
 */
package util;

import constant.PropertyType;

import domain.PropertyRange;
import domain.property.FloatTrait;
import domain.property.IntegerTrait;
import domain.property.Property;
import domain.property.PropertyDefaultRange;
import domain.property.TimeTrait;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Objects;

import util.lang.Triplet;
import util.traits.FloatTraitUtils;
import util.traits.IntegerTraitUtils;
import util.traits.TimeTraitUtils;
import util.traits.TraitUtils;

public class DefaultRangeUtils {
	/**
	 * Writes up to seven fraction digits and drops trailing zeros, so 2.5 becomes "2.5" and 3.0
	 * becomes "3".
	 */
	private static final DecimalFormat FLOAT_FORMAT = new DecimalFormat("0.#######");

	public enum BOUND {
		LOWER,
		UPPER
	}

	/**
	 * Blank text and "---" give null; any other text must be a float literal, or Float.valueOf
	 * throws NumberFormatException.
	 */
	public static Float parseFloatString(String floatString) {
		String valueString = ConversionUtils.fromCsvString(floatString);
		return valueString != null ? Float.valueOf(valueString) : null;
	}

	/**
	 * Null becomes "---", which parseFloatString reads back as null.
	 */
	public static String composeFloatString(Float value) {
		String floatString = value != null ? FLOAT_FORMAT.format(value) : null;
		return ConversionUtils.toCsvString(floatString);
	}

	/**
	 * TIME properties are parsed as time traits and all others as float traits; the triplet holds
	 * value, unit and suffix in that order.
	 */
	public static Triplet<Float, String, String> parseQuantityString(Property property, String quantityString) throws ParseException {
		String string = quantityString.trim();
		FloatTrait floatTrait = null;

		if (property.getType() == PropertyType.TIME) floatTrait = TimeTraitUtils.parse(string, property); 
		else floatTrait = FloatTraitUtils.parse(string, property);

		return new Triplet<Float, String, String>(floatTrait.getValue(), floatTrait.getUnit(), floatTrait.getSuffix());
	}

	/**
	 * Unit and suffix are dropped only when both equal the property's defaults, which leaves the
	 * formatter a bare number; if only one of them matches, both are kept. Properties that are
	 * neither TIME nor FLOAT are formatted as integers, truncated toward zero, so 2.9 prints as 2.
	 */
	public static String composeQuantityString(Property property, Float value, String unit, String suffix) {
		String quantityString = null;

		// Use default units?
		if (Objects.equals(unit, property.getDefaultUnit()) && Objects.equals(suffix, property.getDefaultSuffix())) {
			unit = null;
			suffix = null;
		}

		if (property.getType() == PropertyType.TIME) {
			TimeTrait timeTrait = new TimeTrait(null, null, 0, value, null, null, unit, suffix, property, null);
			quantityString = TimeTraitUtils.format(timeTrait, TraitUtils.StringFormat.ANNOTATED);
		} else if (property.getType() == PropertyType.FLOAT) {
			FloatTrait floatTrait = new FloatTrait(null, null, 0, value, null, null, unit, suffix, property, null);
			quantityString = FloatTraitUtils.format(floatTrait, TraitUtils.StringFormat.ANNOTATED);
		} else {
			IntegerTrait integerTrait = new IntegerTrait(null, null, 0, value.intValue(), null, null, unit, suffix, property, null);
			quantityString = IntegerTraitUtils.format(integerTrait, TraitUtils.StringFormat.ANNOTATED);
		}

		return quantityString;
	}

	public static String composeQuantityString(Property property, PropertyDefaultRange defaultRange, BOUND bound) {
		if (bound == BOUND.LOWER) {
			return composeQuantityString(property, defaultRange.getLowerBound(), defaultRange.getLowerUnit(), defaultRange.getLowerSuffix());
		}
		return composeQuantityString(property, defaultRange.getUpperBound(), defaultRange.getUpperUnit(), defaultRange.getUpperSuffix());
	}

	public static String composeQuantityString(Property property, PropertyRange defaultRange, BOUND bound) {
		if (bound == BOUND.LOWER) {
			return composeQuantityString(property, defaultRange.getLowerBound(), defaultRange.getLowerUnit(), defaultRange.getLowerSuffix());
		}
		return composeQuantityString(property, defaultRange.getUpperBound(), defaultRange.getUpperUnit(), defaultRange.getUpperSuffix());
	}

	/**
	 * Non-TIME values are returned unchanged, widened to double. For TIME, a missing unit or
	 * suffix falls back to the property's default before conversion, so a bound stored without
	 * units is read in the default unit.
	 */
	public static double getNormalizedValue(Property property, Float value, String unit, String suffix) {
		double normalizedValue = value.floatValue();

		if (property.getType() == PropertyType.TIME) {	
			if (unit == null) unit = property.getDefaultUnit();
			if (suffix == null) suffix = property.getDefaultSuffix();
			normalizedValue = TimeTraitUtils.toNormalizedValue(value, unit, suffix, property.getTimeFormat());
		}
		
		return normalizedValue;
	}
	
	public static double getNormalizedValue(Property property, PropertyDefaultRange defaultRange, BOUND bound) {
		if (bound == BOUND.LOWER) {
			return getNormalizedValue(property, defaultRange.getLowerBound(), defaultRange.getLowerUnit(), defaultRange.getLowerSuffix());
		}
		return getNormalizedValue(property, defaultRange.getUpperBound(), defaultRange.getUpperUnit(), defaultRange.getUpperSuffix());
	}
	
	public static double getNormalizedValue(Property property, PropertyRange defaultRange, BOUND bound) {
		if (bound == BOUND.LOWER) {
			return getNormalizedValue(property, defaultRange.getLowerBound(), defaultRange.getLowerUnit(), defaultRange.getLowerSuffix());
		}
		return getNormalizedValue(property, defaultRange.getUpperBound(), defaultRange.getUpperUnit(), defaultRange.getUpperSuffix());
	}
}
