/*
 * Small collection helpers; filter copies the elements that pass predicate into a new list, in
 * iteration order.
 */
package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

public class CollectionUtils {

	public static <T> List<T> filter(Collection<? extends T> collection, Predicate<? super T> predicate) {
		List<T> filtered = new ArrayList<>();
		for (T element : collection) {
			if (predicate.test(element)) {
				filtered.add(element);
			}
		}
		return filtered;
	}

	public static <T> T getArbitraryElement(Collection<? extends T> collection) {
		// Throws NoSuchElementException when the collection is empty.
		return collection.iterator().next();
	}
}
