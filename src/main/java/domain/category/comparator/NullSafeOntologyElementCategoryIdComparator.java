/*
 * Adds null handling to the superclass ordering: non-null elements come before null ones, and two
 * nulls tie.
 */
package domain.category.comparator;

import domain.category.OntologyElement;

public class NullSafeOntologyElementCategoryIdComparator<T extends OntologyElement<T>> extends OntologyElementCategoryIdComparator<T> {
	
	@Override
	public int compare(T ontologyElement1, T ontologyElement2) {
		// Only pairs with both elements present reach the superclass, so it never receives null.
		if (ontologyElement1 != null && ontologyElement2 != null) {
			return super.compare(ontologyElement1, ontologyElement2);
		} else if (ontologyElement1 != null) {
			return -1;
		} else if (ontologyElement2 != null) {
			return 1;
		} else {
			return 0;
		}
	}
}
