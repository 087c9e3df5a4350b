/*
 * Declares a key-value cache that reports its current and maximum entry counts.
 */
package util.cache;

public interface Cache<K, V> {

	V get(K key);

	void put(K key, V value);

	void clear();

	int getNumEntries();

	int getMaxEntries();
}
