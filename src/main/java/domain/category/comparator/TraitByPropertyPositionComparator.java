/*
 * Orders traits by their properties' places in the property tree, applying an
 * OntologyElementPositionComparator to the two properties. Pairs where either object is not a
 * Trait compare equal and return 0.
 */
package domain.category.comparator;

import domain.Trait;
import domain.property.Property;

import java.util.Comparator;

public class TraitByPropertyPositionComparator<T> implements Comparator<T> {

	private final OntologyElementPositionComparator<Property> comparator = new OntologyElementPositionComparator<>();

	@Override
	public int compare(final T t1, final T t2) {
		if (t1 instanceof Trait && t2 instanceof Trait) {
			final Trait trait1 = (Trait)t1;
			final Trait trait2 = (Trait)t2;
			return this.comparator.compare(trait1.getProperty(), trait2.getProperty());
		}
		return 0;
	}

}
