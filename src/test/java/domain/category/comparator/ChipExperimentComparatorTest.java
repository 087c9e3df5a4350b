/*
 * Tests the sort orders produced by comparators for chips, experiments, genel types, naming
 * schemes and aliases. Each check sorts a mutable copy of the given items.
 */
package domain.category.comparator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import constant.GenelTypes;
import domain.experiment.Chip;
import domain.experiment.Experiment;
import domain.experiment.Replica;
import domain.mapping.Alias;
import domain.mapping.GenelType;
import domain.mapping.NamingScheme;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class ChipExperimentComparatorTest {

	private static Chip chip(String experiment, int nbr) {
		// Only the experiment name and the chip number vary. The number fills both of the first
		// two constructor arguments, and every chip has replica 1.
		return new Chip(nbr, nbr, 1, null, new Replica(1, 1, new Experiment(1, experiment)));
	}

	@SafeVarargs
	private static <T> List<T> sorted(java.util.Comparator<? super T> c, T... items) {
		List<T> list = new ArrayList<>(Arrays.asList(items));
		list.sort(c);
		return list;
	}

	@Test
	void chipsAndExperiments() {
		Chip a = chip("E2", 1), b = chip("E10", 2), c = chip("E10", 1), nul = ChipNullValueComparator.NULL_CHIP;
		// E10 sorts before E2, as in plain string order. Within E10, chip 1 precedes chip 2.
		assertEquals(List.of(c, b, a), sorted(new ChipComparator(), a, b, c));
		// By default the NULL_CHIP marker and a real null come first, with the marker ahead of
		// null.
		assertEquals(Arrays.asList(nul, null, c, a), sorted(new ChipNullValueComparator(), a, nul, c, null));
		// With false both come last, with null ahead of the marker.
		assertEquals(Arrays.asList(c, a, null, nul), sorted(new ChipNullValueComparator(false), null, a, nul, c));
		Experiment e1 = new Experiment(1, "E1"), e2 = new Experiment(2, "E2");
		assertEquals(List.of(e1, e2, ExperimentNullValueComparator.NULL_EXPERIMENT),
				sorted(new ExperimentNullValueComparator(false), e2, ExperimentNullValueComparator.NULL_EXPERIMENT, e1));
	}

	@Test
	void genelTypesAndNamingSchemes() {
		GenelType probeset = new GenelType(9, "Probeset");
		// The custom type with id 9 named 'Probeset' sorts between TRANSCRIPT and the PROBESET
		// constant.
		assertEquals(List.of(GenelTypes.GENE, GenelTypes.TRANSCRIPT, probeset, GenelTypes.PROBESET),
				sorted(new GenelTypeComparator(), probeset, GenelTypes.TRANSCRIPT, GenelTypes.PROBESET, GenelTypes.GENE));
		NamingScheme affy = new NamingScheme(1, "Affy"), tair = new NamingScheme(2, "TAIR"), entrez = new NamingScheme(3, "Entrez");
		// The preferred scheme is given with id 7, yet the listed TAIR with id 2 still comes
		// first. The other schemes follow by name.
		assertEquals(List.of(tair, affy, entrez), sorted(new NamingSchemeComparator(new NamingScheme(7, "TAIR")), entrez, affy, tair));
		assertEquals(List.of(affy, entrez, tair), sorted(new NamingSchemeComparator(), tair, entrez, affy));
		Alias b = new Alias("b", affy), z = new Alias("z", tair), a = new Alias("a", tair), a2 = new Alias("a", affy);
		// Aliases of the preferred scheme tair come first. Each group is ordered by alias name.
		assertEquals(List.of(a, z, a2, b), sorted(new AliasNamingSchemeComparator(tair), b, z, a2, a));
	}
}
