/*
 * Resolves a map from factor id to experiment summary ids into a map from Factor to a set of
 * ExperimentSummary objects, all looked up in one identity map. Nothing is created, so every id
 * must already be registered or TransformerException is thrown.
 */
package transformer;

import domain.Identifiable;
import domain.factor.Factor;
import domain.key.IdentityMap;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import transfer.ExperimentSummary;

public class FactorExperimentSummaryTransformer {

	private IdentifiableTransformer<Factor> tf;
	private IdentifiableTransformer<ExperimentSummary> ts;

	public FactorExperimentSummaryTransformer(IdentityMap<Object, Identifiable> identityMap) {
		tf = new IdentifiableTransformer<Factor>(Factor.class, identityMap);
		ts = new IdentifiableTransformer<ExperimentSummary>(ExperimentSummary.class, identityMap);
	}

	public Map<Factor, Set<ExperimentSummary>> transform(Map<Integer, List<Integer>> relation) {
		Map<Factor, Set<ExperimentSummary>> result = new HashMap<Factor, Set<ExperimentSummary>>(relation.size());
		for (Integer factorId : relation.keySet()) {
			Factor factor = tf.transform(factorId);
			List<Integer> summaryIds = relation.get(factorId);
			Set<ExperimentSummary> summaries = transformListToSet(summaryIds);
			result.put(factor, summaries);
		}
		return result;
	}
	
	private Set<ExperimentSummary> transformListToSet(List<Integer> summaryIds) {
		// A LinkedHashSet keeps the ids' first-occurrence order and collapses repeats. For
		// example, ids [4, 2, 4] give two summaries in the order 4, 2.
		Set<ExperimentSummary> result = new LinkedHashSet<>(summaryIds.size());
		for (Integer summaryId : summaryIds) {
			ExperimentSummary summary = ts.transform(summaryId);
			result.add(summary);
		}
		return result;
	}
}
