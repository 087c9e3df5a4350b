/*
 * Tests that ConfigurationOntologyElementValidator accepts a configuration value only when its
 * entries match ontology elements cached per organism, and reports one specific message per
 * failure. The factors cache yields Leaf (category 2) for the mouse organism and Cell (category 7)
 * for any other organism, while properties always yields Age (5). The validate helper checks every
 * value against the mouse organism and asserts the expected boolean.
 */
package util.validation;

import static org.junit.jupiter.api.Assertions.*;

import config.ConfigurationKeys;
import constant.OntologyClass;
import domain.factor.Factor;
import domain.factor.Ontology;
import domain.organism.Organism;
import domain.property.Property;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;
import util.map.OntologyElementCache;

class ConfigurationOntologyElementValidatorTest {

	Organism org = new Organism(1, "Mouse", "Mm", "MM"), cross = new Organism(9, "All", "X", "XX");
	/**
	 * The lambda compares organisms by identity, so only the org instance gets Leaf.
	 */
	OntologyElementCache<Factor> factors = new OntologyElementCache<>(o -> List.of(o == org ? factor("Leaf", 2) : factor("Cell", 7)));
	OntologyElementCache<Property> properties = new OntologyElementCache<>(o -> {
		Property p = new Property();
		p.setCaption("Age");
		p.setCategoryId(5);
		p.setOntology(new Ontology(2, "PO", OntologyClass.PROPERTY, "Property"));
		return List.of(p);
	});

	static Factor factor(String caption, int categoryId) {
		Factor f = new Factor();
		f.setCaption(caption);
		f.setCategoryId(categoryId);
		f.setOntology(new Ontology(1, "AO", OntologyClass.ANATOMY, "Anatomy"));
		return f;
	}

	List<String> validate(ConfigurationOntologyElementValidator validator, String value, boolean valid) {
		List<String> messages = new ArrayList<>();
		// Passing the value as the assertion message makes a failure name the input that caused
		// it.
		assertEquals(valid, validator.validate(org, value, messages), value);
		return messages;
	}

	@Test
	void validatesEntriesAgainstCaches() {
		ConfigurationOntologyElementValidator validator = new ConfigurationOntologyElementValidator(ConfigurationKeys.WILDTYPE, factors, properties, false);
		assertEquals(List.of(), validate(validator, "anatomy.Leaf///AO:2; property.Age///PO:5", true));
	}

	@Test
	void reportsInvalidEntries() {
		// With the last flag true, a value spanning two categories is expected to fail, whereas
		// the validator above accepted the same pair.
		ConfigurationOntologyElementValidator validator = new ConfigurationOntologyElementValidator(ConfigurationKeys.CELL_STATE, factors, properties, true);
		assertTrue(validate(validator, "anatomy.Leaf AO:2", false).get(0).startsWith("Error in configuration CELL_STATE: invalid entry (Caption"));
		// Cell only exists in the cache for non-mouse organisms, so AO:7 is not found for org.
		assertEquals(List.of("Error in configuration CELL_STATE: invalid entry (not found in ontology ANATOMY) for key MM: Cell /// AO:7"),
			validate(validator, "anatomy.Cell///AO:7", false));
		// Root carries Leaf's category id 2 but not its caption.
		assertEquals(List.of("Error in configuration CELL_STATE: invalid entry (caption not matching with category_id) for key MM: Root /// AO:2"),
			validate(validator, "anatomy.Root///AO:2", false));
		List<String> messages = validate(validator, "anatomy.Leaf///AO:2;property.Age///PO:5", false);
		assertEquals(1, messages.size());
		assertTrue(messages.get(0).contains("more than one category found"));
		assertTrue(validate(validator, ";", false).get(0).contains("no categories found"));
	}

	@Test
	void findsElementsOfCrossOrganismWhereApplicable() {
		// Cell is found for org only when org is in the set; a set holding just cross fails.
		assertEquals(List.of(), validate(new ConfigurationOntologyElementValidator(ConfigurationKeys.PRIMARY_CELL, factors, properties, true, cross, Set.of(org)),
			"anatomy.Cell///AO:7", true));
		validate(new ConfigurationOntologyElementValidator(ConfigurationKeys.PRIMARY_CELL, factors, properties, true, cross, Set.of(cross)),
			"anatomy.Cell///AO:7", false);
	}
}
