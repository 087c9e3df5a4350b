/*
 * Orders elements by their index in a list given at construction.
 */
package util.comparator;

import java.util.Comparator;
import java.util.List;

public class RankComparator<T> implements Comparator<T> {

	private final List<T> orderedElements;

	public RankComparator(final List<T> orderedElements) {
		this.orderedElements = orderedElements;
	}

	@Override
	public int compare(final T o1, final T o2) {
		final int rank1 = orderedElements.indexOf(o1);
		final int rank2 = orderedElements.indexOf(o2);
		// An element missing from the list gets index -1 and so sorts before every listed one; for
		// ranks 2 and 0 the result is 2, so the second element sorts first.
		return rank1 - rank2;
	}
}
