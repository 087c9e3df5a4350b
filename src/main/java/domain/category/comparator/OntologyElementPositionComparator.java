/*
 * Orders ontology elements by their place in the tree. Each element becomes the list of positions
 * along its parent chain, root first, and the two lists are compared by a
 * NaturalNumberListComparator.
 */
package domain.category.comparator;

import domain.category.OntologyElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OntologyElementPositionComparator<T extends OntologyElement<T>> implements Comparator<T> {

	private final NaturalNumberListComparator comparator = new NaturalNumberListComparator();

	@Override
	public int compare(final T ontologyElement1, final T ontologyElement2) {
		final List<Integer> numberList1 = getPositionList(ontologyElement1);
		final List<Integer> numberList2 = getPositionList(ontologyElement2);
		return this.comparator.compare(numberList1, numberList2);
	}

	/**
	 * Walks up through getParent until it reaches null, collecting positions leaf first, then
	 * reverses the list; e.g. an element at position 2 under a parent at 1 under a root at 3
	 * yields [3, 1, 2].
	 */
	private List<Integer> getPositionList(final T ontologyElement) {
		final List<Integer> list = new ArrayList<>();
		OntologyElement<T> oe = ontologyElement;
		while (oe != null) {
			list.add(oe.getPosition());
			oe = oe.getParent();
		}
		Collections.reverse(list);
		return list;
	}

}
