/*
 * Orders traits by their property captions, ignoring case; if either object is not a Trait, the
 * pair compares as equal.
 */
package domain.category.comparator;

import domain.Trait;

import java.util.Comparator;

public class TraitByPropertyCaptionComparator<T> implements Comparator<T> {

	@Override
	public int compare(final T t1, final T t2) {
		if (t1 instanceof Trait && t2 instanceof Trait) {
			final Trait trait1 = (Trait)t1;
			final Trait trait2 = (Trait)t2;
			return trait1.getProperty().getCaption().compareToIgnoreCase(trait2.getProperty().getCaption());
		}
		return 0;
	}

}
