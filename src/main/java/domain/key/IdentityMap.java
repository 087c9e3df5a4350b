/*
 * Cache of Identifiable values keyed first by their exact runtime class, then by id; adding a
 * value with the same class and id replaces the earlier one.
 */
package domain.key;

import domain.Identifiable;

import java.util.HashMap;
import java.util.Map;

public class IdentityMap<K, V extends Identifiable> {

	private final Map<Class<?>, Map<Object, V>> valuesByClass = new HashMap<>();

	public void add(V value) {
		valuesByClass.computeIfAbsent(value.getClass(), c -> new HashMap<>()).put(value.getId(), value);
	}

	@SuppressWarnings("unchecked")
	public <T extends V> T get(Class<T> type, K id) {
		Map<Object, V> values = valuesByClass.get(type);
		return values == null ? null : (T) values.get(id);
	}

}
