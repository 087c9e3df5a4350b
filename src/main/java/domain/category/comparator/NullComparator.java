/*
 * Base comparator that handles null and one sentinel value itself, then defers to compareNonNull
 * for everything else.
 */
package domain.category.comparator;

import java.util.Comparator;

public abstract class NullComparator<T> implements Comparator<T> {
	
	private final boolean nullsFirst;
	/**
	 * Compared by identity, so an equal but distinct object is treated as a real value.
	 */
	private final T nullValue;
	
	public NullComparator(boolean nullsFirst, T nullValue) {
		this.nullsFirst = nullsFirst;
		this.nullValue = nullValue;
	}

	protected abstract int compareNonNull(T o1, T o2);
	
	/**
	 * Final, so subclasses can change only the ordering of non-null values.
	 */
	@Override
	public final int compare(T o1, T o2) {
		boolean isNull1 = o1 == null || o1 == nullValue, isNull2 = o2 == null || o2 == nullValue;
		if (isNull1 && isNull2) {
			return 0;
		} else if (isNull1) {
			// With nullsFirst, a null against a real value gives -1; otherwise it gives 1.
			return nullsFirst ? -1 : 1;
		} else if (isNull2) {
			return nullsFirst ? 1 : -1;
		} else {
			return compareNonNull(o1, o2);
		}
	}
}
