/*
 * Works out one shared column layout for the factors of many elements. Each element's factors are
 * grouped by parent, and each parent gets as many columns as its largest group in any single
 * element. Parents are then ordered by position through a null-safe comparator and laid out side
 * by side. For each parent the layout records its first column index and repeats the parent as a
 * header once per column. All of this happens in the constructor, and the getters return the
 * stored collections themselves; an empty input map gives no columns.
 */
package domain.category.columnmodel;

import domain.category.comparator.NullSafeOntologyElementPositionComparator;
import domain.factor.Factor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import util.OntologyElementUtils;

public class FactorColumnModel<T>
{
	private final Map<Factor, Integer> numColumnsByParent = new HashMap<>();
	private final List<Factor> sortedParentFactors;
	private final Map<Factor, Integer> firstColumnIndexByParent;
	private final List<Factor> columnHeaders = new ArrayList<>();

	public FactorColumnModel(Map<T, List<Factor>> factorsByElement)
	{
		for (T element : factorsByElement.keySet())
		{
			Map<Factor, List<Factor>> factorsByParent = OntologyElementUtils.getElementsByParent(factorsByElement.get(element));
			Set<Factor> parents = factorsByParent.keySet();
			for (Factor parent : parents)
			{
				Integer numFactors = factorsByParent.get(parent).size();
				if (numColumnsByParent.containsKey(parent))
				{
					Integer numColumns = numColumnsByParent.get(parent);
					numColumnsByParent.put(parent, Math.max(numColumns, numFactors));
				}
				else
				{
					numColumnsByParent.put(parent, numFactors);
				}
			}
		}
		sortedParentFactors = new ArrayList<>(numColumnsByParent.keySet());
		sortedParentFactors.sort(new NullSafeOntologyElementPositionComparator<>());
		firstColumnIndexByParent = new HashMap<>(numColumnsByParent.size());
		int firstColumnIndex = 0;
		for (Factor parent : sortedParentFactors)
		{
			firstColumnIndexByParent.put(parent, firstColumnIndex);
			Integer numColumns = numColumnsByParent.get(parent);
			for (int i = 0 ; i < numColumns ; i++)
			{
				columnHeaders.add(parent);
			}
			// Example: X with 2 columns and Y with 1 gives X index 0 and Y index 2, headers X, X,
			// Y, and a total of 3.
			firstColumnIndex += numColumns;
		}
	}

	public List<Factor> getSortedParentFactors()
	{
		return sortedParentFactors;
	}

	public Map<Factor, Integer> getNumColumnsByParent()
	{
		return numColumnsByParent;
	}

	public Map<Factor, Integer> getFirstColumnIndexByParent()
	{
		return firstColumnIndexByParent;
	}

	public int getNumColumnsTotal()
	{
		return columnHeaders.size();
	}

	public List<Factor> getColumnHeaders()
	{
		return columnHeaders;
	}

}
