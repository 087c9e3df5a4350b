/*
 * Resolves an id-to-id map into a map between two kinds of registered objects, using one
 * transformer for the keys and one for the values.
 */
package transformer;

import domain.Identifiable;
import domain.key.IdentityMap;

import java.util.HashMap;
import java.util.Map;

public class OneToOneRelationTransformer<U extends Identifiable, V extends Identifiable> {
	private IdentifiableTransformer<U> tu;
	private IdentifiableTransformer<V> tv;

	public OneToOneRelationTransformer(IdentityMap<Object, Identifiable> identityMap, Class<U> clazzU, Class<V> clazzV) {
		// Builds both transformers on the same identity map; the second constructor accepts
		// transformers built elsewhere.
		this(new IdentifiableTransformer<U>(clazzU, identityMap), new IdentifiableTransformer<V>(clazzV, identityMap));
	}

	public OneToOneRelationTransformer(IdentifiableTransformer<U> tu, IdentifiableTransformer<V> tv) {
		this.tu = tu;
		this.tv = tv;
	}

	public Map<U, V> transform(Map<Integer, Integer> relation) {
		Map<U, V> result = new HashMap<U, V>(relation.size());
		for (Integer uId : relation.keySet()) {
			Integer vId = relation.get(uId);
			U u = tu.transform(uId);
			// Each key and value id must be registered; otherwise TransformerException aborts the
			// whole map.
			V v = tv.transform(vId);
			result.put(u, v);
		}
		return result;
	}
}
