/*
 * Formats, parses, creates, compares and copies traits by dispatching on the type of each trait's
 * property to per-type helper classes, with lists of traits handed to TraitListUtils. The
 * formatting and parsing switches cover CONSTANT, BASELINK, STRING, INTEGER, FLOAT, TIME, TUPLE
 * and REFERENCE, and throw UnsupportedOperationException for any other type. Tuple traits hold
 * element traits, so format, clone and the id reset recurse into those elements. Equality goes
 * through one shared TraitNullValueComparator, which also orders sets before they are compared.
 */
package util.traits;

import constant.PropertyType;

import domain.Trait;
import domain.TraitList;
import domain.category.comparator.TraitNullValueComparator;
import domain.key.NaturalKeyHandler;
import domain.key.OntologyElementKeyHandler;
import domain.property.BaselinkTrait;
import domain.property.ConstantTrait;
import domain.property.FloatTrait;
import domain.property.IntegerTrait;
import domain.property.Property;
import domain.property.ReferenceTrait;
import domain.property.StringTrait;
import domain.property.TimeTrait;
import domain.property.TupleTrait;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import util.NotesUtils;
import util.OntologyElementUtils;

public class TraitUtils {

	/**
	 * A single shared instance serves two purposes: a compare result of 0 means equal in the
	 * equals methods, and the same ordering sorts sets before they are compared element by
	 * element.
	 */
	private static final TraitNullValueComparator TRAIT_NULL_VALUE_COMPARATOR = new TraitNullValueComparator();
	public static final String TRAIT_VALUE_COLUMN = "trait.value";

	public enum StringFormat {
		LONG_FORM, SHORT_FORM, ANNOTATED
	}

	/**
	 * Used by the format overloads that take no key handler, both here and in TupleTraitUtils.
	 */
	public static final OntologyElementKeyHandler DEFAULT_KEY_HANDLER = new NaturalKeyHandler();

	public static String getCaption(Trait trait) {
		if (trait instanceof TraitList) {
			return TraitListUtils.getCaption((TraitList) trait);

		} else {
			return trait.getProperty().getCaption();
		}
	}

	/**
	 * For a CONSTANT property the caption comes from the reference trait's defining property, or
	 * for other traits from the property's parent; every other type uses the property's own
	 * caption.
	 */
	public static String getToolTipCaption(Trait trait) {
		String caption = null;
		Property property = trait.getProperty();
		if (property.getType() == PropertyType.CONSTANT) {
			Property toolTipProperty = trait instanceof ReferenceTrait ? ((ReferenceTrait) trait).getDefiningProperty()
					: property.getParent();
			caption = toolTipProperty.getCaption();
		} else {
			caption = property.getCaption();
		}
		return caption;
	}

	public static String getShortCaption(Trait trait) {
		if (trait instanceof TraitList) {
			throw new IllegalArgumentException("TraitList does not support getShortCaption");
		} else {
			return trait.getProperty().getShortCaption();
		}
	}

	/**
	 * Returns the property's natural key as the category id; a TraitList is rejected with
	 * IllegalArgumentException.
	 */
	public static String getCategoryId(Trait trait) {
		if (trait instanceof TraitList) {
			throw new IllegalArgumentException("TraitList does not support getHierarchyNbr");
		} else {
			return trait.getProperty().getNaturalKey();
		}
	}

	/**
	 * Short form with an empty baselink map and no HTML escaping, so it gives plain display text.
	 */
	public static String getValue(Trait trait) {
		if (trait instanceof TraitList) {
			return TraitListUtils.getValue((TraitList) trait);
		} else {
			return format(trait, StringFormat.SHORT_FORM, Collections.emptyMap(), false);
		}
	}
	
	public static String getPositionPath(Trait trait) {
		return OntologyElementUtils.getPositionPath(trait.getProperty());
	}

	public static String format(Trait trait, StringFormat stringFormat, Map<String, String> baselinks, boolean toHtml) {
		return format(trait, stringFormat, baselinks, toHtml, DEFAULT_KEY_HANDLER);
	}

	/**
	 * Returns null for a null trait and hands a TraitList to TraitListUtils. Otherwise the
	 * property type picks a per-type formatter, and the chosen key handler reaches the constant,
	 * reference and tuple formatters.
	 */
	public static String format(Trait trait, StringFormat stringFormat, Map<String, String> baselinks, boolean toHtml,
			OntologyElementKeyHandler keyHandler) {
		if (trait == null)
			return null;

		if (trait instanceof TraitList) {
			return TraitListUtils.format((TraitList) trait, stringFormat, baselinks, toHtml, keyHandler);
		}

		String formattedString = null;
		PropertyType type = trait.getProperty().getType();

		switch (type) {
		case CONSTANT:
			ConstantTrait constantTrait = (ConstantTrait) trait;
			formattedString = ConstantTraitUtils.format(constantTrait, stringFormat, keyHandler);
			// For most types the helper formats first and the text is escaped afterwards when
			// toHtml is set. BASELINK and TUPLE results are returned as their helpers build them,
			// with toHtml passed in instead.
			return toHtml ? NotesUtils.escape(formattedString) : formattedString;
		case BASELINK:
			BaselinkTrait baselinkTrait = (BaselinkTrait) trait;
			return BaselinkTraitUtils.format(baselinkTrait, stringFormat, baselinks, toHtml);
		case STRING:
			StringTrait stringTrait = (StringTrait) trait;
			// A missing value shows as "---". The comparator's NULL_TRAIT_VALUE sentinel is
			// excluded, so it formats as null.
			formattedString = stringTrait.getValue() == null
					&& stringTrait != TraitNullValueComparator.NULL_TRAIT_VALUE ? "---" : stringTrait.getValue();
			return toHtml ? NotesUtils.escape(formattedString) : formattedString;
		case INTEGER:
			IntegerTrait integerTrait = (IntegerTrait) trait;
			formattedString = IntegerTraitUtils.format(integerTrait, stringFormat);
			return toHtml ? NotesUtils.escape(formattedString) : formattedString;
		case FLOAT:
			FloatTrait floatTrait = (FloatTrait) trait;
			formattedString = FloatTraitUtils.format(floatTrait, stringFormat);
			return toHtml ? NotesUtils.escape(formattedString) : formattedString;
		case TIME:
			TimeTrait timeTrait = (TimeTrait) trait;
			formattedString = TimeTraitUtils.format(timeTrait, stringFormat);
			return toHtml ? NotesUtils.escape(formattedString) : formattedString;
		case TUPLE:
			TupleTrait tupleTrait = (TupleTrait) trait;
			return TupleTraitUtils.format(tupleTrait, stringFormat, baselinks, toHtml, keyHandler);
		case REFERENCE:
			ReferenceTrait referenceTrait = (ReferenceTrait) trait;
			formattedString = ReferenceTraitUtils.format(referenceTrait, stringFormat, keyHandler);
			return toHtml ? NotesUtils.escape(formattedString) : formattedString;
		default:
			throw new UnsupportedOperationException("Type is not supported " + type);
		}
	}

	/**
	 * Turns text into a trait of the property's type; TUPLE ends in the
	 * UnsupportedOperationException thrown by TupleTraitUtils.parse.
	 */
	public static Trait parse(String string, Property property, OntologyElementKeyHandler keyHandler)
			throws ParseException {
		PropertyType type = property.getType();
		switch (type) {
		case CONSTANT:
			return ConstantTraitUtils.parse(string, property, keyHandler);
		case BASELINK:
			return BaselinkTraitUtils.parse(string, property);
		case STRING:
			// Strings need no parsing: the raw text becomes the value, with a null id and parent
			// and index 0.
			return new StringTrait(null, property.getId(), 0, string, property, null);
		case INTEGER:
			return IntegerTraitUtils.parse(string, property);
		case FLOAT:
			return FloatTraitUtils.parse(string, property);
		case TIME:
			return TimeTraitUtils.parse(string, property);
		case TUPLE:
			return TupleTraitUtils.parse(string, property);
		case REFERENCE:
			return ReferenceTraitUtils.parse(string, property, keyHandler);
		default:
			throw new UnsupportedOperationException("Type is not supported " + type);
		}
	}

	/**
	 * Returns a no-argument instance of the matching trait class. Property, id, index and parent
	 * are not set here; TupleTraitUtils.emptyTraitInTuple fills them in.
	 */
	public static Trait empty(Property property) {
		PropertyType type = property.getType();
		switch (type) {
		case CONSTANT:
			return new ConstantTrait();
		case BASELINK:
			return new BaselinkTrait();
		case STRING:
			return new StringTrait();
		case INTEGER:
			return new IntegerTrait();
		case FLOAT:
			return new FloatTrait();
		case TIME:
			return new TimeTrait();
		case TUPLE:
			return new TupleTrait();
		case REFERENCE:
			return new ReferenceTrait();
		default:
			throw new UnsupportedOperationException("Type is not supported " + type);
		}
	}

	/**
	 * Traits of different runtime classes are never equal; otherwise, including when either is
	 * null, the comparator decides.
	 */
	public static boolean equals(Trait trait1, Trait trait2) {
		if (trait1 != null && trait2 != null && !trait1.getClass().equals(trait2.getClass())) {
			return false;
		}

		return TRAIT_NULL_VALUE_COMPARATOR.compare(trait1, trait2) == 0;
	}

	/**
	 * Lists are equal only when both are null, or when they have the same size and the traits at
	 * each position are equal; order matters.
	 */
	public static boolean equals(List<Trait> traits1, List<Trait> traits2) {
		if (traits1 == null && traits2 == null) {
			return true;
		}

		if (traits1 == null) {
			return false;
		}

		if (traits2 == null) {
			return false;
		}

		if (traits1.size() != traits2.size()) {
			return false;
		}

		int size = traits1.size();
		for (int i = 0; i < size; i++) {
			Trait trait1 = traits1.get(i);
			Trait trait2 = traits2.get(i);
			if (!equals(trait1, trait2)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Order-insensitive check: both sets are copied to lists, sorted by the shared comparator and
	 * then compared position by position, so equal sets line up only if that comparator orders
	 * equal traits the same way.
	 */
	public static boolean equals(Set<Trait> traits1, Set<Trait> traits2) {
		if (traits1 == null && traits2 == null) {
			return true;
		}

		if (traits1 == null) {
			return false;
		}

		if (traits2 == null) {
			return false;
		}

		if (traits1.size() != traits2.size()) {
			return false;
		}

		// Sort the set to make comparison simple
		List<Trait> list1 = new ArrayList<>(traits1);
		List<Trait> list2 = new ArrayList<>(traits2);
		list1.sort(TRAIT_NULL_VALUE_COMPARATOR);
		list2.sort(TRAIT_NULL_VALUE_COMPARATOR);

		return equals(list1, list2);
	}

	/**
	 * Null gives null; otherwise each trait is copied with clone(Trait) into a new list of the
	 * same order.
	 */
	public static List<Trait> clone(List<Trait> traits) {
		if (traits == null) {
			return null;
		}

		List<Trait> clonedTraits = new ArrayList<>(traits.size());
		for (Trait trait : traits) {
			clonedTraits.add(clone(trait));
		}

		return clonedTraits;
	}

	/**
	 * Copies, then clears the ids, including those of tuple elements at any depth.
	 */
	public static List<Trait> cloneForUpdate(List<Trait> traits) {
		List<Trait> clonedTraits = clone(traits);
		resetIds(clonedTraits);
		return clonedTraits;
	}

	/**
	 * Works in place on the copies; recursion follows TupleTrait elements so nested tuples lose
	 * their ids too.
	 */
	private static void resetIds(List<Trait> traits) {
		if (traits == null) {
			return;
		}

		for (Trait trait : traits) {

			// Null the Id
			trait.setId(null);

			// Null the Tuple Ids
			if (trait instanceof TupleTrait) {
				resetIds(((TupleTrait) trait).getElements());
			}
		}
	}

	/**
	 * Builds a new trait of the same kind with id, property id, index, property and the
	 * type-specific values copied. The parent is set to null for every kind except tuples.
	 */
	public static Trait clone(Trait trait) {
		if (trait == null) {
			return null;
		}

		PropertyType type = null;
		// For a reference trait the switch uses the defining property's type instead of its own
		// property's type.
		if (trait instanceof ReferenceTrait) {
			ReferenceTrait refTrait = (ReferenceTrait) trait;
			type = refTrait.getDefiningProperty().getType();
		} else {
			type = trait.getProperty().getType();
		}

		switch (type) {
		case CONSTANT:
			ConstantTrait constantTrait = (ConstantTrait) trait;
			return new ConstantTrait(constantTrait.getId(), constantTrait.getPropertyId(), constantTrait.getIndex(),
					constantTrait.getProperty(), null);
		case BASELINK:
			BaselinkTrait baselinkTrait = (BaselinkTrait) trait;
			return new BaselinkTrait(baselinkTrait.getId(), baselinkTrait.getPropertyId(), baselinkTrait.getIndex(),
					baselinkTrait.getValue(), baselinkTrait.getProperty(), null);
		case STRING:
			StringTrait stringTrait = (StringTrait) trait;
			return new StringTrait(stringTrait.getId(), stringTrait.getPropertyId(), stringTrait.getIndex(),
					stringTrait.getValue(), stringTrait.getProperty(), null);
		case INTEGER:
			IntegerTrait integerTrait = (IntegerTrait) trait;
			return new IntegerTrait(integerTrait.getId(), integerTrait.getPropertyId(), integerTrait.getIndex(),
					integerTrait.getValue(), integerTrait.getMin(), integerTrait.getMax(), integerTrait.getUnit(),
					integerTrait.getSuffix(), integerTrait.getProperty(), null);
		case FLOAT:
			FloatTrait floatTrait = (FloatTrait) trait;
			return new FloatTrait(floatTrait.getId(), floatTrait.getPropertyId(), floatTrait.getIndex(),
					floatTrait.getValue(), floatTrait.getMin(), floatTrait.getMax(), floatTrait.getUnit(),
					floatTrait.getSuffix(), floatTrait.getProperty(), null);
		case TIME:
			TimeTrait timeTrait = (TimeTrait) trait;
			return new TimeTrait(timeTrait.getId(), timeTrait.getPropertyId(), timeTrait.getIndex(),
					timeTrait.getValue(), timeTrait.getMin(), timeTrait.getMax(), timeTrait.getUnit(),
					timeTrait.getSuffix(), timeTrait.getProperty(), null);
		case TUPLE:
			TupleTrait tupleTrait = (TupleTrait) trait;
			// The tuple copy keeps the original's parent. Its elements are cloned recursively and
			// then re-pointed at the copy, so the copied subtree never refers back to the original
			// tuple.
			TupleTrait clonedTupleTrait = new TupleTrait(tupleTrait.getId(), tupleTrait.getPropertyId(),
					tupleTrait.getIndex(), tupleTrait.getProperty(), tupleTrait.getParent());
			List<Trait> clonedTraits = clone(tupleTrait.getElements());
			for (Trait clonedTrait : clonedTraits) {
				clonedTrait.setParent(clonedTupleTrait);
			}
			clonedTupleTrait.setElements(clonedTraits);
			return clonedTupleTrait;
		case REFERENCE:
			ReferenceTrait referenceTrait = (ReferenceTrait) trait;
			return new ReferenceTrait(referenceTrait.getId(), referenceTrait.getPropertyId(), referenceTrait.getIndex(),
					referenceTrait.getProperty(), null, referenceTrait.getDefiningPropertyId(),
					referenceTrait.getDefiningProperty());
		default:
			throw new UnsupportedOperationException("Type is not supported " + type);
		}
	}
}
