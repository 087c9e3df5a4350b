package util.traits;

import constant.PropertyType;

import domain.key.OntologyElementKeyHandler;
import domain.property.Property;
import domain.property.ReferenceTrait;

import java.text.ParseException;

import util.traits.TraitUtils.StringFormat;

/**
 * Provides functionality for formatting reference traits into various string
 * representations and for parsing reference traits from strings.
 */
public class ReferenceTraitUtils {
    /**
     * Formats the given {@link domain.property.ReferenceTrait ReferenceTrait} into the
     * specified {@link util.traits.TraitUtils.StringFormat StringFormat}.
     *
     * @param referenceTrait
     *            the reference trait to format
     * @param stringFormat
     *            the format to use
     * @param keyHandler
     *            the ontology element key handler to use for formatting
     * @return the formatted string
     */
    public static String format(ReferenceTrait referenceTrait, StringFormat stringFormat,
            OntologyElementKeyHandler keyHandler) {
        // Formatting is shared with constant traits, so the output depends only on the referenced
        // property's captions or category string.
        return ConstantTraitUtils.format(referenceTrait, stringFormat, keyHandler);
    }

    /**
     * Parses the given string into a {@link domain.property.ReferenceTrait ReferenceTrait}.
     *
     * @param string
     *            the string to parse
     * @param definingProperty
     *            the associated defining property
     * @param keyHandler
     *            the ontology element key handler to use for parsing
     * @return the parsed reference trait
     * @throws ParseException
     *             in case the specified string couldn't be parsed
     */
    public static ReferenceTrait parse(String string, Property definingProperty,
            OntologyElementKeyHandler keyHandler) throws ParseException {
        // The referenced property is a new CONSTANT placed in the defining property's reference
        // organism and ontology, not in the defining property's own.
        Property referencedProperty = new Property();
        referencedProperty.setType(PropertyType.CONSTANT);
        referencedProperty.setOrganismId(definingProperty.getReferenceOrganismId());
        referencedProperty.setOrganism(definingProperty.getReferenceOrganism());
        referencedProperty.setOntology(definingProperty.getReferenceOntology());
        // parseInto must run before the trait is built, since the trait copies the id read from
        // the property afterwards.
        keyHandler.parseInto(string, referencedProperty);
        // The trait keeps both sides: the referenced property with its id, and the defining
        // property with its id. The index is always 0.
        return new ReferenceTrait(null, referencedProperty.getId(), 0, referencedProperty, null,
                definingProperty.getId(), definingProperty);
    }
}
