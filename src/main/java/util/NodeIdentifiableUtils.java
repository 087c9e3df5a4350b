/*
 * Flattens a forest of identifiable nodes into a list of their ids in pre-order: each node's id
 * comes before its children's ids, and sibling subtrees follow the collection's iteration order.
 */
package util;

import domain.IntegerIdentifiable;
import domain.category.tree.Node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NodeIdentifiableUtils {
	
	public static <T extends IntegerIdentifiable & Node<T>> List<Integer> extractIdList(Collection<T> roots) {
		
		// A null collection gives null rather than an empty list; an empty collection gives an
		// empty list.
		if (roots == null) {
			return null;
		}
		
		List<Integer> result = new ArrayList<>(roots.size());
		collectIdListRecursively(roots, result);
		
		return result;
	}

	/**
	 * Recursion depth equals tree depth; every level appends into the one shared result list.
	 */
	private static <T extends IntegerIdentifiable & Node<T>> void collectIdListRecursively(Collection<T> roots, List<Integer> result) {
		for (T root : roots) {
			result.add(root.getId());
			collectIdListRecursively(root.getChildren(), result);
		}
	}

}
