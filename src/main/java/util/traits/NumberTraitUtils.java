package util.traits;

import domain.NumberTrait;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.lang.Pair;
import util.traits.TraitUtils.StringFormat;

/**
 * Provides functionality for handling numeric traits, i.e. integer and float traits.
 */
public class NumberTraitUtils {
    /**
     * The unit is a run of non-blank characters without parentheses, or exactly one non-blank
     * character in parentheses. Everything after it, minus leading blanks, is the suffix. Example:
     * " cm dry" gives unit "cm" and suffix "dry", while "(ab)" matches neither form.
     */
    public static final Pattern UNIT_SUFFIX_PATTERN = Pattern.compile("\\s*([^\\s\\(\\)]+|\\([^\\s]\\))\\s*(.*)");

    /**
     * Class defining string pattern(s) for a number trait type, together with this type's
     * value/range converter, and string to value converter.
     * @param <T>
     *          type of the number trait
     */
    public static class NumberTraitFormat<T> {
        private final Pattern exactPattern; // exact single value
        private final Pattern rangePattern; // exact range: lower bound, upper bound
        private final Pattern lowerBoundPattern; // lower bound only (greater-equal)
        private final Pattern upperBoundPattern; // upper bound only (lesser-than)
        private final Function<String, T> valueConverter; // string to internal value converter

        /**
         * Each pattern must match the whole input and ends in (.*), which captures the unparsed
         * rest for unit and suffix. Range bounds are split by a hyphen with optional blanks, e.g.
         * "2 - 5cm" gives bounds 2 and 5 and the rest "cm".
         */
        public NumberTraitFormat(String valuePattern, Function<String, T> valueConverter) {
            exactPattern = Pattern.compile("(" + valuePattern + ")(.*)");
            rangePattern = Pattern.compile("(" + valuePattern + ")\\s*-\\s*(" + valuePattern + ")(.*)");
            // The ≥ and < prefixes are the same symbols getValueOrRange writes, so formatted
            // bounds parse back.
            lowerBoundPattern = Pattern.compile("\u2265\\s*(" + valuePattern + ")(.*)");
            upperBoundPattern = Pattern.compile("<\\s*(" + valuePattern + ")(.*)");
            this.valueConverter = valueConverter;
        }

        public Pattern getExactPattern() {
            return exactPattern;
        }

        public Pattern getRangePattern() {
            return rangePattern;
        }

        public Pattern getLowerBoundPattern() {
            return lowerBoundPattern;
        }

        public Pattern getUpperBoundPattern() {
            return upperBoundPattern;
        }

        public Function<String, T> getValueConverter() {
            return valueConverter;
        }
    }

    /**
     * Integer.valueOf rejects values beyond int range, e.g. "99999999999". parseValueOrRange turns
     * that into a ParseException.
     */
    public static final NumberTraitFormat<Integer> INTEGER_TRAIT_FORMAT = new NumberTraitFormat<>("-?\\d+",
            Integer::valueOf);
    /**
     * Accepts '.' or ',' as separator and a missing integer part, e.g. "3,5" or ".5", but a
     * separator must be followed by at least one digit.
     */
    public static final NumberTraitFormat<Float> FLOAT_TRAIT_FORMAT = new NumberTraitFormat<>("-?\\d*[\\.,]?\\d+",
            NumberTraitUtils::floatValueOf);

    /**
     * Returns either this trait's value (if defined), this trait's min-max range (if defined),
     * or a default placeholder string. The input functions each will be used to convert the
     * respective values, using each function's format.
     *
     * @param numberTrait
     *          trait to be processed
     * @param valueFormatter
     *          function converting trait's internal value to string
     * @param minFormatter
     *          function converting trait's lower bound to string
     * @param maxFormatter
     *          function converting trait's upper bound to string
     * @param <T>
     *          type of the number trait
     * @return a formatted list of strings
     */
    public static <T> List<String> getValueOrRange(NumberTrait<T> numberTrait,
            Function<T, String> valueFormatter, Function<Float, String> minFormatter, Function<Float, String> maxFormatter) {
        // The value takes precedence over bounds. Both bounds print as "min - max", and a single
        // bound as "≥ min" or "< max". The list is mutable because callers append unit and suffix
        // to it.
        List<String> parts = new ArrayList<>();
        T value = numberTrait.getValue();
        if (value != null) {
            parts.add(valueFormatter.apply(value));
        } else {
            Float min = numberTrait.getMin();
            Float max = numberTrait.getMax();
            if (min != null && max != null) {
                parts.add(minFormatter.apply(min));
                parts.add("-");
                parts.add(maxFormatter.apply(max));
            } else if (min != null) {
                parts.add("\u2265");
                parts.add(minFormatter.apply(min));
            } else if (max != null) {
                parts.add("<");
                parts.add(maxFormatter.apply(max));
            } else {
                // Only an empty trait gets this. The unit and suffix getters return null for it,
                // so the placeholder stands alone.
                parts.add("---"); // default
            }
        }
        return parts;
    }

    /**
     * Checks whether the trait is considered empty (which is the case when value
     * and min bound and max bound are all {@code null}).
     */
    private static boolean isEmpty(NumberTrait<?> trait) {
        return trait.getValue() == null && trait.getMin() == null && trait.getMax() == null;
    }

    /**
     * Returns the trait's unit if defined, the associated property's default unit otherwise.
     *
     * @param trait
     *            the trait to get the unit from
     * @param stringFormat
     *            which string format to apply for retrieving the string value
     * @return the trait's unit (if defined), the associated property's default unit otherwise
     */
    public static String getUnitOrDefault(NumberTrait<?> trait, StringFormat stringFormat) {
        // Empty traits get no unit at all, not even the property default.
        return isEmpty(trait) ? null : getValueOrDefault(trait.getUnit(), trait.getProperty().getDefaultUnit(), stringFormat);
    }

    /**
     * Returns the trait's suffix if defined, the associated property's default suffix otherwise.
     *
     * @param trait
     *            the trait to get the suffix from
     * @param stringFormat
     *            which string format to apply for retrieving the string value
     * @return the trait's suffix (if defined), the associated property's default suffix otherwise
     */
    public static String getSuffixOrDefault(NumberTrait<?> trait, StringFormat stringFormat) {
        return isEmpty(trait) ? null : getValueOrDefault(trait.getSuffix(), trait.getProperty().getDefaultSuffix(), stringFormat);
    }

    /**
     * Returns the trait's combined unit and suffix string, applying the default representations as
     * defined via {@link #getUnitOrDefault(NumberTrait, StringFormat)} and
     * {@link #getSuffixOrDefault(NumberTrait, StringFormat)}.
     *
     * @param trait
     *            the trait to get the unit and suffix from
     * @param stringFormat
     *            which string format to apply for retrieving the unit and suffix string
     * @return the trait's unit and suffix string (if defined for the trait), or the property's
     *         default unit/suffix string; an empty string if all values are {@code null}
     */
    public static String getUnitAndSuffixOrDefault(NumberTrait<?> trait, StringFormat stringFormat) {
        // If both are null, the result is an empty string, not null.
        List<String> parts = new ArrayList<>();
        String unit = getUnitOrDefault(trait, stringFormat);
        if (unit != null)
            parts.add(unit);
        String suffix = getSuffixOrDefault(trait, stringFormat);
        if (suffix != null)
            parts.add(suffix);

        // join all parts to a single string
        return String.join(stringFormat == StringFormat.SHORT_FORM ? "" : " ", parts);
    }

    /**
     * Parses the trait's value or range. Sets the trait object accordingly, returns
     * the unconsumed string part.
     *
     * @param string
     *            the string to parse
     * @param format
     *            regexp pattern to match the value or range
     * @param numberTrait
     *            trait to set the parsed value or range(s) for
     * @param <T>
     *            the trait's number type
     * @return unmatched rest of the input string (unit and/or suffix)
     * @throws ParseException
     *             in case the specified string couldn't be parsed
     */
    public static <T> String parseValueOrRange(String string, NumberTraitFormat<T> format, NumberTrait<T> numberTrait)
            throws ParseException {
        T value = null;
        Float min = null;
        Float max = null;

        // match string against range, greater-equal, lesser-than expressions (in that order, first match will be used)
        Matcher matcher = format.getRangePattern().matcher(string);
        // The range must be tried before the exact value. The exact pattern would also match
        // "2-5", reading value 2 and leaving "-5" as the unit remainder.
        if (matcher.matches()) {
            // Bounds always go through floatValueOf, not the format's converter, so integer traits
            // store Float bounds and cannot overflow here.
            min = floatValueOf(matcher.group(1));
            max = floatValueOf(matcher.group(2));
            // Equal bounds are rejected too, e.g. "3-3" as well as "5-2".
            if (min >= max)
                throw new ParseException(
                        "Invalid range found. Lower bound must be strictly less than upper bound: '" + string + "'",
                        0);
            string = matcher.group(3);
        } else {
            matcher = format.getLowerBoundPattern().matcher(string);
            if (matcher.matches()) {
                min = floatValueOf(matcher.group(1));
                string = matcher.group(2);
            } else {
                matcher = format.getUpperBoundPattern().matcher(string);
                if (matcher.matches()) {
                    max = floatValueOf(matcher.group(1));
                    string = matcher.group(2);
                } else {
                    matcher = format.getExactPattern().matcher(string);
                    if (matcher.matches()) {
                        try {
                            // Only the single value uses the typed converter. An Integer overflow
                            // surfaces as NumberFormatException and is reported as a
                            // ParseException.
                            value = format.getValueConverter().apply(matcher.group(1));
                        } catch (NumberFormatException e) {
                            throw new ParseException("Invalid value found: '" + string + "'", 0);
                        }
                        string = matcher.group(2);
                    } else {
                        throw new ParseException("Invalid value or range found: '" + string + "'", 0);
                    }
                }
            }
        }

        // all values are set
        numberTrait.setValue(value);
        // Value, min and max are all written, so fields left over from an earlier parse are reset
        // to null.
        numberTrait.setMin(min);
        numberTrait.setMax(max);

        // The remainder may start with blanks or be empty, but is never null. The unit/suffix
        // pattern skips leading blanks.
        return string;
    }

    /**
     * Parses the unit and suffix (in that order) from the given string, and assigns the respective values to the
     * given trait.
     *
     * @param string
     *            unit and/or suffix string to parse
     * @param unitSuffixPattern
     *            pattern to parse the string with, needs to expose unit and suffix in first and second capture group,
     *            respectively
     * @param numberTrait
     *            number trait to assign unit/suffix to
     * @throws ParseException
     *             in case the specified string couldn't be parsed
     */
    public static void parseUnitAndSuffix(String string, Pattern unitSuffixPattern, NumberTrait<?> numberTrait)
            throws ParseException {
        Pair<String, String> unitSuffixPair = parseUnitAndSuffix(string, unitSuffixPattern);
        String unit = unitSuffixPair.getFirst();
        String suffix = unitSuffixPair.getSecond();

        // Unlike the value fields, a missing unit or suffix leaves the trait's existing one in
        // place.
        if (unit != null)
            numberTrait.setUnit(unit);
        if (suffix != null)
            numberTrait.setSuffix(suffix);
    }

    /**
     * Parses the unit and suffix (in that order) from the given string. Returns the
     * respective values as a {@link util.lang.Pair Pair<String, String>}.
     *
     * @param string
     *            unit and/or suffix string to parse
     * @param unitSuffixPattern
     *            pattern to parse the string with, needs to expose unit and suffix in first and second capture group,
     *            respectively
     * @return pair object with unit and suffix as first and second elements, respectively; if the parsed string did
     *         not contain unit or suffix, the respective element will be {@code null}
     * @throws ParseException
     *             in case the specified string couldn't be parsed
     */
    public static Pair<String, String> parseUnitAndSuffix(String string, Pattern unitSuffixPattern)
            throws ParseException {
        String unit = null;
        String suffix = null;

        // The string must not be null. A blank string does not match UNIT_SUFFIX_PATTERN and falls
        // through to the blank checks below, yielding two nulls rather than an error.
        if (unitSuffixPattern != null) {
            Matcher matcher = unitSuffixPattern.matcher(string);
            if (matcher.matches()) {
                // assuming int trait will have unit as first, and suffix as second group (if present)
                int groupCount = matcher.groupCount();
                // The group-count checks allow patterns with fewer groups. A missing group leaves
                // the unit or suffix null.
                if (groupCount >= 1) {
                    String group = matcher.group(1);
                    // An empty capture counts as absent, so "cm" alone yields a null suffix rather
                    // than "".
                    unit = group == null || group.isEmpty() ? null : group;
                }
                if (groupCount >= 2) {
                    String group = matcher.group(2);
                    suffix = group == null || group.isEmpty() ? null : group;
                }
            } else if (string.trim().length() > 0) { // ignore empty strings
                throw new ParseException("Invalid unit or suffix found: '" + string.trim() + "'", 0);
            }
        } else if (string.trim().length() > 0) { // ignore empty strings
            throw new ParseException("Invalid unit or suffix found: '" + string.trim() + "'", 0);
        }

        return new Pair<>(unit, suffix);
    }

    /**
     * Returns the given value, or the given default value if the value is {@code null}. The string format
     * is used to determine whether the default value may be used at all.
     */
    static String getValueOrDefault(String value, String defaultValue, StringFormat stringFormat) {
        // do not use defaults in ANNOTATED strings
        if (stringFormat == StringFormat.ANNOTATED)
            return value;
        // Outside ANNOTATED, the default fills in only when the trait's own value is null, and the
        // default may itself be null.
        return value != null ? value : defaultValue;
    }

    /**
     * Returns the float value represented by the given string. All commas are substituted
     * by the dot character as needed in Java float strings.
     *
     * @param string
     *            string representation of a float
     * @return the float presented by the string
     */
    private static Float floatValueOf(String string) {
        // E.g. "3,5" becomes "3.5". Every comma is replaced, though the value patterns allow at
        // most one per number.
        String input = string != null ? string.replaceAll(",", ".") : null; // we'll take either as decimal point
        return Float.valueOf(input);
    }
}
