/*
 * Pulls ids out of IntegerIdentifiable collections, as a list or an int array in iteration order,
 * and splits items into groups by a group id looked up per item id.
 */
package util;

import domain.IntegerIdentifiable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IdentifiableUtils {

	public static List<Integer> extractIdList(Collection<? extends IntegerIdentifiable> identifiables) {
		List<Integer> result = new ArrayList<>(identifiables.size());
		for (IntegerIdentifiable identifiable : identifiables) {
			result.add(identifiable.getId());
		}
		return result;
	}

	public static int[] extractIdArray(Collection<? extends IntegerIdentifiable> identifiables) {
		int[] result = new int[identifiables.size()];
		int i = 0;
		for (IntegerIdentifiable identifiable : identifiables) {
			// Unboxing makes a null id throw NullPointerException here, whereas extractIdList
			// keeps nulls.
			result[i++] = identifiable.getId();
		}
		return result;
	}

	public static <T extends IntegerIdentifiable> List<List<T>> createGroupsList(Collection<T> items, Map<Integer, Integer> groupIdById) {
		// Groups follow the order of each group's first item; e.g. ids 1, 2, 3 with groups 1→A,
		// 2→B, 3→A give [[1, 3], [2]]. Ids missing from groupIdById all fall into the null group.
		Map<Integer, List<T>> itemsByGroupId = new LinkedHashMap<>();
		for (T item : items) {
			MapUtils.addMultiMapValue(itemsByGroupId, groupIdById.get(item.getId()), item);
		}
		return new ArrayList<>(itemsByGroupId.values());
	}
}
