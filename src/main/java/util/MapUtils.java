/*
 * Helpers that build and read maps and multimaps, a multimap being a Map from key to List of
 * values. Every map built here is a LinkedHashMap, so entries follow the order of the input
 * collection or key list.
 */
package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class MapUtils {

	public static <K, V> Map<K, V> createMap(Collection<? extends V> values, Function<? super V, ? extends K> keyFunction) {
		Map<K, V> result = new LinkedHashMap<>();
		for (V value : values) {
			// A later value with a key already seen replaces the earlier one but keeps the key's
			// first position.
			result.put(keyFunction.apply(value), value);
		}
		return result;
	}

	public static <T, K, V> Map<K, V> createMap(Collection<? extends T> items, Function<? super T, ? extends K> keyFunction,
			Function<? super T, ? extends V> valueFunction) {
		Map<K, V> result = new LinkedHashMap<>();
		for (T item : items) {
			result.put(keyFunction.apply(item), valueFunction.apply(item));
		}
		return result;
	}

	public static <K, V> Map<K, List<V>> createMultiMap(Collection<? extends V> values, Function<? super V, ? extends K> keyFunction) {
		Map<K, List<V>> result = new LinkedHashMap<>();
		for (V value : values) {
			addMultiMapValue(result, keyFunction.apply(value), value);
		}
		return result;
	}

	public static <K, V> void addMultiMapValue(Map<K, List<V>> map, K key, V value) {
		// Creates the list on a key's first use, so callers need not seed the map.
		map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
	}

	public static <K, V> void addMapOfSetValue(Map<K, Set<V>> map, K key, V value) {
		// The HashSet drops a value already present for that key.
		map.computeIfAbsent(key, k -> new HashSet<>()).add(value);
	}

	public static <K, V> void completeMap(Map<K, V> map, Collection<? extends K> keys, Supplier<? extends V> supplier) {
		for (K key : keys) {
			// Tests with containsKey, so a key already mapped to null keeps its null.
			if (!map.containsKey(key)) {
				map.put(key, supplier.get());
			}
		}
	}

	public static <K, V> void completeMultiMap(Map<K, List<V>> map, Collection<? extends K> keys) {
		for (K key : keys) {
			if (!map.containsKey(key)) {
				map.put(key, new ArrayList<>());
			}
		}
	}

	public static <K, V> List<V> getMultiMapValues(Map<K, List<V>> map) {
		List<V> result = new ArrayList<>();
		for (List<V> values : map.values()) {
			// Lists are joined in the map's iteration order; a value under several keys appears
			// once per key.
			result.addAll(values);
		}
		return result;
	}

	public static <K, V> List<V> getMultiMapValues(Map<K, List<V>> map, Collection<? extends K> keys) {
		List<V> result = new ArrayList<>();
		for (K key : keys) {
			List<V> values = map.get(key);
			if (values != null) {
				result.addAll(values);
			}
		}
		return result;
	}

	public static <K, V> List<V> getMapValues(Map<K, V> map, Collection<? extends K> keys) {
		List<V> result = new ArrayList<>(keys.size());
		for (K key : keys) {
			// A missing key adds null, so unlike getMultiMapValues the result has one slot per
			// key.
			result.add(map.get(key));
		}
		return result;
	}

	public static <K, V> Map<K, List<V>> getMultiMap(Map<K, List<V>> map, Collection<? extends K> keys) {
		Map<K, List<V>> result = new LinkedHashMap<>();
		for (K key : keys) {
			List<V> values = map.get(key);
			if (values != null) {
				// The lists are shared with the source map, so changing one changes the other.
				result.put(key, values);
			}
		}
		return result;
	}
}
