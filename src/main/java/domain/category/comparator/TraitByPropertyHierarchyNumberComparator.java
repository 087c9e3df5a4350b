/*
 * Orders traits by their properties' hierarchy numbers through a NaturalNumberComparator. Any pair
 * where either object is not a Trait returns 0, so a stable sort keeps that pair in its existing
 * order.
 */
package domain.category.comparator;

import domain.Trait;

import java.util.Comparator;

public class TraitByPropertyHierarchyNumberComparator<T> implements Comparator<T> {

	private final NaturalNumberComparator comparator = new NaturalNumberComparator();

	@Override
	public int compare(final T t1, final T t2) {
		if (t1 instanceof Trait && t2 instanceof Trait) {
			Trait trait1 = (Trait)t1;
			Trait trait2 = (Trait)t2;
			return this.comparator.compare(trait1.getProperty().getHierarchyNbr(), trait2.getProperty().getHierarchyNbr());
		}
		return 0;
	}

}
