/*
 * Orders string traits alphabetically by value, ignoring case; both values must be non-null.
 */
package domain.category.comparator;

import domain.property.StringTrait;

import java.util.Comparator;

public class StringTraitComparator implements Comparator<StringTrait> {

	@Override
	public int compare(final StringTrait t1, final StringTrait t2) {
		return t1.getValue().compareToIgnoreCase(t2.getValue());
	}

}
