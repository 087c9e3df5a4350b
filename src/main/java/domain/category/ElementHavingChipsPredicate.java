/*
 * Accepts an element only if the map holds a non-empty chip set for it; unmapped elements and null
 * sets are rejected.
 */
package domain.category;

import domain.experiment.Chip;

import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class ElementHavingChipsPredicate<T> implements Predicate<T> {

	private Map<T, Set<Chip>> chipsByT;
	
	public ElementHavingChipsPredicate(Map<T, Set<Chip>> chipsByT)
	{
		this.chipsByT = chipsByT;
	}
	
	@Override
	public boolean test(T t)
	{
		Set<Chip> chips = chipsByT.get(t);
		return (chips != null && !chips.isEmpty());
	}
	
}
