/*
 * Helpers for selectors. joinNonEmpty joins values with an underscore and skips null or empty
 * ones. filterByParent keeps the elements whose tree node is the given parent or lies beneath it,
 * as isChildOf decides.
 */
package util.rules;

import domain.category.tree.Node;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;
import java.util.function.Function;

public class SelectorUtils
{
	private static final String	DELIMITER	= "_";

	/**
	 * For example, ["a", "", null, "b"] gives "a_b", and a list with no non-empty values gives "".
	 */
	public static String joinNonEmpty(List<String> strings)
	{
		StringJoiner joiner = new StringJoiner(DELIMITER);
		for (String string : strings)
		{
			if (string != null && string.length() > 0)
				joiner.add(string);
		}
		return joiner.toString();
	}

	public static <E, T extends Node<T>> List<E> filterByParent(List<E> elements, T parent, Function<E, T> tGetter)
	{
		List<E> result = new ArrayList<>();
		for (E element : elements)
		{
			if (isChildOf(tGetter.apply(element), parent))
				result.add(element);
		}
		return result;
	}

	/**
	 * Walks up the getParent links and compares by identity. A node counts as its own child, and a
	 * null parent never matches because the loop stops at null.
	 */
	public static <T extends Node<T>> boolean isChildOf(T node, T parent)
	{
		T current = node;
		while (current != null)
		{
			if (current == parent)
				return true;
			else
				current = current.getParent();
		}
		return false;
	}
}
