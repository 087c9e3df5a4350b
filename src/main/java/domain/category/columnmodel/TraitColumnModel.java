/*
 * Lays out the traits of a set of items as table columns, one or more per column property, and
 * fills rows to match. All layout work happens in the constructor: traits are grouped by column
 * property, a column count per property is derived under the chosen MultiTraitLayout, and
 * properties are ordered by position with null last. The constructor then records a first column
 * index per property and one header per column. createRow reuses those indexes to place a row's
 * traits, so rows must come from traits of the items the model was built from. With
 * showMultiColumnTuple, a tuple property spans one column per leaf child for each of its columns.
 */
package domain.category.columnmodel;

import constant.PropertyType;

import domain.Trait;
import domain.TraitList;
import domain.category.comparator.OntologyElementPositionComparator;
import domain.property.Property;
import domain.property.ReferenceTrait;
import domain.property.TupleTrait;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import util.ListUtils;
import util.MapUtils;
import util.lang.Pair;
import util.traits.TupleTraitUtils;

public class TraitColumnModel<T>
{

	/**
	 * COMPACT_COLUMNS gives a property as many columns as the most traits any item has for it.
	 * SEPARATE_COLUMNS also gives constants of multi-valued properties their own trailing columns.
	 * SINGLE_COLUMN gives each property one column and merges several traits into a TraitList.
	 */
	public enum MultiTraitLayout
	{
		COMPACT_COLUMNS, SEPARATE_COLUMNS, SINGLE_COLUMN
	}

	/**
	 * Orders properties by ontology position; a null column property sorts after all others.
	 */
	private static final Comparator<Property> PROPERTY_COMPARATOR = Comparator.nullsLast(new OntologyElementPositionComparator<>());
	private static final Comparator<Trait> TRAIT_PROPERTY_COMPARATOR = (t1, t2) -> PROPERTY_COMPARATOR.compare(t1.getProperty(), t2.getProperty());
	private static final Comparator<Trait> TRAIT_INDEX_COMPARATOR = (t1, t2) -> Integer.compare(t1.getIndex(), t2.getIndex());

	private final boolean showMultiColumnTuple;
	private final MultiTraitLayout multiTraitLayout;
	private final List<Property> columnHeaders = new ArrayList<>();
	private final Map<Property, Integer> firstColumnIndexByProperty;
	/**
	 * Column offset of each constant from its column property's first column; set only in
	 * SEPARATE_COLUMNS and null in the other layouts, where createRow never reads it.
	 */
	private final Map<Property, Integer> offsetByConstant;

	private final Comparator<Trait> traitComparator;

	public TraitColumnModel(Map<T, List<Trait>> traitsByItem, boolean showMultiColumnTuple)
	{
		// Treats every key of the map as an item and uses the compact layout.
		this(traitsByItem, traitsByItem.keySet(), showMultiColumnTuple, MultiTraitLayout.COMPACT_COLUMNS);
	}

	public TraitColumnModel(Map<T, List<Trait>> traitsByItem, Collection<T> items, boolean showMultiColumnTuple, MultiTraitLayout multiTraitLayout)
	{
		// The flags are assigned first because computeFirstColumnIndexByProperties, called at the
		// end of the constructor, reads showMultiColumnTuple.
		this.showMultiColumnTuple = showMultiColumnTuple;
		this.multiTraitLayout = multiTraitLayout;
		// The compact layout keeps each property's traits in their own index order; the other
		// layouts order them by property position.
		this.traitComparator = (multiTraitLayout == MultiTraitLayout.COMPACT_COLUMNS ? TRAIT_INDEX_COMPARATOR : TRAIT_PROPERTY_COMPARATOR);
		Map<Property, Integer> numColumnsByProperty = null;
		if (multiTraitLayout == MultiTraitLayout.COMPACT_COLUMNS)
		{
			numColumnsByProperty = computeNumCompactColumnsByProperty(traitsByItem, items);
			offsetByConstant = null;
		}
		else if (multiTraitLayout == MultiTraitLayout.SEPARATE_COLUMNS)
		{
			// The first map keeps only constants that need columns of their own; the second
			// already counts those columns.
			Pair<Map<Property,Set<Property>>, Map<Property,Integer>> pair = computeConstNumSeparateColumnsByProperty(traitsByItem, items);
			Map<Property,Set<Property>> constantsByProperty = pair.getFirst();
			numColumnsByProperty = pair.getSecond();
			offsetByConstant = createColumnOffsetByConstant(constantsByProperty, numColumnsByProperty);
		}
		else	// MultiTraitLayout.SINGLE_COLUMN
		{
			numColumnsByProperty = computeNumSinglePropertyColumns(traitsByItem, items);
			offsetByConstant = null;
		}
		List<Property> sortedProperties = new ArrayList<>(numColumnsByProperty.keySet());
		// Sorting before indexes are assigned fixes the left-to-right order of properties by
		// ontology position.
		sortedProperties.sort(PROPERTY_COMPARATOR);
		firstColumnIndexByProperty = computeFirstColumnIndexByProperties(sortedProperties, numColumnsByProperty);
	}

	private Map<Property, Integer> createColumnOffsetByConstant(Map<Property, Set<Property>> constantsByProperty, Map<Property, Integer> numColumnsByProperty)
	{
		Map<Property, Integer> offsetByConstant = new HashMap<>();
		for (Property columnProperty : constantsByProperty.keySet())
		{
			// Copied to a list so the constants can be ordered by position before offsets are
			// handed out.
			List<Property> constants = new ArrayList<>(constantsByProperty.get(columnProperty));
			constants.sort(PROPERTY_COMPARATOR);
			// constants take the last columns of their column property, after the non-constant ones
			int offset = numColumnsByProperty.get(columnProperty) - constants.size();
			// Example: 3 columns with constants A and B give A offset 1 and B offset 2, leaving
			// offset 0 for the one non-constant trait.
			for (Property constant : constants)
			{
				offsetByConstant.put(constant, offset);
				offset++;
			}
		}
		return offsetByConstant;
	}

	public List<Property> getColumnHeaders()
	{
		return columnHeaders;
	}

	public int getColumnCount()
	{
		return columnHeaders.size();
	}

	public <S> List<S> createRow(List<Trait> traitsForRow, Function<Trait, S> mapper)
	{
		// Cells that no trait fills stay null; a null trait list yields such an all-empty row of
		// full width.
		List<S> row = ListUtils.create(columnHeaders.size(), null);
		if (traitsForRow == null)
		{
			return row;
		}
		Map<Property, List<Trait>> traitsByColumnProperty = getTraitsByColumnProperty(traitsForRow);
		for (Map.Entry<Property, List<Trait>> entry : traitsByColumnProperty.entrySet())
		{
			Property columnProperty = entry.getKey();
			// Unboxing throws NullPointerException if this column property was never seen while
			// the model was built.
			int columnIndex = firstColumnIndexByProperty.get(columnProperty);
			List<Trait> traitsForProperty = entry.getValue();
			// Sorts in place the list that getTraitsByColumnProperty just built for this row.
			traitsForProperty.sort(traitComparator);
			if (showMultiColumnTuple && columnProperty != null && columnProperty.getType() == PropertyType.TUPLE)
			{
				if (multiTraitLayout == MultiTraitLayout.SINGLE_COLUMN)
				{
					// Width counts direct children, one column each. Every tuple trait adds its
					// element at each index, and each column then gets a TraitList of all traits'
					// elements at that index.
					int tupleWidth = columnProperty.getChildren().size();
					Map<Integer, List<Trait>> traitsByTupleElement = new HashMap<>(tupleWidth);
					for (Trait trait : traitsForProperty)
					{
						TupleTrait tupleTrait = (TupleTrait) trait;
						List<Trait> tupleElements = TupleTraitUtils.expandTupleElements(tupleTrait);
						for (int index = 0; index < tupleWidth; index++)
						{
							MapUtils.addMultiMapValue(traitsByTupleElement, index, tupleElements.get(index));
						}
					}
					for (int index = 0; index < tupleWidth; index++)
					{
						row.set(columnIndex, mapper.apply(new TraitList(columnProperty, traitsByTupleElement.get(index))));
						columnIndex++;
					}
				}
				else
				{
					// each tuple trait fills one column per expanded tuple element
					for (Trait trait : traitsForProperty)
					{
						List<Trait> tupleElements = TupleTraitUtils.expandTupleElements((TupleTrait) trait, true);
						for (Trait tupleElement : tupleElements)
						{
							// A null element leaves its cell empty but still advances the index,
							// so later elements stay under their own headers.
							if (tupleElement != null)
							{
								row.set(columnIndex, mapper.apply(tupleElement));
							}
							columnIndex++;
						}
					}
				}
			}
			else
			{
				if (multiTraitLayout == MultiTraitLayout.COMPACT_COLUMNS)
				{
					// Traits fill consecutive columns; their count must not exceed this property's
					// column count, which holds for items the model was built from.
					for (Trait trait : traitsForProperty)
					{
						row.set(columnIndex, mapper.apply(trait));
						columnIndex++;
					}
				}
				else if (multiTraitLayout == MultiTraitLayout.SEPARATE_COLUMNS)
				{
					for (Trait trait : traitsForProperty)
					{
						Property property = trait.getProperty();
						// Constants with an offset go to their fixed trailing column whatever
						// their sort order. Constants of properties never seen with several traits
						// were dropped from offsetByConstant, so they take the running column like
						// ordinary traits.
						if (property.getType() == PropertyType.CONSTANT && offsetByConstant.containsKey(property))
						{
							Integer offset = offsetByConstant.get(property);
							// Computed from the property's first index, not columnIndex, so
							// placing a constant does not shift the running index for later
							// traits.
							row.set(firstColumnIndexByProperty.get(columnProperty) + offset, mapper.apply(trait));
						}
						else
						{
							row.set(columnIndex, mapper.apply(trait));
							columnIndex++;
						}
					}
				}
				else if (traitsForProperty.size() == 1)
				{
					// A lone trait is passed to the mapper as itself rather than wrapped in a
					// TraitList.
					row.set(columnIndex, mapper.apply(traitsForProperty.get(0)));
				}
				else	// MultiTraitLayout.SINGLE_COLUMN with multiple traits for the same property
				{
					row.set(columnIndex, mapper.apply(new TraitList(columnProperty, traitsForProperty)));
				}
			}
		}
		return row;
	}

	public List<Trait> createRow(List<Trait> traitsForRow)
	{
		return createRow(traitsForRow, t -> t);
	}

	/**
	 * Each column property's count is the largest number of traits any single item has for it; for
	 * example, items with 2 and 3 traits for one property give 3 columns. Items missing from the
	 * map are skipped.
	 */
	private Map<Property, Integer> computeNumCompactColumnsByProperty(Map<T, List<Trait>> traitsByItem, Collection<T> items)
	{
		Map<Property, Integer> numColumnsByProperty = new HashMap<>();
		for (T item : items)
		{
			List<Trait> traitsForItem = traitsByItem.get(item);
			if (traitsForItem == null)
			{
				continue;
			}
			Map<Property, List<Trait>> traitsByProperty = getTraitsByColumnProperty(traitsForItem);
			Set<Property> properties = traitsByProperty.keySet();
			for (Property property : properties)
			{
				Integer numTraits = traitsByProperty.get(property).size();
				if (numColumnsByProperty.containsKey(property))
				{
					Integer numColumns = numColumnsByProperty.get(property);
					numColumnsByProperty.put(property, Math.max(numColumns, numTraits));
				}
				else
				{
					numColumnsByProperty.put(property, numTraits);
				}
			}
		}
		return numColumnsByProperty;
	}

	private Pair<Map<Property,Set<Property>>, Map<Property,Integer>> computeConstNumSeparateColumnsByProperty(Map<T, List<Trait>> traitsByItem, Collection<T> items)
	{
		Map<Property,Set<Property>> constantsByProperty = new HashMap<>();
		Set<Property> multiAnnotationProperty = new HashSet<>();
		Map<Property, Integer> numColumnsByProperty = new HashMap<>();
		for (T item : items)
		{
			List<Trait> traitsForItem = traitsByItem.get(item);
			if (traitsForItem == null)
			{
				continue;
			}
			Map<Property, List<Trait>> traitsByColumnProperty = getTraitsByColumnProperty(traitsForItem);
			Set<Property> columnProperties = traitsByColumnProperty.keySet();
			for (Property columnProperty : columnProperties)
			{
				List<Trait> traitsForColumnProperty = traitsByColumnProperty.get(columnProperty);
				int numTraits = traitsForColumnProperty.size();
				// Several traits under one column property in any item mark it multi-valued, which
				// later decides whether its constants get columns of their own.
				if (numTraits > 1)
				{
					multiAnnotationProperty.add(columnProperty);
				}
				for (Trait trait : traitsForColumnProperty)
				{
					Property property = trait.getProperty();
					PropertyType type = property.getType();
					if (PropertyType.CONSTANT == type)
					{
						MapUtils.addMapOfSetValue(constantsByProperty, columnProperty, property);
						// numTraits drops by one per constant, leaving the non-constant count that
						// sizes the regular columns.
						numTraits--;
					}
				}
				// A column property whose traits in this item are all constants adds no regular
				// columns at this step.
				if (numTraits > 0)
				{
					if (numColumnsByProperty.containsKey(columnProperty))
					{
						Integer numColumns = numColumnsByProperty.get(columnProperty);
						numColumnsByProperty.put(columnProperty, Math.max(numColumns, numTraits));
					}
					else
					{
						numColumnsByProperty.put(columnProperty, numTraits);
					}
				}
			}
		}
		// Second pass over constants. Multi-valued properties gain one trailing column per
		// distinct constant. For any other property the constants share a regular column, so the
		// property gets at least one column and its constants leave the map.
		Iterator<Map.Entry<Property, Set<Property>>> iterator = constantsByProperty.entrySet().iterator();
		while (iterator.hasNext())
		{
			Map.Entry<Property, Set<Property>> entry = iterator.next();
			Property property = entry.getKey();
			if (multiAnnotationProperty.contains(property))
			{
				// Example: non-constant x and constants A and B under P give 1 regular column, and
				// P is multi-valued, so 1 + 2 = 3 columns.
				int numConstantColumns = entry.getValue().size();
				if (numColumnsByProperty.containsKey(property))
				{
					Integer numColumns = numColumnsByProperty.get(property);
					numColumnsByProperty.put(property, numColumns + numConstantColumns);
				}
				else
				{
					numColumnsByProperty.put(property, numConstantColumns);
				}
			}
			else
			{
				if (!numColumnsByProperty.containsKey(property))
				{
					numColumnsByProperty.put(property, 1);
				}
				// Removing through the iterator is what keeps these constants out of
				// offsetByConstant.
				iterator.remove();
			}
		}
		return new Pair<>(constantsByProperty, numColumnsByProperty);
	}

	private Map<Property, Integer> computeNumSinglePropertyColumns(Map<T, List<Trait>> traitsByItem, Collection<T> items)
	{
		Map<Property, Integer> numColumnsByProperty = new HashMap<>();
		for (T item : items)
		{
			List<Trait> traitsForItem = traitsByItem.get(item);
			if (traitsForItem == null)
			{
				continue;
			}
			Map<Property, List<Trait>> traitsByProperty = getTraitsByColumnProperty(traitsForItem);
			Set<Property> properties = traitsByProperty.keySet();
			for (Property property : properties)
			{
				// Each column property gets exactly one column, however many traits any item has
				// for it.
				numColumnsByProperty.put(property, 1);
			}
		}
		return numColumnsByProperty;
	}

	/**
	 * Assigns each property the running column index in sorted order and appends its headers to
	 * columnHeaders, so it must run only once, from the constructor.
	 */
	private Map<Property, Integer> computeFirstColumnIndexByProperties(List<Property> sortedProperties, Map<Property, Integer> numColumnsByProperty)
	{
		Map<Property, Integer> firstColumnIndexByProperty = new HashMap<>(numColumnsByProperty.size());
		int firstColumnIndex = 0;
		for (Property property : sortedProperties)
		{
			firstColumnIndexByProperty.put(property, firstColumnIndex);
			Integer numColumns = numColumnsByProperty.get(property);
			if (property != null && showMultiColumnTuple && property.getType() == PropertyType.TUPLE)
			{
				List<Property> elements = getTupleChildrenRecursively(property);
				for (int i = 0 ; i < numColumns ; i++)
				{
					for (Property element : elements)
					{
						columnHeaders.add(element);
					}
				}
				// Example: a tuple with two leaf children and 3 columns adds six headers, the two
				// leaves repeated three times, and advances the index by 6.
				firstColumnIndex += numColumns * elements.size();
			}
			else
			{
				for (int i = 0 ; i < numColumns ; i++)
				{
					columnHeaders.add(property);
				}
				firstColumnIndex += numColumns;
			}
		}
		return firstColumnIndexByProperty;
	}

	/**
	 * Group traits by column property. Constant traits are grouped by their defining property (reference traits)
	 * or by their parent property, all other traits by their own property.
	 */
	public static Map<Property, List<Trait>> getTraitsByColumnProperty(List<Trait> traits)
	{
		Map<Property, List<Trait>> traitsByProperty = new HashMap<>();
		for (Trait trait : traits)
		{
			Property property = trait.getProperty();
			if (property.getType() == PropertyType.CONSTANT)
			{
				// The ternary picks the grouping key: a ReferenceTrait uses its defining property,
				// while any other constant uses its parent, which may be null.
				Property columnProperty = (trait instanceof ReferenceTrait) ?
					  ((ReferenceTrait) trait).getDefiningProperty()
					: property.getParent();
				MapUtils.addMultiMapValue(traitsByProperty, columnProperty, trait);
			}
			else
			{
				MapUtils.addMultiMapValue(traitsByProperty, property, trait);
			}
		}
		return traitsByProperty;
	}

	/**
	 * Flattens depth first, so a nested tuple is replaced by its own leaves in child order; for
	 * example, children a, tuple(b, c), d give a, b, c, d.
	 */
	private List<Property> getTupleChildrenRecursively(Property tupleProperty)
	{
		List<Property> result = new ArrayList<>();
		for (Property child : tupleProperty.getChildren())
		{
			if (child.getType() == PropertyType.TUPLE)
			{
				result.addAll(getTupleChildrenRecursively(child));
			}
			else
			{
				result.add(child);
			}
		}
		return result;
	}

}
