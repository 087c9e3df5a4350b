/*
 * Orders ontology elements by their hierarchy numbers, handing both numbers to a
 * NaturalNumberComparator held in a field and returning its result unchanged.
 */
package domain.category.comparator;

import domain.category.OntologyElement;

import java.util.Comparator;

public class OntologyElementHierarchyNumberComparator<T extends OntologyElement<T>> implements Comparator<T> {

	private final NaturalNumberComparator comparator = new NaturalNumberComparator();

	@Override
	public int compare(final T ontologyElement1, final T ontologyElement2) {
		return this.comparator.compare(ontologyElement1.getHierarchyNbr(), ontologyElement2.getHierarchyNbr());
	}

}
