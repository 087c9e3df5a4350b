/*
 * Checks how NameUtils names a comparison from its treatment (rs2) and control (rs1) factors:
 * stimuli form the main name, and factors of other classes follow in brackets.
 */
package util;

import static org.junit.jupiter.api.Assertions.*;

import constant.OntologyClass;
import domain.factor.Comparison;
import domain.factor.Factor;
import domain.factor.Ontology;
import java.util.List;
import org.junit.jupiter.api.Test;

class NameUtilsTest {

	/**
	 * The ontology's prefix is the first two letters of the class name and its id the class
	 * ordinal, which gives labels such as ST:4.
	 */
	static Factor factor(OntologyClass class_, String caption, int categoryId) {
		Factor f = new Factor();
		f.setCaption(caption);
		f.setCategoryId(categoryId);
		f.setOntology(new Ontology(class_.ordinal(), class_.name().substring(0, 2), class_, null));
		return f;
	}

	@Test
	void namesComparisons() {
		Factor leaf = factor(OntologyClass.ANATOMY, "Leaf", 2);
		Comparison comparison = new Comparison();
		comparison.setRs2Factors(List.of(factor(OntologyClass.STIMULUS, "Heat", 4), factor(OntologyClass.NEOPLASM, "Tumor", 5),
			factor(OntologyClass.CELL_LINE, "HeLa", 6), leaf));
		comparison.setRs1Factors(List.of(factor(OntologyClass.STIMULUS, "Mock", 1), leaf, factor(OntologyClass.CELL_LINE, "K562", 7),
			factor(OntologyClass.MUTATION, "wt", 3)));
		assertEquals("Heat / Mock", NameUtils.getComparisonName(comparison));
		// A side without a factor of that class shows "---"; leaf, on both sides, appears once.
		assertEquals("Heat / Mock [--- / wt] [Leaf] [HeLa / K562] [Tumor / ---]", NameUtils.getComparisonName(comparison, true));
		assertEquals("Heat (ST:4) / Mock (ST:1) [--- / wt (MU:3)] [Leaf (AN:2)] [HeLa (CE:6) / K562 (CE:7)] [Tumor (NE:5) / ---]",
			NameUtils.getComparisonName(comparison, true, true));
		assertEquals("Heat", NameUtils.getTreatmentName(comparison, false));
		assertEquals("Heat [Leaf] [HeLa] [Tumor]", NameUtils.getTreatmentName(comparison, true));
		// The single-side names list only that side's factors, with no placeholders.
		assertEquals("Mock [wt] [Leaf] [K562]", NameUtils.getControlName(comparison, true));
	}
}
