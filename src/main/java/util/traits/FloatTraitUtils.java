package util.traits;

import domain.property.FloatTrait;
import domain.property.Property;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;

import util.traits.TraitUtils.StringFormat;

/**
 * Provides functionality for formatting float traits into various string
 * representations and for parsing float traits from strings.
 */
public class FloatTraitUtils {
    /**
     * Formats the given {@link domain.property.FloatTrait FloatTrait} into the
     * specified {@link util.traits.TraitUtils.StringFormat StringFormat}. The property's float precision
     * denotes how many fraction digits are to be included in the output. Note that this setting will not be
     * applied when the string format is {@link util.traits.TraitUtils.StringFormat#ANNOTATED ANNOTATED},
     * in which case a maximum of 4 fraction digits will be shown.
     *
     * @param floatTrait
     *            the float trait to format
     * @param stringFormat
     *            the format to use
     * @return the formatted string
     */
    public static String format(FloatTrait floatTrait, StringFormat stringFormat) {
        // get value or range and format float(s)
        List<String> valueOrRangePartList = formatValueOrRange(floatTrait, floatTrait.getProperty().getFloatPrecision(), stringFormat);

        // add default or custom unit (if present)
        String unit = NumberTraitUtils.getUnitOrDefault(floatTrait, stringFormat);
        if (unit != null)
            valueOrRangePartList.add(unit);

        // add default or custom suffix (if present)
        String suffix = NumberTraitUtils.getSuffixOrDefault(floatTrait, stringFormat);
        // Parts are joined without spaces in SHORT_FORM, e.g. "5.2cm" or "1-2cm", and with single
        // spaces otherwise, e.g. "1 - 2 cm".
        if (suffix != null)
            valueOrRangePartList.add(suffix);

        // join all parts to a single string
        return String.join(stringFormat == StringFormat.SHORT_FORM ? "" : " ", valueOrRangePartList);
    }

    /**
     * Parses the given string into a {@link domain.property.FloatTrait FloatTrait}.
     *
     * @param string
     *            the string to parse
     * @param property
     *            property for the float trait
     * @return the parsed float trait
     * @throws ParseException
     *             in case the specified string couldn't be parsed
     */
    public static FloatTrait parse(String string, Property property)
            throws ParseException {
        FloatTrait floatTrait = new FloatTrait();
        floatTrait.setProperty(property);
        floatTrait.setPropertyId(property.getId());
        // Parsed traits always take index 0.
        floatTrait.setIndex(0);

        // parse value or range, save unit/suffix remainder if present
        String unitSuffixRemainder = NumberTraitUtils.<Float>parseValueOrRange(string, NumberTraitUtils.FLOAT_TRAIT_FORMAT,
                floatTrait);

        // if we have a remainder: we assume a unit was intended - try to parse it
        NumberTraitUtils.parseUnitAndSuffix(unitSuffixRemainder, NumberTraitUtils.UNIT_SUFFIX_PATTERN, floatTrait);

        return floatTrait;
    }

    /**
     * Formats the given {@link domain.property.FloatTrait FloatTrait} into a list of formatted
     * float strings containing either the trait's value, min and max bounds, or a default
     * placeholder string (for empty traits).
     *
     * @param floatTrait
     *            the trait to format
     * @param maximumFractionDigits
     *            the maximum number of fraction digits to output
     * @param stringFormat
     *            which string format to apply
     * @return list of formatted strings
     */
    private static List<String> formatValueOrRange(FloatTrait floatTrait, Integer maximumFractionDigits,
            StringFormat stringFormat) {
        DecimalFormat format = new DecimalFormat();
        // English symbols fix '.' as the decimal separator whatever the default locale is,
        // matching what the parse patterns accept.
        format.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.ENGLISH));
        // Grouping would print 12345.5 as "12,345.5", and parsing would read that comma as a
        // decimal point.
        format.setGroupingUsed(false); // we need everything bunched together

        if (stringFormat == StringFormat.ANNOTATED) {
            // ANNOTATED: no forced decimal place, max. 4 fraction digits
            format.setDecimalSeparatorAlwaysShown(false);
            // Example: 3.14159 prints as "3.1416" and 2.0 as "2", since trailing zeros are dropped
            // and no separator is forced.
            format.setMaximumFractionDigits(4);
        } else {
            // The precision is unboxed here, so outside ANNOTATED a property without a float
            // precision fails with NullPointerException. Example: precision 2 prints 3.14159 as
            // "3.14".
            format.setMaximumFractionDigits(maximumFractionDigits);
        }

        // The value and both bounds go through the same format, so both ends of a range show the
        // same fraction digits.
        return NumberTraitUtils.getValueOrRange(floatTrait, format::format, format::format, format::format);
    }
}
