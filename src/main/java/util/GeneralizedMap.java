/*
 * A Map whose key equality comes from keyFunction: each key maps to a derived key KK, and the
 * backing map stores under KK an entry holding the original key and its value. get, containsKey,
 * put and remove all look up by KK, so keys with the same KK count as one; size and iteration read
 * the backing map directly.
 */
package util;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public class GeneralizedMap<KK, K, V> extends AbstractMap<K, V> implements Serializable {
	private static final long serialVersionUID = 1L;

	private final Function<? super K, ? extends KK> keyFunction;
	private final Map<KK, Map.Entry<K, V>> map;

	public GeneralizedMap(Function<? super K, ? extends KK> keyFunction, Map<KK, Map.Entry<K, V>> map) {
		this.keyFunction = keyFunction;
		this.map = map;
	}

	@SuppressWarnings("unchecked")
	private KK getKey(Object key) {
		return keyFunction.apply((K) key);
	}

	@Override
	public Set<Map.Entry<K, V>> entrySet() {
		return new AbstractSet<Map.Entry<K, V>>() {
			@Override
			public Iterator<Map.Entry<K, V>> iterator() {
				return map.values().iterator();
			}

			@Override
			public int size() {
				return map.size();
			}
		};
	}

	@Override
	public V get(Object key) {
		Map.Entry<K, V> entry = map.get(getKey(key));
		return entry == null ? null : entry.getValue();
	}

	@Override
	public boolean containsKey(Object key) {
		return map.containsKey(getKey(key));
	}

	@Override
	public V put(K key, V value) {
		KK kk = keyFunction.apply(key);
		Map.Entry<K, V> entry = map.get(kk);
		if (entry != null) {
			// An existing entry keeps its first key and only its value changes: with a
			// lower-casing keyFunction, put("A", 1) then put("a", 2) leaves key "A" with value 2.
			return entry.setValue(value);
		}
		map.put(kk, new AbstractMap.SimpleEntry<>(key, value));
		return null;
	}

	@Override
	public V remove(Object key) {
		Map.Entry<K, V> entry = map.remove(getKey(key));
		return entry == null ? null : entry.getValue();
	}
}
