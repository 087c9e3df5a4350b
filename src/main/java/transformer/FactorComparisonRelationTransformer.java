/*
 * Turns a map from factor id to comparison transfer objects into a map from Factor to Comparison
 * list. Both transformers share the same identity map for resolving factors and building
 * comparisons.
 */
package transformer;

import domain.Identifiable;
import domain.factor.Comparison;
import domain.factor.ComparisonTO;
import domain.factor.Factor;
import domain.key.IdentityMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FactorComparisonRelationTransformer {

	private IdentifiableTransformer<Factor> tf;
	private ComparisonTransformer tc;

	public FactorComparisonRelationTransformer(IdentityMap<Object, Identifiable> identityMap) {
		tf = new IdentifiableTransformer<>(Factor.class, identityMap);
		tc = new ComparisonTransformer(identityMap);
	}

	public Map<Factor, List<Comparison>> transformMap(Map<Integer, List<ComparisonTO>> relation) {
		Map<Factor, List<Comparison>> result = new HashMap<>(relation.size());
		for (Integer factorId : relation.keySet()) {
			Factor factor = tf.transform(factorId);
			// A null list under a key maps to null, and an unknown factor id throws
			// TransformerException.
			List<Comparison> comparisons = tc.transformList(relation.get(factorId));
			result.put(factor, comparisons);
		}
		return result;
	}

}
