/*
 * Checks that OntologyElementCache and ReplicaFactorCache ask their providers only once per
 * organism or platform and answer later lookups from memory. It also checks how the cached data is
 * grouped by ontology class and cut down to the replicas requested.
 */
package util.map;

import static org.junit.jupiter.api.Assertions.*;

import constant.OntologyClass;
import domain.experiment.Replica;
import domain.factor.Factor;
import domain.factor.Ontology;
import domain.organism.Organism;
import domain.organism.Platform;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class FactorCachesTest {

	/**
	 * Each factor gets its own ontology of the given class, so one category id can appear under
	 * several classes.
	 */
	private static Factor factor(int id, OntologyClass class_, int categoryId) {
		Factor factor = new Factor();
		factor.setId(id);
		factor.setCategoryId(categoryId);
		factor.setOntology(new Ontology(id, "O", class_, null));
		return factor;
	}

	@Test
	void cachesAskProviderOnce() {
		// root and heat share category 12 but lie in different ontology classes.
		Factor leaf = factor(1, OntologyClass.ANATOMY, 10), root = factor(2, OntologyClass.ANATOMY, 12), heat = factor(3, OntologyClass.STIMULUS, 12);
		Organism ath = new Organism(1, "A", "A", "ath"), hs = new Organism(2, "H", "H", "hs");
		List<Organism> asked = new ArrayList<>();
		// The provider records each organism it is asked for and returns factors only for ath.
		OntologyElementCache<Factor> cache = new OntologyElementCache<>(o -> {
			asked.add(o);
			return o == ath ? List.of(leaf, heat, root) : List.of();
		});
		Map<OntologyClass, List<Factor>> byClass = cache.getElementsByOntologyClass(ath);
		// Every OntologyClass gets an entry, an empty list when it has no factors, and the
		// provider's order is kept inside each class.
		assertEquals(OntologyClass.values().length, byClass.size());
		assertEquals(List.of(leaf, root), byClass.get(OntologyClass.ANATOMY));
		assertEquals(List.of(), cache.get(ath, OntologyClass.CELL_TYPE));
		assertSame(root, cache.findByCategoryId(ath, OntologyClass.ANATOMY, 12));
		assertSame(heat, cache.findByCategoryId(ath, OntologyClass.STIMULUS, 12));
		// Category 10 exists only under ANATOMY.
		assertNull(cache.findByCategoryId(ath, OntologyClass.STIMULUS, 10));
		assertNull(cache.findByCategoryId(hs, OntologyClass.ANATOMY, 10));
		// ath is asked once despite several lookups, and hs once on its first lookup.
		assertEquals(List.of(ath, hs), asked);

		Platform p1 = new Platform(1, "p1", ath, null), p2 = new Platform(2, "p2", ath, null);
		Replica r1 = new Replica(1, 1, null), r2 = new Replica(2, 2, null);
		List<String> calls = new ArrayList<>();
		// The provider records platform caption plus class and returns replica data only for
		// ANATOMY.
		ReplicaFactorCache replicaCache = new ReplicaFactorCache((p, c) -> {
			calls.add(p.getCaption() + c);
			return c == OntologyClass.ANATOMY ? Map.of(r1, List.of(leaf), r2, List.of(root)) : Map.of();
		});
		// The cached map is cut down to the requested replicas, so r1 is left out.
		assertEquals(Map.of(r2, List.of(root)), replicaCache.getFactorsByReplica(p1, List.of(r2), OntologyClass.ANATOMY));
		assertEquals(Map.of(), replicaCache.getFactorsByReplica(p1, List.of(r1), OntologyClass.STIMULUS));
		replicaCache.getFactorsByReplica(p2, List.of(r1), OntologyClass.ANATOMY);
		// The first request for a platform loads every ontology class, so p1's STIMULUS request
		// makes no new call; two platforms give twice the class count.
		assertEquals(2 * OntologyClass.values().length, calls.size());
		assertEquals(List.of("p1ANATOMY", "p2ANATOMY"), calls.stream().filter(s -> s.endsWith("ANATOMY")).toList());
	}
}
