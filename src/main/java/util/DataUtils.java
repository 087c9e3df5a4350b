/*
 * extractField maps each item through extractor into a new list of the same size and order,
 * keeping null results.
 */
package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

public class DataUtils {

	public static <T, F> List<F> extractField(Collection<? extends T> items, Function<? super T, ? extends F> extractor) {
		List<F> result = new ArrayList<>(items.size());
		for (T item : items) {
			result.add(extractor.apply(item));
		}
		return result;
	}
}
