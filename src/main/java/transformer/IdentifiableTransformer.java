/*
 * Resolves ids to already registered objects of one class through an identity map, for single ids,
 * lists, and the keys or values of maps. Every method goes through transform, which only looks up
 * and never creates. It throws TransformerException when an id has no entry, so one missing id
 * aborts the whole call.
 */
package transformer;

import domain.Identifiable;
import domain.key.IdentityMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdentifiableTransformer<T extends Identifiable> {

	protected Class<T> clazz;
	protected IdentityMap<Object, Identifiable> identityMap;

	public IdentifiableTransformer(Class<T> clazz, IdentityMap<Object, Identifiable> identityMap) {
		this.clazz = clazz;
		this.identityMap = identityMap;
	}

	public T transform(Object objectId) {
		T identifiable = identityMap.get(clazz, objectId);
		if (identifiable == null) {
			throw new TransformerException("Reference not found for " + clazz + ", id=" + objectId);
		}
		return identifiable;
	}

	public List<T> transformList(List<?> objectIds) {
		List<T> objects = new ArrayList<>(objectIds.size());
		for (Object objectId : objectIds) {
			objects.add(transform(objectId));
		}
		return objects;
	}

	/**
	 * Only the keys are resolved; values are kept as given.
	 */
	public <V> Map<T, V> transformMapKeys(Map<?, V> valueById) {
		Map<T, V> valueByT = new HashMap<T, V>(valueById.size());
		for (Object id : valueById.keySet()) {
			T t = transform(id);
			V value = valueById.get(id);
			valueByT.put(t, value);
		}
		return valueByT;
	}

	public <K> Map<K, T> transformMapValues(Map<K, ?> idByKey) {
		Map<K, T> tByKey = new HashMap<K, T>(idByKey.size());
		for (K key : idByKey.keySet()) {
			T t = transform(idByKey.get(key));
			tByKey.put(key, t);
		}
		return tByKey;
	}

	/**
	 * Same as transformMapKeys: values such as lists pass through unchanged.
	 */
	public <V> Map<T, V> transformMultiMapKeys(Map<?, V> valueById) {
		return transformMapKeys(valueById);
	}

	/**
	 * Resolves each list in order and keeps repeats.
	 */
	public <K, V> Map<K, List<T>> transformMultiMapValues(Map<K, List<V>> idsByKey) {
		Map<K, List<T>> tsByKey = new HashMap<>(idsByKey.size());
		for (K key : idsByKey.keySet()) {
			List<T> ts = transformList(idsByKey.get(key));
			tsByKey.put(key, ts);
		}
		return tsByKey;
	}
}
