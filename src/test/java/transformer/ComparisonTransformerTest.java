/*
 * Checks that the transformers turn id-based transfer objects into domain objects found in a
 * shared IdentityMap, and back. ComparisonTransformer resolves factor and replica ids, the
 * relation transformers turn id maps into object maps, and an id missing from the map raises
 * TransformerException. Each test fills the map first, as lookups go through it.
 */
package transformer;

import static org.junit.jupiter.api.Assertions.*;

import domain.Identifiable;
import domain.experiment.Replica;
import domain.factor.Comparison;
import domain.factor.ComparisonTO;
import domain.factor.Factor;
import domain.key.IdentityMap;
import domain.organism.Organism;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;
import transfer.ExperimentSummary;
import util.lang.Pair;

class ComparisonTransformerTest {

	private final IdentityMap<Object, Identifiable> map = new IdentityMap<>();
	private final Factor f1 = factor(1), f2 = factor(2);
	private final Replica r10 = new Replica(10, 1, null), r11 = new Replica(11, 2, null);
	private final Organism o7 = new Organism(7, "Human", "Hs", "HS");
	private final ExperimentSummary s30 = new ExperimentSummary(30, "HS-1", "x", 1, "e", 2, true);

	private Factor factor(int id) {
		Factor f = new Factor();
		f.setId(id);
		return f;
	}

	/**
	 * Each call builds a new transfer object with the same id pair (10, 11), so repeated
	 * transforms can be compared.
	 */
	private ComparisonTO cto(List<Integer> rs1FactorIds) {
		ComparisonTO cto = new ComparisonTO();
		cto.setId(new Pair<>(10, 11));
		cto.setRs1FactorIds(rs1FactorIds);
		cto.setRs2FactorIds(List.of(2));
		cto.setRs1ReplicaIds(List.of(10));
		cto.setRs2ReplicaIds(List.of(11));
		return cto;
	}

	private void fill() {
		for (Identifiable i : List.of(f1, f2, r10, r11, o7, s30))
			map.add(i);
	}

	@Test
	void transfersObjectsToDomainObjects() {
		fill();
		ComparisonTransformer tc = new ComparisonTransformer(map);
		Comparison c = tc.transform(cto(List.of(1)));
		assertSame(f1, c.getRs1Factors().get(0));
		assertSame(f2, c.getRs2Factors().get(0));
		assertEquals(List.of(r10), c.getRs1Replicas());
		assertSame(r11, c.getRs2Replicas().get(0));
		// Transforming the same id pair again returns the Comparison from the first call.
		assertSame(c, tc.transform(cto(List.of(1))));

		// Going back to a transfer object succeeds with an empty map; the ids come from the
		// Comparison's factors and replicas.
		ComparisonTO back = new ComparisonTransformer(new IdentityMap<>()).transform(c);
		assertEquals(new Pair<>(10, 11), back.getId());
		assertEquals(List.of(1), back.getRs1FactorIds());
		assertEquals(List.of(2), back.getRs2FactorIds());
		assertEquals(List.of(10), back.getRs1ReplicaIds());
		assertEquals(List.of(11), back.getRs2ReplicaIds());

		List<Replica> many = new OneToManyRelationTransformer<>(map, Factor.class, Replica.class).transform(Map.of(2, List.of(11, 10))).get(f2);
		// Replica ids keep their given order, 11 before 10.
		assertEquals(List.of(r11, r10), many);
		assertSame(r10, many.get(1));
		assertSame(o7, new OneToOneRelationTransformer<>(map, Replica.class, Organism.class).transform(Map.of(11, 7)).get(r11));
		assertSame(c, new FactorComparisonRelationTransformer(map).transformMap(Map.of(1, List.of(cto(List.of(1))))).get(f1).get(0));
		// The duplicate experiment id 30 collapses into a one-element set.
		assertEquals(Map.of(f2, Set.of(s30)), new FactorExperimentSummaryTransformer(map).transform(Map.of(2, List.of(30, 30))));
	}

	@Test
	void unknownIdIsTransformerException() {
		fill();
		assertThrows(TransformerException.class, () -> new ComparisonTransformer(map).transform(cto(List.of(1, 99))));
		// Id 1 belongs to a Factor in the map, not to a Replica, so the lookup fails; lookups
		// depend on class as well as id.
		assertThrows(TransformerException.class, () -> new IdentifiableTransformer<>(Replica.class, map).transform(1));
	}
}
