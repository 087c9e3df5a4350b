/*
 * Builds a LinkedHashSet from varargs, keeping first-seen order and dropping later duplicates.
 */
package util;

import java.util.LinkedHashSet;
import java.util.Set;

public class SetUtils {

	@SafeVarargs
	public static <T> Set<T> asLinkedHashSet(T... elements) {
		Set<T> result = new LinkedHashSet<>();
		for (T element : elements) {
			result.add(element);
		}
		return result;
	}
}
