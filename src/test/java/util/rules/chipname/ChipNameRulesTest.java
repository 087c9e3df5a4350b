/*
 * Compiles chip-naming rule text against a small anatomy tree and property list. Each chip is
 * named by the first rule whose condition its annotation meets, and selectors expand into factor
 * captions, property values or chip fields. Also checks which rule texts are rejected and with
 * which messages.
 */
package util.rules.chipname;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import constant.OntologyClass;
import constant.PropertyType;
import domain.Trait;
import domain.experiment.Chip;
import domain.experiment.Experiment;
import domain.experiment.Replica;
import domain.factor.Factor;
import domain.factor.Ontology;
import domain.organism.Organism;
import domain.property.Property;
import domain.property.StringTrait;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;
import util.rules.Annotation;

class ChipNameRulesTest {

	/**
	 * Anatomy tree: Plant > Leaf > Rosette leaf and Plant > Root; properties: Treatment > Light,
	 * and Age at the top level.
	 */
	private final Organism organism = new Organism(1, "Arabidopsis thaliana", "AT", "AT");
	private final Ontology ao = new Ontology(1, "AO", OntologyClass.ANATOMY, "Anatomy");
	private final Factor plant = factor(1, "Plant", null);
	private final Factor leaf = factor(2, "Leaf", plant);
	private final Factor rosette = factor(3, "Rosette leaf", leaf);
	private final Factor root = factor(4, "Root", plant);
	private final Property treatment = property(1, "Treatment", null);
	private final Property light = property(2, "Light", treatment);
	private final Property age = property(3, "Age", null);
	private final Experiment experiment = new Experiment(1, "AT-00001");

	private Factor factor(int id, String caption, Factor parent) {
		// The id is repeated in the numeric slots, so "Leaf///AO:2" names the leaf factor.
		return new Factor(id, 1, caption, caption, null, id, id, null, null, null, null, null, ao, parent, organism);
	}

	private Property property(int id, String caption, Property parent) {
		return new Property(id, 1, caption, caption, null, id, id, null, PropertyType.STRING, null, null, null, null, null,
				null, null, null, null, new Ontology(2, "PO", OntologyClass.PROPERTY, "Properties"), parent, organism);
	}

	/**
	 * Each chip gets its own replica, linked both ways, and its number is id + 6, so chip 1 prints
	 * "#7".
	 */
	private Chip chip(int id, String caption) {
		Replica replica = new Replica(id, id, experiment);
		Chip chip = new Chip(id, id + 6, 1, caption, replica);
		replica.getChips().add(chip);
		return chip;
	}

	private ChipNameRules compile(String rules) {
		return new ChipNameRulesCompiler(organism, Map.of(OntologyClass.ANATOMY, List.of(plant, leaf, rosette, root)),
				List.of(treatment, light, age)).compile(rules);
	}

	@Test
	void formatsChipNamesByFirstApplicableRule() {
		Chip both = chip(1, "c1"), rootOnly = chip(2, "c2"), treated = chip(3, "c3"), plain = chip(4, "c4");
		// Anatomy is given per replica and traits per chip; only the treated chip has traits: an
		// age and a light value.
		Annotation annotation = new Annotation(
				Map.of(OntologyClass.ANATOMY, Map.of(both.getReplica(), List.of(rosette, root), rootOnly.getReplica(), List.of(root))),
				Map.of(treated, List.<Trait>of(new StringTrait(1, 3, 0, "old", age, null), new StringTrait(2, 2, 0, "dark", light, null))));
		// The anatomy rule applies to chips with anatomy data. The Leaf-qualified selector takes
		// only factors below Leaf, and the plain selector takes all of them.
		ChipNameRules rules = compile("<rule anatomy><anatomy.caption.Leaf///AO:2> in <anatomy.caption> #<chip.nbr></rule>"
				+ "<rule default><chip.caption>, <property.value.Treatment///PO:1></rule>");

		// The chip with rosette and root gets "Rosette leaf" for the Leaf selector and "Rosette
		// leaf_Root" for the plain one, so several captions are joined with "_".
		assertEquals("Rosette leaf in Rosette leaf_Root #7", rules.format(both, annotation));
		// text before a selector is dropped while the name is still empty
		assertEquals("Root #8", rules.format(rootOnly, annotation));
		// Without anatomy the default rule is used, and the Treatment selector picks the Light
		// value "dark" but not the Age value.
		assertEquals("c3, dark", rules.format(treated, annotation));
		// With no Treatment value, nothing follows the caption, and the ", " before it is not
		// kept.
		assertEquals("c4", rules.format(plain, annotation));
		assertEquals("unnamed", compile("<rule default>unnamed</rule>").format(plain, annotation));
		// A rules object built directly from a DefaultChipNameRule names the chip by its caption.
		assertEquals("c4", new ChipNameRules(organism, List.of(new DefaultChipNameRule())).format(plain, annotation));
	}

	@Test
	void rejectsInvalidRules() {
		// Empty text compiles to no rules and is rejected.
		assertEquals("No rules found: ",
				assertThrows(IllegalArgumentException.class, () -> compile("")).getMessage());
		// A default rule placed before another rule is rejected, and the message quotes the whole
		// rule text.
		String notLast = "<rule default><chip.caption></rule><rule anatomy><chip.nbr></rule>";
		assertEquals("No default rule specified or default rule is not last rule: " + notLast,
				assertThrows(IllegalArgumentException.class, () -> compile(notLast)).getMessage());
		assertEquals("Unsupported attribute on chip: colour", assertThrows(IllegalArgumentException.class,
				() -> compile("<rule default><chip.colour></rule>")).getMessage());
		// A condition naming an unknown category fails, and the message gives the class and the
		// key with spaces around "///".
		assertEquals("No categories found in ontology ANATOMY for: Stem /// AO:9", assertThrows(IllegalArgumentException.class,
				() -> compile("<rule anatomy.caption.Stem///AO:9><chip.nbr></rule><rule default><chip.caption></rule>")).getMessage());
	}
}
