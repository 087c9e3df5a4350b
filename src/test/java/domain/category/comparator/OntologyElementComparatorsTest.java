/*
 * Tests comparators for factors, strings and comparisons. assertOrder reverses the expected list,
 * sorts it and checks that the comparator restores the expected order. factor builds a factor
 * whose id equals its category id and whose ontology is built from the given class.
 */
package domain.category.comparator;

import static org.junit.jupiter.api.Assertions.*;

import constant.OntologyClass;
import domain.category.tree.ComparisonNode;
import domain.experiment.Replica;
import domain.factor.Comparison;
import domain.factor.Factor;
import domain.factor.Ontology;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import org.junit.jupiter.api.Test;
import util.lang.Pair;

class OntologyElementComparatorsTest {

	static Factor factor(OntologyClass class_, Factor parent, String caption, Integer position, int categoryId, String hierarchyNbr) {
		Factor f = new Factor();
		f.setId(categoryId);
		f.setOntology(new Ontology(class_.ordinal(), class_.name(), class_, class_.getCaption()));
		f.setParent(parent);
		f.setCaption(caption);
		f.setPosition(position);
		f.setCategoryId(categoryId);
		f.setHierarchyNbr(hierarchyNbr);
		return f;
	}

	static <T> void assertOrder(Comparator<? super T> comparator, List<T> expected) {
		List<T> sorted = new ArrayList<>(expected);
		for (int i = 0; i < 2; i++) {
			Collections.reverse(sorted);
			sorted.sort(comparator);
			assertEquals(expected, sorted);
		}
	}

	@Test
	void ordersFactors() {
		OntologyClass anatomy = OntologyClass.ANATOMY;
		// root is a top-level anatomy factor with three children: 'Leaf 10' at position 1, 'leaf
		// 9' at position 5, and 'Leaf 9' with no position. 'Zoo' is another top-level factor, at
		// position 1.
		Factor root = factor(anatomy, null, "root", 2, 12, "1"), rootChild = factor(anatomy, root, "Leaf 10", 1, 3, "1.10"),
				child = factor(anatomy, root, "leaf 9", 5, 4, "1.9"), unpositioned = factor(anatomy, root, "Leaf 9", null, 5, "1.9.1"),
				first = factor(anatomy, null, "Zoo", 1, 20, "2");
		// The top-level factors come by position and before root's children. Among the children,
		// the null position sorts ahead of positions 1 and 5.
		assertOrder(new OntologyElementPositionComparator<>(), List.of(first, root, unpositioned, rootChild, child));
		// The null-safe variants put null last.
		assertOrder(new NullSafeOntologyElementPositionComparator<>(), Arrays.asList(first, root, null));
		// Hierarchy numbers compare by numeric segments, so 1.9 and 1.9.1 come before 1.10.
		assertOrder(new OntologyElementHierarchyNumberComparator<>(), List.of(root, child, unpositioned, rootChild, first));
		assertOrder(new NullSafeOntologyElementHierarchyNumberComparator<>(), Arrays.asList(root, null));
		// Factors are ordered by category id: 3, 4, 5, 12, 20.
		assertOrder(new OntologyElementCategoryIdComparator<>(), List.of(rootChild, child, unpositioned, root, first));
		assertOrder(new NullSafeOntologyElementCategoryIdComparator<>(), Arrays.asList(root, null));
		// Captions compare ignoring case, so root precedes Zoo, and 'Leaf 10' comes before 'leaf
		// 9' because '1' < '9'. Natural order compares the numbers instead, putting 9 before 10.
		assertOrder(new FactorCaptionComparator(), List.of(rootChild, child, root, first));
		assertOrder(new FactorNaturalCaptionComparator(), List.of(child, rootChild, root, first));

		Factor stimulus = factor(OntologyClass.STIMULUS, null, "Abc", 9, 30, "1"), gene2 = factor(OntologyClass.MUTATION, null, "a", 2, 31, "1"),
				gene1 = factor(OntologyClass.MUTATION, null, "b", 1, 32, "2");
		assertOrder(new FactorHybridComparator(false, false), List.of(rootChild, unpositioned, child, stimulus));
		// The first flag moves the stimulus factor ahead of the anatomy factors.
		assertOrder(new FactorHybridComparator(true, false), List.of(stimulus, rootChild, unpositioned, child));
		// The second flag switches the anatomy factors to position order, with the unpositioned
		// factor first.
		assertOrder(new FactorHybridComparator(false, true), List.of(unpositioned, rootChild, child, stimulus));
		// With these comparators, stimulus leads, then the mutation factors by position (gene1 at
		// 1 before gene2 at 2, despite their captions 'b' and 'a'), then the anatomy factors by
		// the number in their captions: 9, 9, 10.
		assertOrder(new FactorHybridComparator(new PeturbationOntologyClassComparator(), new FactorHybridGenotypeComparator()),
			List.of(stimulus, gene1, gene2, unpositioned, child, rootChild));
		assertOrder(new FactorNullHybridComparator(), Arrays.asList(null, rootChild, factor(anatomy, null, "LEAF 9", 1, 40, "3"), child));
		// A real null and NULL_FACTOR compare as equal.
		assertEquals(0, new FactorNullHybridComparator().compare(null, FactorNullHybridComparator.NULL_FACTOR));
	}

	@Test
	void comparesStringsNaturally() {
		// Uppercase 'B' precedes 'a'. Digit runs compare by value, with 'a02' just ahead of 'a2'.
		// A digit run sorts before a letter, so 'a10b' comes before 'ab'.
		assertOrder(new StringNaturalOrderComparator(), List.of("B", "a", "a02", "a2", "a10", "a10a", "a10b", "ab"));
		// Dotted numbers compare segment by segment, and a prefix comes before its extensions.
		assertOrder(new NaturalNumberComparator(), List.of("1", "1.2", "1.2.1", "1.10", "2"));
	}

	/**
	 * Gives each comparison a distinct first key part. Because the field is static, its values
	 * keep rising across tests.
	 */
	static int ids;

	static Comparison comparison(List<Factor> treatment, List<Factor> control, int... controlReplicaNbrs) {
		List<Replica> replicas = new ArrayList<>();
		for (int nbr : controlReplicaNbrs) {
			replicas.add(new Replica(nbr, nbr, null));
		}
		// Each control replica number becomes a Replica with that number in both fields. The
		// second replica list, which setRs2Replicas replaces, starts as a single replica 9.
		return new Comparison(new Pair<>(ids++, 0), replicas, List.of(new Replica(9, 9, null)), control, treatment);
	}

	@Test
	void ordersComparisons() {
		Factor heat = factor(OntologyClass.STIMULUS, null, "Heat", 1, 1, "1"), cold = factor(OntologyClass.STIMULUS, null, "Cold", 2, 2, "2"),
				leaf = factor(OntologyClass.ANATOMY, null, "Leaf", 1, 3, "3"), root = factor(OntologyClass.ANATOMY, null, "Root", 2, 4, "4");
		Comparison c1 = comparison(List.of(heat), List.of(cold), 1, 2), sameRs1 = comparison(List.of(heat), List.of(cold), 1, 2);
		sameRs1.setRs2Replicas(List.of(new Replica(9, 9, null), new Replica(10, 10, null)));
		// Per the expected list: sameRs1 differs from c1 only in having two rs2 replicas and sorts
		// right after it. Control replicas 1, 2 precede 1, 3. The comparison whose control equals
		// its treatment comes last.
		List<Comparison> expected = List.of(comparison(List.of(cold), List.of(heat)), c1, sameRs1, comparison(List.of(heat), List.of(cold), 1, 3),
			comparison(List.of(heat, leaf), List.of(cold)), comparison(List.of(heat, root), List.of(cold)),
			comparison(List.of(heat, root), List.of(cold, leaf)),
			comparison(List.of(heat, factor(OntologyClass.MUTATION, null, "wt", 1, 5, "5")), List.of(cold)), comparison(List.of(heat), List.of(heat)));
		assertOrder(new ComparisonComparator(), expected);
		assertOrder(new ComparisonNodeComparator(), List.of(new ComparisonNode(null, cold), new ComparisonNode(null, heat)));
		// The heat node holding c1 and 1 precedes the cold node holding sameRs1 and 2, so once
		// comparisons are attached, the factor alone no longer decides the order.
		assertOrder(new ComparisonNodeComparator(), List.of(new ComparisonNode(null, heat, c1, 1), new ComparisonNode(null, cold, sameRs1, 2)));
	}
}
