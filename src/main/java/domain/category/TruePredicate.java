/*
 * Accepts every input, null included, without looking at it.
 */
package domain.category;

import java.util.function.Predicate;

public class TruePredicate<T> implements Predicate<T> {

	@Override
	public boolean test(T object) {
		return true;
	}

}
