package util.traits;

import constant.PropertyType;

import domain.key.OntologyElementKeyHandler;
import domain.property.ConstantTrait;
import domain.property.Property;

import java.text.ParseException;

import util.traits.TraitUtils.StringFormat;

/**
 * Provides functionality for formatting constant traits into various string
 * representations and for parsing constant traits from strings.
 */
public class ConstantTraitUtils {
    /**
     * Formats the given {@link domain.property.ConstantTrait ConstantTrait} into the
     * specified {@link util.traits.TraitUtils.StringFormat StringFormat}.
     *
     * @param constantTrait
     *            the constant trait to format
     * @param stringFormat
     *            the format to use
     * @return the formatted string
     */
    public static String format(ConstantTrait constantTrait, StringFormat stringFormat, OntologyElementKeyHandler keyHandler) {
        Property property = constantTrait.getProperty();
        // A null format throws NullPointerException here, before any case is tried.
        switch (stringFormat) {
        case LONG_FORM:
            return property.getCaption();
        case SHORT_FORM:
            return property.getShortCaption();
        case ANNOTATED:
            // ANNOTATED output comes from the key handler rather than the captions, so it follows
            // the handler's key syntax.
            return keyHandler.getCategoryString(property);
        default:
            // Only reachable if StringFormat gains a constant that is not handled above.
            throw new IllegalArgumentException("Unknown " + StringFormat.class.getSimpleName() + " " + stringFormat);
        }
    }

    public static ConstantTrait parse(String string, Property property, OntologyElementKeyHandler keyHandler)
            throws ParseException {
        // The new CONSTANT property takes its organism and ontology from the given property, which
        // is also passed in. Its remaining fields start as null.
        Property constantProperty = new Property(null, property.getOrganismId(), null, null, null, null, null, null,
                PropertyType.CONSTANT, null, null, null, null, null, null, null, null, null, property.getOntology(),
                property, property.getOrganism());
        keyHandler.parseInto(string, constantProperty);
        // The id is read only after parseInto has filled the property, so these two steps cannot
        // be swapped.
        return new ConstantTrait(null, constantProperty.getId(), 0, constantProperty, null);
    }
}
