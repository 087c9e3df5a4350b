/*
 * A Set whose element equality comes from keyFunction: each element is stored in the backing map
 * under its derived key, so elements with equal keys count as duplicates. add keeps the first
 * element for a key; contains and remove look up by key alone.
 */
package util;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Function;

public class GeneralizedSet<K, E> extends AbstractSet<E> implements Serializable {
	private static final long serialVersionUID = 1L;

	private final Function<? super E, ? extends K> keyFunction;
	private final Map<K, E> map;

	public GeneralizedSet(Function<? super E, ? extends K> keyFunction, Map<K, E> map) {
		this.keyFunction = keyFunction;
		this.map = map;
	}

	public GeneralizedSet(Collection<? extends E> collection, Function<? super E, ? extends K> keyFunction, Map<K, E> map) {
		this(keyFunction, map);
		addAll(collection);
	}

	protected static int getInitialCapacity(Collection<?> collection) {
		// Capacity that fits the collection under a 0.75 load factor, at least 16: 30 elements
		// give (int)(30 / .75) + 1 = 41.
		return Math.max((int) (collection.size() / .75f) + 1, 16);
	}

	@Override
	public int size() {
		return map.size();
	}

	@Override
	public Iterator<E> iterator() {
		return map.values().iterator();
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean contains(Object o) {
		return map.containsKey(keyFunction.apply((E) o));
	}

	@Override
	public boolean add(E e) {
		return map.putIfAbsent(keyFunction.apply(e), e) == null;
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean remove(Object o) {
		return map.remove(keyFunction.apply((E) o)) != null;
	}
}
