/*
 * Converts comparisons between domain objects and transfer objects in both directions, using one
 * shared identity map as both cache and reference source. A transfer object becomes a Comparison
 * whose factor and replica lists are resolved from that map through IdentifiableTransformer. A
 * Comparison becomes a ComparisonTO that holds only ids. Each newly built result is added to the
 * map, so later calls with the same id return the same instance.
 */
package transformer;

import domain.Identifiable;
import domain.experiment.Replica;
import domain.factor.Comparison;
import domain.factor.ComparisonTO;
import domain.factor.Factor;
import domain.key.IdentityMap;

import java.util.ArrayList;
import java.util.List;

import util.IdentifiableUtils;

public class ComparisonTransformer {

	private IdentityMap<Object, Identifiable> identityMap;
	private IdentifiableTransformer<Factor> factorTransformer;
	private IdentifiableTransformer<Replica> replicaTransformer;

	public ComparisonTransformer(IdentityMap<Object, Identifiable> identityMap) {
		this.identityMap = identityMap;
		factorTransformer = new IdentifiableTransformer<Factor>(Factor.class, identityMap);
		replicaTransformer = new IdentifiableTransformer<Replica>(Replica.class, identityMap);
	}

	public Comparison transform(ComparisonTO cto) {
		// Looks up by class and id first, so a comparison that was already built is returned
		// without rebuilding its lists.
		Comparison comparison = identityMap.get(Comparison.class, cto.getId());
		if (comparison == null) {
			comparison = new Comparison();
			comparison.setId(cto.getId());
			// Every referenced factor and replica id must already be in the identity map;
			// otherwise TransformerException is thrown before the comparison is added.
			comparison.setRs1Factors(factorTransformer.transformList(cto.getRs1FactorIds()));
			comparison.setRs2Factors(factorTransformer.transformList(cto.getRs2FactorIds()));
			comparison.setRs1Replicas(replicaTransformer.transformList(cto.getRs1ReplicaIds()));
			comparison.setRs2Replicas(replicaTransformer.transformList(cto.getRs2ReplicaIds()));
			identityMap.add(comparison);
		}
		return comparison;
	}

	public ComparisonTO transform(Comparison comparison) {
		ComparisonTO cto = identityMap.get(ComparisonTO.class, comparison.getId());
		if (cto == null) {
			cto = new ComparisonTO();
			cto.setId(comparison.getId());
			List<Integer> rs1FactorIds = IdentifiableUtils.extractIdList(comparison.getRs1Factors());
			List<Integer> rs2FactorIds = IdentifiableUtils.extractIdList(comparison.getRs2Factors());
			cto.setRs1FactorIds(rs1FactorIds);
			cto.setRs2FactorIds(rs2FactorIds);
			List<Integer> rs1ReplicaIds = IdentifiableUtils.extractIdList(comparison.getRs1Replicas());
			List<Integer> rs2ReplicaIds = IdentifiableUtils.extractIdList(comparison.getRs2Replicas());
			cto.setRs1ReplicaIds(rs1ReplicaIds);
			cto.setRs2ReplicaIds(rs2ReplicaIds);
			identityMap.add(cto);
		}
		return cto;
	}

	/**
	 * Null input gives null. Otherwise order is kept, and a repeated transfer object yields the
	 * same Comparison instance twice.
	 */
	public List<Comparison> transformList(List<ComparisonTO> ctos) {
		if (ctos == null)
			return null;
		List<Comparison> comparisons = new ArrayList<Comparison>(ctos.size());
		for (ComparisonTO cto : ctos) {
			comparisons.add(transform(cto));
		}
		return comparisons;
	}

	public List<ComparisonTO> transformDomainList(List<Comparison> comparisons) {
		if (comparisons == null)
			return null;
		List<ComparisonTO> ctos = new ArrayList<ComparisonTO>(comparisons.size());
		for (Comparison comparison : comparisons) {
			ctos.add(transform(comparison));
		}
		return ctos;
	}
}
