/*
 * Formats, flattens and regroups tuple traits, whose elements are traits of the tuple property's
 * child properties, each placed by its index. format fills one text slot per child property and
 * recurses through TraitUtils.format. expandTupleElements turns a tuple into a flat per-child
 * list, replacing nested tuples with their own elements. collapseTupleElements goes the other way,
 * grouping runs of element traits in a flat list into new TupleTrait objects ordered by child
 * property.
 */
package util.traits;

import constant.PropertyType;

import domain.Trait;
import domain.key.OntologyElementKeyHandler;
import domain.property.Property;
import domain.property.TupleTrait;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import util.ListUtils;
import util.MapUtils;

public class TupleTraitUtils {
	/**
	 * Used only in LONG_FORM; the short and annotated forms join the parts with an empty string.
	 */
	private static final String ELEMENT_SEPARATOR = ", ";

	public static String format(TupleTrait tupleTrait, TraitUtils.StringFormat stringFormat,
			Map<String, String> baselinks, boolean toHtml) {
		return format(tupleTrait, stringFormat, baselinks, toHtml, TraitUtils.DEFAULT_KEY_HANDLER);
	}

	/**
	 * Slots built from the child count and "---" are overwritten by each element's index, so a
	 * child with no element keeps "---". Example: children A, B, C with elements "1" at index 0
	 * and "x" at index 2 give "1, ---, x" in long form and "1---x" in short form.
	 */
	public static String format(TupleTrait tupleTrait, TraitUtils.StringFormat stringFormat,
			Map<String, String> baselinks, boolean toHtml, OntologyElementKeyHandler keyHandler) {
		List<String> strings = ListUtils.create(tupleTrait.getProperty().getChildren().size(), "---");
		List<Trait> traits = tupleTrait.getElements();
		for (Trait trait : traits) {
			String formattedElement = TraitUtils.format(trait, stringFormat, baselinks, toHtml, keyHandler);
			// Nested tuples are parenthesised so their parts stay apart from the outer elements.
			if (trait instanceof TupleTrait) {
				formattedElement = "(" + formattedElement + ")";
			}
			strings.set(trait.getIndex(), formattedElement);
		}

		String separator = getElementSeparator(stringFormat);
		return String.join(separator, strings);
	}

	public static String getElementSeparator(TraitUtils.StringFormat stringFormat) {
		return stringFormat == TraitUtils.StringFormat.LONG_FORM ? ELEMENT_SEPARATOR : "";
	}

	/**
	 * Always throws; callers parse each element trait with its own property.
	 */
	public static TupleTrait parse(String string, Property property) throws ParseException {
		throw new UnsupportedOperationException("Tuple is not supported for parsing. Parse elements individually.");
	}

	public static List<Trait> expandTupleElements(TupleTrait tupleTrait) {
		return expandTupleElements(tupleTrait, false);
	}

	/**
	 * Starts with one slot per child property, holding null or, with fillNullTraits, an empty
	 * trait carrying that child's property, position and this tuple as parent. A nested tuple with
	 * no element keeps that single slot.
	 */
	public static List<Trait> expandTupleElements(TupleTrait tupleTrait, boolean fillNullTraits) {
		List<Trait> result = new ArrayList<>(tupleTrait.getProperty().getChildren().size());
		int pos = 0;
		for (Property tupleElementProperty : tupleTrait.getProperty().getChildren()) {
			result.add(fillNullTraits ? emptyTraitInTuple(tupleElementProperty, pos++, tupleTrait) : null);
		}

		// shift counts the extra slots added by nested tuples already expanded, so later indexes
		// move right by that amount; this holds only if elements come in ascending index order.
		// Example: children A, T(B, C), D give [A, B, C, D], with T's slot 1 becoming B, C
		// inserted at 2 and D placed at 1 + 2 = 3.
		int shift = 0;
		for (Trait trait : tupleTrait.getElements()) {
			if (trait.getProperty().getType() == PropertyType.TUPLE) {
				// Flatten any direct tuple elements of a tuple trait
				List<Trait> tupleTraitChildren = expandTupleElements((TupleTrait) trait, fillNullTraits);
				int tupleIndex = shift + trait.getIndex(); // positioned at the tuple element, replace w/ 1st child trait
				shift += tupleTraitChildren.size() - 1;
				result.set(tupleIndex, tupleTraitChildren.get(0));
				for (int i = 1; i < tupleTraitChildren.size(); i++) {
					result.add(tupleIndex + i, tupleTraitChildren.get(i));
				}
			} else {
				result.set(shift + trait.getIndex(), trait);
			}
		}

		return result;
	}

	/**
	 * Gives the new empty trait the property, property id, position and parent that format and
	 * expandTupleElements use.
	 */
	public static Trait emptyTraitInTuple(Property property, int index, TupleTrait parentTrait) {
		Trait trait = TraitUtils.empty(property);
		trait.setProperty(property);
		trait.setPropertyId(property.getId());
		trait.setIndex(index);
		trait.setParent(parentTrait);
		return trait;
	}

	/**
	 * Null entries are skipped. Consecutive traits whose property's parent is a TUPLE property are
	 * gathered into one group, and any other trait closes the open group. Example: tuple T with
	 * children X, Y and input [X1, Y1, X2, S] gives [T(X1, Y1), T(X2), S].
	 */
	public static List<Trait> collapseTupleElements(List<Trait> traits) {
		List<Trait> result = new ArrayList<>();
		Property tupleProperty = null;
		List<Trait> tupleElements = null;
		for (Trait trait : traits) {
			if (trait == null)
				continue;

			Property parent = trait.getProperty().getParent();
			if (parent != null) // Check if trait has a parent property
			{
				if (parent.getType() == PropertyType.TUPLE) { // Check if trait is part of a tuple
					// Property identity, not equals, decides whether a trait continues the open
					// group.
					if (parent == tupleProperty) { // Check if same tuple as the current one
						// A full group or a repeated property starts a new tuple, so no group ever
						// holds two traits with equal properties.
						if (isTupleComplete(tupleProperty, tupleElements, trait)) { // Check if tuple completely
																					// defined
							result.add(createTupleTrait(tupleProperty, tupleElements));
							tupleElements = new ArrayList<>();
						}
					} else { // Start of a new tuple
						// Finish the previous tuple, if any
						if (tupleProperty != null) {
							result.add(createTupleTrait(tupleProperty, tupleElements));
						}

						// Define new-current tuple
						tupleProperty = parent;
						tupleElements = new ArrayList<>();
					}
					tupleElements.add(trait);
				} else { // Non-tuple trait means no more traits of existing tuple trait
					// Stop active tuple
					if (tupleProperty != null) {
						result.add(createTupleTrait(tupleProperty, tupleElements));
						tupleProperty = null;
						tupleElements = new ArrayList<>();
					}
					result.add(trait); // Add non-tuple trait
				}
			} else { // Non-tuple trait means no more traits of existing tuple trait
				// Stop active tuple
				if (tupleProperty != null) {
					result.add(createTupleTrait(tupleProperty, tupleElements));
					tupleProperty = null;
					tupleElements = new ArrayList<>();
				}
				result.add(trait); // Add non-tuple trait
			}
		}

		// Stop active tuple
		if (tupleProperty != null) {
			result.add(createTupleTrait(tupleProperty, tupleElements));
		}

		return result;
	}

	/**
	 * Complete when the group already has one trait per child, or when the next trait's property,
	 * compared with equals, is already in the group.
	 */
	private static boolean isTupleComplete(Property tupleProperty, List<Trait> tupleElements, Trait nextTrait) {
		if (tupleElements.size() == tupleProperty.getChildren().size()) {
			return true;
		} else {
			for (Trait tupleElement : tupleElements) {
				if (nextTrait.getProperty().equals(tupleElement.getProperty())) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * The new tuple has a null id and parent and index 0; the grouped traits are re-indexed and
	 * re-parented onto it.
	 */
	private static Trait createTupleTrait(Property tupleProperty, List<Trait> tupleElements) {
		TupleTrait tupleTrait = new TupleTrait(null, tupleProperty.getId(), 0, tupleProperty, null);
		List<Trait> orderedTupleElements = reorderTupleElements(tupleTrait, tupleProperty, tupleElements);
		tupleTrait.setElements(orderedTupleElements);
		return tupleTrait;
	}

	/**
	 * The passed-in traits are changed in place. Each takes the position of its property among the
	 * children, and absent children still advance the index, so children X, Y, Z with group [Z, X]
	 * give X index 0 and Z index 2.
	 */
	private static List<Trait> reorderTupleElements(TupleTrait tupleTrait, Property tupleProperty,
			List<Trait> tupleElements) {
		// Put all tuple elements in map so they can be re-ordered per property
		Map<Property, Trait> tupleElementByProperty = MapUtils.createMap(tupleElements, e -> e.getProperty());

		List<Trait> orderedTupleElements = new ArrayList<>();
		int index = 0;
		List<Property> properties = tupleProperty.getChildren();
		for (Property property : properties) {
			Trait tupleElement = tupleElementByProperty.get(property);
			if (tupleElement != null) { // May be missing due to null-optional tuple element trait
				tupleElement.setIndex(index);
				tupleElement.setParent(tupleTrait);
				orderedTupleElements.add(tupleElement);
			}

			index++;
		}

		return orderedTupleElements;
	}
}
