/*
 * Compiles chip-sorting rule text and checks that each chip is grouped under the first rule that
 * applies to it. Each group is ordered by that rule's keys in turn, and a "first" or "last" option
 * moves one subtree's elements ahead of or behind the rest. Also checks that options on other key
 * types are rejected.
 */
package util.rules.chipsort;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;
import util.rules.Annotation;

class ChipSortRulesTest {

	private final Organism organism = new Organism(1, "Arabidopsis thaliana", "AT", "AT");
	private final Ontology ao = new Ontology(1, "AO", OntologyClass.ANATOMY, "Anatomy");
	/**
	 * Dotted hierarchy numbers are compared as numbers per level, so 1.10 ranks above 1.9 and
	 * 1.2.10 above 1.2.2.
	 */
	private final Factor plant = factor(1, "1", null);
	private final Factor leaf = factor(2, "1.2", plant);
	private final Factor rosette = factor(3, "1.2.2", leaf);
	private final Factor cauline = factor(4, "1.2.10", leaf);
	private final Factor root = factor(5, "1.9", plant);
	private final Factor flower = factor(6, "1.10", plant);
	private final Property height = new Property(1, 1, "Height", "Height", null, 1, 1, null, PropertyType.STRING, null, null,
			null, null, null, null, null, null, null, new Ontology(2, "PO", OntologyClass.PROPERTY, "Properties"), null, organism);
	private final Experiment experiment = new Experiment(1, "AT-00001");
	/**
	 * chip() fills these maps, and they are wrapped into the annotation afterwards.
	 */
	private final Map<Replica, List<Factor>> factorsByReplica = new HashMap<>();
	private final Map<Chip, List<Trait>> traitsByChip = new HashMap<>();

	private Factor factor(int id, String hierarchyNbr, Factor parent) {
		return new Factor(id, 1, "F" + id, null, hierarchyNbr, id, id, null, null, null, null, null, ao, parent, organism);
	}

	/**
	 * Each chip gets its own replica with the same number; a null factor or height leaves that
	 * chip out of the matching map.
	 */
	private Chip chip(int replicaNbr, Factor factor, String height) {
		Replica replica = new Replica(replicaNbr, replicaNbr, experiment);
		Chip chip = new Chip(replicaNbr, replicaNbr, 1, "c" + replicaNbr, replica);
		if (factor != null)
			factorsByReplica.put(replica, List.of(factor));
		if (height != null)
			traitsByChip.put(chip, List.of(new StringTrait(replicaNbr, 1, 0, height, this.height, null)));
		return chip;
	}

	private ChipSortRules compile(String rules) {
		return new ChipSortRulesCompiler(organism, Map.of(OntologyClass.ANATOMY, List.of(plant, leaf, rosette, cauline, root, flower)),
				List.of(height)).compile(rules);
	}

	@Test
	void sortsChipsByFirstApplicableRuleAndItsKeys() {
		// The two rosette chips differ only in replica number (2 and 10), which tests natural
		// number order.
		Chip rosette10 = chip(10, rosette, null), rosette2 = chip(2, rosette, null), cauline3 = chip(3, cauline, null),
				root4 = chip(4, root, null), flower5 = chip(5, flower, null), tallA = chip(6, null, "a"), tallB = chip(7, null, "B");
		List<Chip> chips = new ArrayList<>(List.of(tallA, root4, rosette10, tallB, flower5, cauline3, rosette2));
		ChipSortRules rules = compile("<sort anatomy><anatomy.hierarchy_nbr descending hierarchical first Leaf///AO:2>"
				+ "<replica.nbr ascending natural></sort><sort default><property.value.Height///PO:1 descending alphabetical></sort>");

		Annotation annotation = new Annotation(Map.of(OntologyClass.ANATOMY, factorsByReplica), traitsByChip);
		// The list is reordered in place. Anatomy-rule chips come before default-rule chips. In
		// the default group "B" comes before "a" under descending alphabetical, so case is
		// ignored.
		rules.sort(chips, annotation);

		// Leaf children first (ascending by hierarchy), then the others descending: 1.10 before 1.9
		assertEquals(List.of(rosette2, rosette10, cauline3, flower5, root4, tallB, tallA), chips);
		// last moves the Leaf children after the others, each in the key's order
		compile("<sort anatomy><anatomy.hierarchy_nbr descending hierarchical last Leaf///AO:2><replica.nbr ascending natural></sort>"
				+ "<sort default><property.value></sort>").sort(chips, annotation);
		// flower5 and root4 lead in descending hierarchy order, and the Leaf subtree follows.
		assertEquals(List.of(flower5, root4, rosette2, rosette10, cauline3), chips.subList(0, 5));
		// with a caption key the Leaf children still go first by their hierarchy numbers
		compile("<sort default><anatomy.caption descending alphabetical first Leaf///AO:2></sort>").sort(chips, annotation);
		// Only the first three positions are checked; the Leaf subtree still leads under a caption
		// key.
		assertEquals(List.of(rosette2, rosette10, cauline3), chips.subList(0, 3));
		// chips that no rule applies to are kept together
		new ChipSortRules(organism, compile("<sort anatomy><replica.nbr descending natural></sort><sort default></sort>").getRules().subList(0, 1))
				.sort(chips, annotation);
		// The height-only chips match no rule; they lead and keep their earlier order, and the
		// anatomy chips follow by descending replica number.
		assertEquals(List.of(tallB, tallA, rosette10, flower5), chips.subList(0, 4));
	}

	@Test
	void rejectsOptionOnNonOntologyKey() {
		// The message repeats the key with its options, normalized with single spaces.
		assertEquals("Options can only be specified with ontology sort key replica.nbr ascending natural first Leaf///AO:2",
				assertThrows(IllegalArgumentException.class,
						() -> compile("<sort default><replica.nbr ascending natural first Leaf///AO:2></sort>")).getMessage());
	}
}
