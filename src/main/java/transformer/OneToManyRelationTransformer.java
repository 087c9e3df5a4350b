/*
 * Resolves a map from one id to a list of ids into objects of two classes, looked up in a shared
 * identity map. Each list keeps its order.
 */
package transformer;

import domain.Identifiable;
import domain.key.IdentityMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OneToManyRelationTransformer<U extends Identifiable, V extends Identifiable> {

	private IdentityMap<Object, Identifiable> identityMap;
	private Class<U> clazzU;
	private Class<V> clazzV;

	public OneToManyRelationTransformer(IdentityMap<Object, Identifiable> identityMap, Class<U> clazzU, Class<V> clazzV) {
		this.identityMap = identityMap;
		this.clazzU = clazzU;
		this.clazzV = clazzV;
	}

	public Map<U, List<V>> transform(Map<Integer, List<Integer>> relation) {
		// Both transformers are built on every call from the stored classes and map. Any id
		// without an entry throws TransformerException.
		IdentifiableTransformer<U> tu = new IdentifiableTransformer<U>(clazzU, identityMap);
		IdentifiableTransformer<V> tv = new IdentifiableTransformer<V>(clazzV, identityMap);

		Map<U, List<V>> result = new HashMap<U, List<V>>(relation.size());
		for (Integer uId : relation.keySet()) {
			U u = tu.transform(uId);
			List<V> listV = tv.transformList(relation.get(uId));
			result.put(u, listV);
		}
		return result;
	}

}
