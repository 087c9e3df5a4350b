package util.traits;

import domain.property.IntegerTrait;
import domain.property.Property;

import java.text.ParseException;
import java.util.List;

import util.traits.TraitUtils.StringFormat;

/**
 * Provides functionality for formatting integer traits into various string
 * representations and for parsing integer traits from strings.
 */
public class IntegerTraitUtils {
    /**
     * Formats the given {@link domain.property.IntegerTrait IntegerTrait} into the
     * specified {@link util.traits.TraitUtils.StringFormat StringFormat}.
     *
     * @param integerTrait
     *            the integer trait to format
     * @param stringFormat
     *            the format to use
     * @return the formatted string
     */
    public static String format(IntegerTrait integerTrait, StringFormat stringFormat) {
        // get value or range and format integer(s)
        List<String> valueOrRangePartList = NumberTraitUtils.getValueOrRange(integerTrait, (i) -> i.toString(),
                (i) -> Integer.toString(i.intValue()), (i) -> Integer.toString(i.intValue()));

        // add default or custom unit (if present)
        String unit = NumberTraitUtils.getUnitOrDefault(integerTrait, stringFormat);
        // Bounds are Float and are printed via intValue, which truncates, so a stored max of 7.9
        // shows as "7". The value itself prints via toString.
        if (unit != null)
            valueOrRangePartList.add(unit);

        // add default or custom suffix (if present)
        String suffix = NumberTraitUtils.getSuffixOrDefault(integerTrait, stringFormat);
        // Parts are joined without spaces in SHORT_FORM, e.g. "3-5mm", and with single spaces
        // otherwise, e.g. "3 - 5 mm".
        if (suffix != null)
            valueOrRangePartList.add(suffix);

        // join all parts to a single string
        return String.join(stringFormat == StringFormat.SHORT_FORM ? "" : " ", valueOrRangePartList);
    }

    /**
     * Parses the given string into a {@link domain.property.IntegerTrait IntegerTrait}.
     *
     * @param string
     *            the string to parse
     * @param property
     *            property for the integer trait
     * @return the parsed integer trait
     * @throws ParseException
     *             in case the specified string couldn't be parsed
     */
    public static IntegerTrait parse(String string, Property property)
            throws ParseException {
        IntegerTrait integerTrait = new IntegerTrait();
        integerTrait.setProperty(property);
        integerTrait.setPropertyId(property.getId());
        // Parsed traits always take index 0.
        integerTrait.setIndex(0);

        // parse value or range, save unit/suffix remainder if present
        String unitSuffixRemainder = NumberTraitUtils.<Integer>parseValueOrRange(string, NumberTraitUtils.INTEGER_TRAIT_FORMAT,
                integerTrait);

        // if we have a remainder: we assume a unit was intended - try to parse it
        NumberTraitUtils.parseUnitAndSuffix(unitSuffixRemainder, NumberTraitUtils.UNIT_SUFFIX_PATTERN, integerTrait);

        // On a parse failure a ParseException escapes before this point, and the partly set trait
        // is dropped.
        return integerTrait;
    }
}
