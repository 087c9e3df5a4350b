package util.traits;

import domain.property.BaselinkTrait;
import domain.property.Property;

import java.util.Map;

import util.BaselinkUtils;
import util.traits.TraitUtils.StringFormat;

/**
 * Provides functionality for formatting baselink traits into various string
 * representations and for parsing baselink traits from strings.
 */
public class BaselinkTraitUtils {
    /**
     * Formats the given {@link domain.property.BaselinkTrait BaselinkTrait} into
     * the specified {@link util.traits.TraitUtils.StringFormat StringFormat}.
     *
     * @param baselinkTrait
     *            the baselink trait to format
     * @param stringFormat
     *            the format to use
     * @param baselinks
     *            map of bases.
     * @param toHtml
     *            whether the link is to be rendered as HTML
     * @return the formatted string
     */
    public static String format(BaselinkTrait baselinkTrait, StringFormat stringFormat,
            Map<String, String> baselinks, boolean toHtml) {
        final String linkName = baselinkTrait.getProperty().getCaption();
        final String linkCode = baselinkTrait.getValue();
        // Either part missing yields null for every format, not only for LONG_FORM, so callers
        // must handle a null result.
        if (linkName == null || linkCode == null)
            return null;
        if (stringFormat == StringFormat.LONG_FORM) {
            StringBuilder b = new StringBuilder();
            BaselinkUtils.append(b, linkName, linkCode,
                    baselinks, toHtml);
            return b.toString();
        }
        // SHORT_FORM and ANNOTATED both return the bare code, without the caption or any link
        // markup.
        return linkCode;
    }

    public static BaselinkTrait parse(String string, Property property) {
        // The whole input becomes the value at index 0 unchanged. Nothing is checked, so this
        // never fails on malformed text.
        return new BaselinkTrait(null, property.getId(), 0, string, property, null);
    }
}
