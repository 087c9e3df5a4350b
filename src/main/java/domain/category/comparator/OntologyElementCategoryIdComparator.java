/*
 * Orders ontology elements by ascending category id, returning the difference of the two ids as
 * the result.
 */
package domain.category.comparator;

import domain.category.OntologyElement;

import java.util.Comparator;

public class OntologyElementCategoryIdComparator<T extends OntologyElement<T>> implements Comparator<T> {

	@Override
	public int compare(final T ontologyElement1, final T ontologyElement2) {
		return ontologyElement1.getCategoryId() - ontologyElement2.getCategoryId();
	}

}
