/*
 * Builds a small in-memory dataset and runs the rule and trait utilities on it. An organism, an
 * anatomy ontology with a Plant factor and its Leaf and Root children, and a float Height property
 * are set up first; then one experiment gets two replicas of two chips each, replica 1 tagged Leaf
 * and replica 2 Root, and every chip gets a Height trait parsed from text. Naming and sorting
 * rules compiled against those factors and that property are then applied to the chips and
 * printed.
 */
package example;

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

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.rules.Annotation;
import util.rules.chipname.ChipNameRules;
import util.rules.chipname.ChipNameRulesCompiler;
import util.rules.chipsort.ChipSortRules;
import util.rules.chipsort.ChipSortRulesCompiler;
import util.traits.TraitUtils;

/**
 * What a caller of the library does: names and sorts the chips of an experiment with rules, and parses and formats a
 * trait value.
 */
public class Example {

	public static void main(String[] args) throws ParseException {
		Organism organism = new Organism(1, "Arabidopsis thaliana", "AT", "AT");
		Ontology anatomy = new Ontology(1, "AO", OntologyClass.ANATOMY, "Anatomy");
		Factor plant = factor(1, "Plant", "1", null, anatomy, organism);
		Factor leaf = factor(2, "Leaf", "1.1", plant, anatomy, organism);
		Factor root = factor(3, "Root", "1.2", plant, anatomy, organism);

		Property height = new Property(10, 1, "Height", "Height", "1", 10, 1, null, PropertyType.FLOAT, null, 1, "cm",
				null, null, null, null, null, null, new Ontology(2, "PO", OntologyClass.PROPERTY, "Properties"), null, organism);

		Experiment experiment = new Experiment(1, "AT-00001");
		Map<Replica, List<Factor>> factorsByReplica = new HashMap<>();
		Map<Chip, List<Trait>> traitsByChip = new HashMap<>();
		List<Chip> chips = new ArrayList<>();
		Factor[] tissues = { leaf, root };
		for (int r = 1; r <= 2; r++) {
			Replica replica = new Replica(r, r, experiment);
			experiment.getReplicas().add(replica);
			factorsByReplica.put(replica, List.of(tissues[r - 1]));
			for (int c = 1; c <= 2; c++) {
				// Numbers chips 1 to 4 across replicas: r=2, c=1 gives (2-1)*2+1 = 3.
				int nbr = (r - 1) * 2 + c;
				Chip chip = new Chip(nbr, nbr, r, "Sample " + nbr, replica);
				replica.getChips().add(chip);
				chips.add(chip);
				// The text is (10 - nbr) + ".5", so chips 1 to 4 get 9.5, 8.5, 7.5 and 6.5: height
				// falls as nbr rises.
				traitsByChip.put(chip, List.of(TraitUtils.parse((10 - nbr) + ".5", height, TraitUtils.DEFAULT_KEY_HANDLER)));
			}
		}
		Annotation annotation = new Annotation(Map.of(OntologyClass.ANATOMY, factorsByReplica), traitsByChip);
		Map<OntologyClass, List<Factor>> factorsByOntologyClass = Map.of(OntologyClass.ANATOMY, List.of(plant, leaf, root));

		// The first rule refers to the Root factor by caption and by ontology AO with id 3; the
		// second is marked default and uses the chip caption.
		ChipNameRules nameRules = new ChipNameRulesCompiler(organism, factorsByOntologyClass, List.of(height))
				.compile("<rule anatomy.caption.Root///AO:3><anatomy.caption> chip <chip.nbr></rule><rule default><chip.caption></rule>");
		System.out.println("Chip names:");
		for (Chip chip : chips)
			System.out.println("  " + nameRules.format(chip, annotation));

		ChipSortRules sortRules = new ChipSortRulesCompiler(organism, factorsByOntologyClass, List.of(height))
				.compile("<sort default><property.value.Height///PO:10 ascending natural></sort>");
		// The printing below reads chips again, so the sort is expected to reorder that list in
		// place; by ascending height Sample 4 (6.5) would lead and Sample 1 (9.5) come last.
		sortRules.sort(chips, annotation);
		System.out.println("Chips sorted by height:");
		for (Chip chip : chips)
			System.out.println("  " + chip.getCaption() + ": " + TraitUtils.getValue(traitsByChip.get(chip).get(0)));

		Trait trait = TraitUtils.parse("1.5-2.5 mm", height, TraitUtils.DEFAULT_KEY_HANDLER);
		System.out.println("Trait: " + TraitUtils.format(trait, TraitUtils.StringFormat.LONG_FORM, Map.of(), false));
	}

	private static Factor factor(int id, String caption, String hierarchyNbr, Factor parent, Ontology ontology, Organism organism) {
		Factor factor = new Factor(id, organism.getId(), caption, caption, hierarchyNbr, id, id, null, null, null, null, null,
				ontology, parent, organism);
		// Links the child into the parent's children so the tree can be walked downward.
		if (parent != null)
			parent.getChildren().add(factor);
		return factor;
	}
}
