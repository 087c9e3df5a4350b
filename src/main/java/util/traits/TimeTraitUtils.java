/*
 * Converts time trait values between text and numbers for each time format. It formats traits and
 * property ranges as strings, parses strings into traits, normalizes values to seconds and
 * validates units and suffixes. Each format's Description lists either prefixes (EP) or units plus
 * suffixes. At class load, initFormatSupport turns each Description into a FormatSupport holding
 * regex patterns and lookup maps keyed by long and short forms; these tables are filled once and
 * afterwards only read. A number normalizes as value times multiplier plus offset, applied for the
 * prefix, then the unit, then the suffix.
 */
package util.traits;

import com.google.common.base.Objects;
import com.google.common.base.Strings;

import constant.TimeFormat;

import domain.NumberTrait;
import domain.PropertyRange;
import domain.property.Property;
import domain.property.TimeTrait;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.lang.Triplet;
import util.traits.TraitUtils.StringFormat;

public class TimeTraitUtils {
	/**
	 * Time units in seconds; a month here is exactly four weeks (2,419,200 s) and a year is twelve
	 * such months, 336 days or 29,030,400 s, so conversions do not follow calendar lengths.
	 */
	private static final long SECONDS_PER_MINUTES = 60;
	private static final long SECONDS_PER_HOUR = SECONDS_PER_MINUTES * 60;
	private static final long SECONDS_PER_DAY = SECONDS_PER_HOUR * 24;
	private static final long SECONDS_PER_WEEK = SECONDS_PER_DAY * 7;
	private static final long SECONDS_PER_MONTH = SECONDS_PER_WEEK * 4;
	private static final long SECONDS_PER_YEAR = SECONDS_PER_MONTH * 12;
	
	/**
	 * Offset for prenatal and E-prefixed values, minus one 336-day year: 3 days prenatal
	 * normalizes to 259,200 - 29,030,400 = -28,771,200 seconds.
	 */
	static final float PRENATAL_OFFSET = -SECONDS_PER_YEAR;

	/**
	 * One recognized prefix, unit or suffix: its long form, its short forms (the first is the one
	 * written in short output), and the multiplier and offset used in value * multiplier + offset
	 * when normalizing to seconds.
	 */
	private static class Supplement {
		private final String longform;
		private final List<String> shortforms;
		private final float multiplier;
		private final float offset;
		
		public Supplement(String longform, List<String> shortforms, float multiplier, float offset) {
			this.longform = longform;
			this.shortforms = shortforms;
			this.multiplier = multiplier;
			this.offset = offset;
		}
		
		public Supplement(String longform, String shortform, float multiplier, float offset) {
			this(longform, Arrays.asList(shortform), multiplier, offset);
		}
	}
	
	
	/**
	 * Vocabulary of one time format; the assertion requires either prefixes alone or both units
	 * and suffixes, which decides whether formatting and parsing take the prefix route or the
	 * unit-and-suffix route.
	 */
	private static class Description {
		private List<Supplement> prefixes;
		private List<Supplement> units;
		private List<Supplement> suffixes;

		public Description(List<Supplement> prefixes,
				List<Supplement> units, List<Supplement> suffixes) {
			assert ((prefixes != null) && (units == null) && (suffixes == null)) ||
					((prefixes == null) && (units != null) && (suffixes != null));
			
			this.prefixes = prefixes;
			this.units = units;
			this.suffixes = suffixes;
		}
	}
	
	/**
	 * EP prefixes have no long form, so they appear only as P or E; both count in days, and E also
	 * applies the prenatal offset. P comes first and so becomes the default prefix.
	 */
	private static final List<Supplement> EP_PREFIXES = Arrays.asList(
			new Supplement(null, "P", SECONDS_PER_DAY, 0),
			new Supplement(null, "E", SECONDS_PER_DAY, PRENATAL_OFFSET));
	
	/**
	 * Order matters twice: the first entry, seconds, becomes the default unit, and in the parse
	 * regex each long form precedes its short forms and min precedes m, so the alternation tries
	 * longer spellings first.
	 */
	private static final List<Supplement> UNITS = Arrays.asList(
			new Supplement("seconds", "s", 1, 0),
			new Supplement("minutes", "min", SECONDS_PER_MINUTES, 0),
			new Supplement("hours", "h", SECONDS_PER_HOUR, 0),
			new Supplement("days", "d", SECONDS_PER_DAY, 0),
			new Supplement("weeks", Arrays.asList("wk", "w"), SECONDS_PER_WEEK, 0),
			new Supplement("months", "m", SECONDS_PER_MONTH, 0),
			new Supplement("years", "y", SECONDS_PER_YEAR, 0));
	
	/**
	 * Postnatal is first and so is the default suffix for BIOMED; neither entry scales the value,
	 * and only prenatal shifts it.
	 */
	private static final List<Supplement> BIOMED_SUFFIXES = Arrays.asList(
			new Supplement("(postnatal)", "", 1, 0),
			new Supplement("(prenatal)", "(pre)", 1, PRENATAL_OFFSET));
	
	/**
	 * Plant suffixes neither scale nor shift values, so they change only the displayed text; after
	 * anthesis is the PLANT default.
	 */
	private static final List<Supplement> PLANT_SUFFIXES = Arrays.asList(
			new Supplement("after anthesis", "aa", 1, 0),
			new Supplement("after pollination", "ap", 1, 0),
			new Supplement("after flowering", "af", 1, 0),
			new Supplement("after fertilization", "afe", 1, 0),
			new Supplement("after heading", "ah", 1, 0));
	
	/**
	 * DEFAULT accepts both suffix sets; biomed entries come first, so postnatal is its default,
	 * and the combined spellings must stay unique or the map builder throws during class
	 * initialization.
	 */
	private static final List<Supplement> DEFAULT_SUFFIXES = new ArrayList<>();
	static {
		DEFAULT_SUFFIXES.addAll(BIOMED_SUFFIXES);
		DEFAULT_SUFFIXES.addAll(PLANT_SUFFIXES);
	}
	
	/**
	 * Up to two decimals without trailing zeros and with a dot separator whatever the platform
	 * locale, e.g. 2.5f prints as 2.5 and 3.0f as 3.
	 */
	private static final DecimalFormat DEFAULT_FORMAT = new DecimalFormat("0.##", 
			new DecimalFormatSymbols(Locale.ENGLISH));
	
	/**
	 * Extra key under which every lookup map also stores its first entry; normalization uses it to
	 * look up null units, suffixes and prefixes.
	 */
	private static final String DEFAULT_STRING = "default";
	
	/**
	 * EP maps to prefixes only; every other format maps to the shared units plus its own suffix
	 * set.
	 */
	private static final Map<TimeFormat, Description> DESCRIPTION_BY_FORMAT = new HashMap<>();
	static {
		DESCRIPTION_BY_FORMAT.put(TimeFormat.DEFAULT, new Description(null, UNITS, DEFAULT_SUFFIXES));
		DESCRIPTION_BY_FORMAT.put(TimeFormat.BIOMED, new Description(null, UNITS, BIOMED_SUFFIXES));
		DESCRIPTION_BY_FORMAT.put(TimeFormat.PLANT, new Description(null, UNITS, PLANT_SUFFIXES));
		DESCRIPTION_BY_FORMAT.put(TimeFormat.EP, new Description(EP_PREFIXES, null, null));
	}

	/**
	 * Lookup tables built once per format from a Description; a list absent from the Description
	 * gives a null pattern and an empty map, so EP has empty unit and suffix maps and the other
	 * formats an empty prefix map.
	 */
	private static class FormatSupport {
		private Pattern prefixPattern;
		private Pattern unitSuffixPattern;
		private Map<String, Supplement> supplementByPrefix;
		private Map<String, Supplement> supplementByUnit;
		private Map<String, Supplement> supplementBySuffix;
		
		public FormatSupport(Pattern prefixPattern, Pattern unitSuffixPattern,
				Map<String, Supplement> supplementByPrefix, Map<String, Supplement> supplementByUnit, 
				Map<String, Supplement> supplementBySuffix) {
			this.prefixPattern = prefixPattern;
			this.unitSuffixPattern = unitSuffixPattern;
			this.supplementByPrefix = supplementByPrefix;
			this.supplementByUnit = supplementByUnit;
			this.supplementBySuffix = supplementBySuffix;
		}
	}
	
	/**
	 * Must stay declared after DESCRIPTION_BY_FORMAT and DEFAULT_SUFFIXES, because static
	 * initializers run in textual order and initFormatSupport reads both.
	 */
	private static final Map<TimeFormat, FormatSupport> FORMATSUPPORT_BY_TIMEFORMAT = new HashMap<>();
	static {
		initFormatSupport();
	}
	
	// ---------------- Formatting functions ----------------------------------

	public static String format(TimeTrait timeTrait, StringFormat stringFormat) {
		// Builds the value or range text, then, for non-EP formats, appends unit and suffix in the
		// requested form.
		TimeFormat timeFormat = timeTrait.getProperty().getTimeFormat();
		Description description = DESCRIPTION_BY_FORMAT.get(timeFormat);
		boolean hasPrefix = description.prefixes != null;

		// Value conversions for 'EP' differ from conversions of the remaining cases
		Function<Float, String> valueConverter = hasPrefix ?
				(f -> Strings.nullToEmpty(NumberTraitUtils.getSuffixOrDefault(timeTrait, stringFormat)) + DEFAULT_FORMAT.format(f)) : DEFAULT_FORMAT::format;
		// For EP the trait's suffix field holds the P or E prefix, and valueConverter writes it
		// before the number; when a minimum exists the maximum uses the plain formatter, so only a
		// lone maximum keeps the prefix.
		Function<Float, String> maxConverter = timeTrait.getMin() == null ? valueConverter :
				DEFAULT_FORMAT::format;
		List<String> parts = NumberTraitUtils.getValueOrRange(timeTrait, valueConverter, 
				valueConverter, maxConverter);
		
		// Unit and suffix fall back to the property defaults and are rendered by appendSupplement,
		// which drops strings absent from the lookup maps unless the format is ANNOTATED.
		if (!hasPrefix) {
			FormatSupport formatSupport = FORMATSUPPORT_BY_TIMEFORMAT.get(timeFormat);
			String unit = NumberTraitUtils.getUnitOrDefault(timeTrait, stringFormat);
			appendSupplement(parts, unit, stringFormat, formatSupport.supplementByUnit);
			
			String suffix = NumberTraitUtils.getSuffixOrDefault(timeTrait, stringFormat);
			appendSupplement(parts, suffix, stringFormat, formatSupport.supplementBySuffix);
		}
		
		// SHORT_FORM concatenates parts with no separator, so a number and the unit d run
		// together; other formats put a space between parts.
		return String.join(stringFormat == StringFormat.SHORT_FORM ? "" : " ", parts);
	}
	
	
	/**
	 * Renders a property range as "lower - upper", "≥ lower" or "< upper", with unit and suffix
	 * text, or as an empty string when neither bound is set; each side's unit and suffix fall back
	 * to the property defaults.
	 */
	public static String format(PropertyRange propertyRange, StringFormat stringFormat) {
		Property property = propertyRange.getProperty();
		TimeFormat timeFormat = property.getTimeFormat();
		Description description = DESCRIPTION_BY_FORMAT.get(timeFormat);
		boolean hasPrefix = description.prefixes != null;
		
		String lowerUnit = NumberTraitUtils.getValueOrDefault(propertyRange.getLowerUnit(), 
				property.getDefaultUnit(), stringFormat);
		String upperUnit = NumberTraitUtils.getValueOrDefault(propertyRange.getUpperUnit(), 
				property.getDefaultUnit(), stringFormat);
		String lowerSuffix = NumberTraitUtils.getValueOrDefault(propertyRange.getLowerSuffix(), 
				property.getDefaultSuffix(), stringFormat);
		String upperSuffix = NumberTraitUtils.getValueOrDefault(propertyRange.getUpperSuffix(), 
				property.getDefaultSuffix(), stringFormat);
		List<String> parts = new ArrayList<>();
		Float lowerBound = propertyRange.getLowerBound();
		Float upperBound = propertyRange.getUpperBound();
		
		if ((lowerBound != null) && (upperBound != null)) {
			// Unit and suffix are written once, after the upper bound, only when both sides agree
			// on unit and on suffix. In long form, 2 d to 5 d both postnatal gives 2 - 5 days
			// (postnatal), while 2 d to 5 wk gives 2 days (postnatal) - 5 weeks (postnatal).
			String commonUnit = Objects.equal(lowerUnit, upperUnit) && Objects.equal(lowerSuffix, upperSuffix) ? lowerUnit : null;
			String commonSuffix = Objects.equal(lowerSuffix, upperSuffix) ? lowerSuffix : null;
			
			appendBound(parts, lowerBound, hasPrefix, lowerSuffix);
			
			appendUnitSuffix(parts, lowerUnit, lowerSuffix, 
					(!hasPrefix) && (commonUnit == null), timeFormat, stringFormat);
			
			parts.add("-");
			
			// For EP the upper bound repeats the prefix only when the two prefixes differ, giving
			// P3 - 5 in long form for equal prefixes but P3 - E5 otherwise.
			appendBound(parts, upperBound, hasPrefix && (commonSuffix == null), upperSuffix);
			
			if (!hasPrefix) {
				if (commonUnit == null) {
					appendUnitSuffix(parts, upperUnit, upperSuffix, true, timeFormat, stringFormat);
			
				} else {
					appendUnitSuffix(parts, commonUnit, commonSuffix, true, timeFormat, stringFormat);
				}
			}
		
		} else if (lowerBound != null) {
			// A lone lower bound reads as at least that value and a lone upper bound as below it,
			// matching the open-range markers parsePrefix keeps in front of the number.
			parts.add("\u2265");
			appendBound(parts, lowerBound, hasPrefix, lowerSuffix);
			
			appendUnitSuffix(parts, lowerUnit, lowerSuffix, !hasPrefix, timeFormat, stringFormat);
			
		} else if (upperBound != null) {
			parts.add("<");
			appendBound(parts, upperBound, hasPrefix, upperSuffix);
			
			appendUnitSuffix(parts, upperUnit, upperSuffix, !hasPrefix, timeFormat, stringFormat);
		}
		
		return String.join(stringFormat == StringFormat.SHORT_FORM ? "" : " ", parts);
	}
	
	/**
	 * Writes the bound with two-decimal formatting, preceded by the given prefix text when
	 * addPrefix is set, as for EP bounds.
	 */
	private static void appendBound(List<String> parts, Float bound, boolean addPrefix, String prefix) {
		parts.add(addPrefix ? prefix + DEFAULT_FORMAT.format(bound) : DEFAULT_FORMAT.format(bound));
	}
	
	/**
	 * Appends unit then suffix through the format's lookup maps only when hasUnitSuffix is true;
	 * callers pass false for EP, whose unit and suffix maps are empty.
	 */
	private static void appendUnitSuffix(List<String> parts, String unit, String suffix, boolean hasUnitSuffix, 
			TimeFormat timeFormat, StringFormat stringFormat) {
		if (hasUnitSuffix) {
			FormatSupport formatSupport = FORMATSUPPORT_BY_TIMEFORMAT.get(timeFormat);
			appendSupplement(parts, unit, stringFormat, formatSupport.supplementByUnit);
			appendSupplement(parts, suffix, stringFormat, formatSupport.supplementBySuffix);
		}
	}
	
	// ---------------- Parse function ----------------------------------------

	public static TimeTrait parse(String string, Property property) throws ParseException {
		// Parsing runs in three stages, each taking the text the previous one left: the EP prefix,
		// then the value or range, then unit and suffix matched with the format's
		// unitSuffixPattern. For non-EP formats the prefix stage returns the input unchanged.
		TimeTrait timeTrait = new TimeTrait();
		timeTrait.setProperty(property);
		timeTrait.setPropertyId(property.getId());
		timeTrait.setIndex(0);
		TimeFormat timeFormat = property.getTimeFormat();
		FormatSupport formatSupport = FORMATSUPPORT_BY_TIMEFORMAT.get(timeFormat);
		
		String remainingString = parsePrefix(string, formatSupport.prefixPattern, timeTrait);
		remainingString = NumberTraitUtils.parseValueOrRange(remainingString, 
				NumberTraitUtils.FLOAT_TRAIT_FORMAT, timeTrait);
		NumberTraitUtils.parseUnitAndSuffix(remainingString, formatSupport.unitSuffixPattern, timeTrait);

		return timeTrait;
	}
	
	// ---------------- Conversion functions ----------------------------------
		
	public static double toNormalizedValue(TimeTrait timeTrait) {
		// Normalizes a single number: the value if set, otherwise the minimum (also when a maximum
		// exists), otherwise the maximum. With none of them it throws IllegalArgumentException
		// naming the property. Unit and suffix fall back to the property defaults in long form.
		Float quantity = 0f;

		Property property = timeTrait.getProperty();
		Float value = timeTrait.getValue();
		
		if (value != null) {
			quantity = value;
			
		} else {
			Float min = timeTrait.getMin();
			Float max = timeTrait.getMax();
		
			if ((min != null) && (max != null)) {
				quantity = min;
			
			} else if (min != null) {
				quantity = min;
			
			} else if (max != null) {
				quantity = max;
			
			} else {
				throw new IllegalArgumentException(
						"No value or range annotated for trait of property: " + property.getCaption() + 
						" ///" +property.getNaturalKey());
			}
		}

		String unit = NumberTraitUtils.getUnitOrDefault(timeTrait, StringFormat.LONG_FORM);
		String suffix = NumberTraitUtils.getSuffixOrDefault(timeTrait, StringFormat.LONG_FORM);
		
		return toNormalizedValue(quantity, unit, suffix, property.getTimeFormat());
	}


	public static double toNormalizedValue(Float value, String unit, String suffix, 
			TimeFormat timeFormat) {
		// Looks up prefix, unit and suffix, using the default key for null. A map a format lacks
		// is empty and yields null, so EP applies only its prefix and other formats only unit and
		// suffix. EP E10 gives 10 * 86,400 - 29,030,400 = -28,166,400 seconds; an unknown string
		// is skipped and leaves the value unscaled.
		FormatSupport formatSupport = FORMATSUPPORT_BY_TIMEFORMAT.get(timeFormat);
		
		Supplement prefixSupplement = formatSupport.supplementByPrefix.get(
				suffix == null ? DEFAULT_STRING : suffix);
		Supplement unitSupplement = formatSupport.supplementByUnit.get(
				unit == null ? DEFAULT_STRING : unit);
		Supplement suffixSupplement = formatSupport.supplementBySuffix.get(
				suffix == null ? DEFAULT_STRING : suffix);

		// Calculate value
		double normalizedValue = value.floatValue();
		if (prefixSupplement != null) {
			normalizedValue = normalizedValue * prefixSupplement.multiplier + prefixSupplement.offset;
		}
		if (unitSupplement != null) {
			normalizedValue = normalizedValue * unitSupplement.multiplier + unitSupplement.offset;
		}
		// The suffix is applied only when no prefix matched, so a string found as a prefix is
		// never also applied as a suffix.
		if ((prefixSupplement == null) && (suffixSupplement != null)) {
			normalizedValue = normalizedValue * suffixSupplement.multiplier + suffixSupplement.offset;
		}
		
		return normalizedValue;
	}
	
	// Converts value, min and max of the trait to seconds; an item is null if not annotated
	public static Triplet<Double, Double, Double> toSecondsTriplet(TimeTrait timeTrait) {
		// All three share the trait's single unit and suffix. For example, min 2 and max 3 with
		// unit wk and no prenatal suffix become 1,209,600 and 1,814,400 seconds.
		Double value = null;
		Double minRange = null;
		Double maxRange = null;	
		
		String unit = NumberTraitUtils.getUnitOrDefault(timeTrait, StringFormat.LONG_FORM);
		String suffix = NumberTraitUtils.getSuffixOrDefault(timeTrait, StringFormat.LONG_FORM);
		TimeFormat timeFormat = timeTrait.getProperty().getTimeFormat();
		Float traitValue = timeTrait.getValue();
		if(traitValue != null) {
			value = toNormalizedValue(traitValue, unit, suffix, timeFormat);	
		}
		
		Float min = timeTrait.getMin();
		if(min != null) {
			minRange = toNormalizedValue(min, unit, suffix, timeFormat);
		}		
		Float max = timeTrait.getMax();
		if(max != null) {
			maxRange = toNormalizedValue(max, unit, suffix, timeFormat);
		}

		return new Triplet<>(value, minRange, maxRange);
	}

	// ---------------- Validation functions ----------------------------------
		
	public static boolean validateUnit(String categoryString, String unit, TimeFormat timeFormat, 
			String identifier, List<String> messages) {
		// A null unit passes; any other unit must be a key of the format's unit map, long or short
		// form, or a message with identifier naming the field is added. For EP the unit map is
		// empty, so every non-null unit fails.
		boolean isValid = true;
		
		if (unit != null) {
			if (!isValidUnit(unit, timeFormat)) {
				messages.add(String.format("Invalid %s '%s' for '%s'", identifier, unit, categoryString));
				isValid = false;
			}
		}
		
		return isValid;
	}
	
	
	public static boolean validateSuffix(String categoryString, String suffix, TimeFormat timeFormat, 
			String identifier, List<String> messages) {
		// Same rule for suffixes; for EP the string is checked against the prefix names instead,
		// as isValidSuffix chooses.
		boolean isValid = true;
		
		if (suffix != null) {
			if (!isValidSuffix(suffix, timeFormat)) {
				messages.add(String.format("Invalid %s '%s' for '%s'", identifier, suffix, categoryString));
				isValid = false;
			}
		}
		
		return isValid;
	}
	
	
	private static boolean isValidUnit(String unit, TimeFormat timeFormat) {
		FormatSupport formatSupport = FORMATSUPPORT_BY_TIMEFORMAT.get(timeFormat);
		return formatSupport.supplementByUnit.containsKey(unit);
	}
	
	
	private static boolean isValidSuffix(String suffix, TimeFormat timeFormat) {
		FormatSupport formatSupport = FORMATSUPPORT_BY_TIMEFORMAT.get(timeFormat);
		// EP is recognized by its non-null prefix pattern; its prefixes live in the trait's suffix
		// field, so they are validated as suffixes.
		Map<String, Supplement> supplementByAffix = formatSupport.prefixPattern != null ?
				formatSupport.supplementByPrefix : formatSupport.supplementBySuffix;
		return supplementByAffix.containsKey(suffix);
	}
	
	
	// ---------------- Get-long-form functions -------------------------------
		
	public static String getLongFormUnit(String unit, TimeFormat timeFormat) {
		// Returns the long name for any known unit spelling, e.g. wk or w give weeks, or null when
		// the unit is null or unknown.
		List<String> parts = new ArrayList<>();
		
		FormatSupport formatSupport = FORMATSUPPORT_BY_TIMEFORMAT.get(timeFormat);
		appendSupplement(parts, unit, StringFormat.LONG_FORM, formatSupport.supplementByUnit);

		return parts.isEmpty() ? null : parts.get(0);

	}
	
	
	/**
	 * Same for suffixes, e.g. ap gives after pollination; the EP suffix map is empty, so EP always
	 * yields null.
	 */
	public static String getLongFormSuffix(String suffix, TimeFormat timeFormat) {
		List<String> parts = new ArrayList<>();
		
		FormatSupport formatSupport = FORMATSUPPORT_BY_TIMEFORMAT.get(timeFormat);
		appendSupplement(parts, suffix, StringFormat.LONG_FORM, formatSupport.supplementBySuffix);

		return parts.isEmpty() ? null : parts.get(0);
	}
	
	
	// ---------------- Utility functions -------------------------------------

	private static void appendSupplement(List<String> parts, String annotatedString, 
			StringFormat stringFormat, Map<String, Supplement> supplementByString) {
		
		// ANNOTATED writes the string as entered; any other format looks it up and writes the long
		// form for LONG_FORM, otherwise the first short form, e.g. weeks becomes wk. A string not
		// in the map adds nothing.
		if (stringFormat == StringFormat.ANNOTATED) {
			if (annotatedString != null) {
				parts.add(annotatedString);
			}
		
		} else {
			Supplement supplement = supplementByString.get(annotatedString);
			
			if (supplement != null) {
				String supplementString = 
						(stringFormat == StringFormat.LONG_FORM) ? supplement.longform : supplement.shortforms.get(0);
				parts.add(supplementString);
			}
		}
	}
	
	
	private static void initFormatSupport() {
		// Builds one FormatSupport per entry of DESCRIPTION_BY_FORMAT; a repeated spelling within
		// a list makes createSupplementByStringMap throw, which fails class initialization.
		for (TimeFormat timeFormat : DESCRIPTION_BY_FORMAT.keySet()) {
			Description description = DESCRIPTION_BY_FORMAT.get(timeFormat);
			Pattern prefixPattern = createPrefixPattern(description.prefixes);
			Pattern unitSuffixPattern = createUnitSuffixPattern(description.units, description.suffixes);
			
			Map<String, Supplement> supplementByPrefix = createSupplementByStringMap(description.prefixes);
			Map<String, Supplement> supplementByUnit = createSupplementByStringMap(description.units);
			Map<String, Supplement> supplementBySuffix = createSupplementByStringMap(description.suffixes);
			
			FORMATSUPPORT_BY_TIMEFORMAT.put(timeFormat, new FormatSupport(
					prefixPattern, unitSuffixPattern, supplementByPrefix, supplementByUnit, 
					supplementBySuffix));
		}
	}

	
	private static Pattern createPrefixPattern(List<Supplement> prefixes) {
		String regex = null;
		
		if (prefixes != null) {
			// For EP this is in effect \s*([≥<]?)\s*(P|E)?(.*): group 1 is an optional open-range
			// marker, group 2 the optional prefix and group 3 the rest.
			regex = "\\s*([≥<]?)\\s*" + getRegexGroup(prefixes) + "(.*)";
		}
		
		return regex != null ? Pattern.compile(regex) : null;
	}
	
	
	private static String parsePrefix(String string, Pattern prefixPattern, NumberTrait<?> numberTrait) 
			throws ParseException {
		// Without a prefix pattern, the input passes through unchanged and the trait's suffix is
		// left as it was.
		if (prefixPattern == null) {
			return string;
		}
		
		String prefix = null;
		String remainingString = null;

		Matcher matcher = prefixPattern.matcher(string);

		// For example, ≥P12 matches as ≥, P and 12; the marker is put back in front, leaving ≥12
		// for the range parser, and P is stored as the trait's suffix, which formatting,
		// normalization and validation all read as the prefix.
		if (matcher.matches()) {
			int groupCount = matcher.groupCount();

			if (groupCount >= 2) {
				String openRangeString = matcher.group(1);
				String prefixText = matcher.group(2);
				prefix = (prefixText == null || prefixText.isEmpty()) ? null : prefixText;
				remainingString = matcher.group(3);

				if (openRangeString != null && (openRangeString.length() > 0)) {
					remainingString = openRangeString + remainingString;
				}
			}

		} else if (string.trim().length() > 0) {
			// If the pattern does not match, a non-blank input raises ParseException at offset 0,
			// while a blank one yields null remaining text and a null suffix.
			throw new ParseException("Invalid prefix found: '" + string.trim() + "'", 0);
		}
		
		numberTrait.setSuffix(prefix);
		
		return remainingString;
	}
	
	
	// Pattern: units and/or suffixes, units first
	private static Pattern createUnitSuffixPattern(List<Supplement> units, List<Supplement> suffixes) {
		// For PLANT the result is whitespace, an optional unit group, whitespace and an optional
		// plant-suffix group; EP has neither list and gets null.
		String regex = null;
		
		if (units != null) {
			regex = "\\s*" + getRegexGroup(units);
		}
		
		if (suffixes != null) {
			String suffixesRegex = "\\s*" + getRegexGroup(suffixes);
			regex = (regex != null) ? regex + suffixesRegex : suffixesRegex;
		}
		
		return regex != null ? Pattern.compile(regex) : null;
	}

	
	/**
	 * Quotes every long and short form so that characters such as the parentheses in (prenatal)
	 * match literally. The forms are joined in list order into one optional alternation group, so
	 * text without a unit or suffix still matches.
	 */
	private static String getRegexGroup(List<Supplement> supplements) {
		List<String> group = new ArrayList<>();

		for (Supplement supplement : supplements) {
			if (supplement.longform != null) {
				group.add(Pattern.quote(supplement.longform));
			}
			
			if (supplement.shortforms != null) {
				for (String shortform : supplement.shortforms) {
					group.add(Pattern.quote(shortform));
				}
			}
		}
		
		return "(" + String.join("|", group) + ")?";
	}	

	
	private static Map<String, Supplement> createSupplementByStringMap(List<Supplement> supplements) {
		// Maps every long and short form to its Supplement and throws IllegalArgumentException on
		// a repeated spelling; a null list gives an empty map, which lookups treat as no match.
		Map<String, Supplement> supplementByString = new HashMap<>();
		
		if (supplements != null) {
			for (int i = 0; i < supplements.size(); i++) {
				Supplement supplement = supplements.get(i);
				
				if (supplement.longform != null) {
					if (supplementByString.containsKey(supplement.longform)) {
						throw new IllegalArgumentException("longform not unique: " + supplement.longform);
					}
					
					supplementByString.put(supplement.longform, supplement);
				}
				
				if (supplement.shortforms != null) {
					for (String shortform : supplement.shortforms) {
						if (supplementByString.containsKey(shortform)) {
							throw new IllegalArgumentException("shortform not unique: " + shortform);
						}
						
						supplementByString.put(shortform, supplement);
					}
				}
				
				// Store first entry as 'default'
				if (i == 0) {
					supplementByString.put(DEFAULT_STRING, supplement);
				}
			}
		}
		
		return supplementByString;
	}
	
}
