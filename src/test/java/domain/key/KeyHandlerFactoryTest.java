/*
 * Checks that KeyHandlerFactory picks a handler from the shape of a "caption///key" string, and
 * that each handler parses a key into a Factor, formats it back and tests traits against the
 * configured cell annotation version. Natural keys pair an ontology prefix with a category id,
 * such as AO:2, resolved against the ontologies in the ValidationConfiguration; hierarchy keys
 * carry a dotted hierarchy number.
 */
package domain.key;

import static org.junit.jupiter.api.Assertions.*;

import constant.OntologyClass;
import domain.Trait;
import domain.factor.Factor;
import domain.factor.Ontology;
import domain.organism.Organism;
import domain.property.Property;
import domain.property.StringTrait;
import java.text.ParseException;
import java.util.List;
import org.junit.jupiter.api.Test;
import util.ConversionUtils;
import util.validation.ValidationConfiguration;

class KeyHandlerFactoryTest {

	private static final Ontology AO = new Ontology(1, "AO", OntologyClass.ANATOMY, "Anatomy");
	private static final Ontology PO = new Ontology(2, "PO", OntologyClass.PROPERTY, "Property");

	private static Factor factor() {
		Factor f = new Factor();
		f.setOntology(AO);
		f.setOrganism(new Organism(1, "Mouse", "MM", "mm"));
		return f;
	}

	private static Trait trait(String hierarchyNbr, int categoryId, Property parent) {
		Property p = new Property();
		p.setHierarchyNbr(hierarchyNbr);
		p.setCategoryId(categoryId);
		p.setParent(parent);
		StringTrait t = new StringTrait();
		t.setProperty(p);
		return t;
	}

	@Test
	void parseAndFormatCategoryKeys() throws ParseException {
		Property version = trait("3.1", 7, null).getProperty();
		version.setCaption("Version");
		version.setOntology(PO);
		// The configuration names property "Version" (hierarchy 3.1, category 7, ontology PO) as
		// the cell annotation version and lists AO and PO as the known ontologies.
		ValidationConfiguration config = new ValidationConfiguration(version, List.of(AO, PO));

		OntologyElementKeyHandler natural = KeyHandlerFactory.get("Leaf///AO:2", config);
		assertTrue(natural instanceof NaturalKeyHandler);
		Factor f = factor();
		natural.parseInto("Leaf///AO:2", f);
		assertEquals("Leaf", f.getCaption());
		assertEquals(2, f.getCategoryId());
		assertEquals("AO:2", natural.getKey(f));
		String categoryString = natural.getCategoryString(f);
		// Formatting puts spaces around "///", and parsing accepts them, as the trimmed " Stem ///
		// PO:5 " below shows.
		assertEquals("Leaf /// AO:2", categoryString);
		assertEquals(List.of("Leaf", "AO:2"), ConversionUtils.split(categoryString));
		assertTrue(natural.supportsKey(categoryString));
		natural.parseInto(" Stem /// PO:5 ", f);
		assertSame(PO, f.getOntology());
		// A null factor is written as "---", and entries are joined with ", ".
		assertEquals("Stem /// PO:5, ---", natural.getCategoryString(java.util.Arrays.asList(f, null)));
		assertEquals("Version /// PO:7", natural.getCellAnnotationVersionCategoryString());
		assertTrue(natural.hasDescendantOfCellAnnotationVersion(List.of(trait("1", 1, null), trait("3.1.4", 9, version))));
		// The natural handler finds the descendant through the property's parent object; the same
		// hierarchy number without that parent link gives false.
		assertFalse(natural.hasDescendantOfCellAnnotationVersion(List.of(trait("3.1.4", 9, null))));

		OntologyElementKeyHandler hierarchy = KeyHandlerFactory.get("Leaf///1.2", config);
		assertTrue(hierarchy instanceof HierarchyNbrKeyHandler);
		Factor g = factor();
		hierarchy.parseInto("Leaf///1.2", g);
		assertEquals("1.2", g.getHierarchyNbr());
		// Organism code, ontology caption and hierarchy number, joined by ";".
		assertEquals("MM;Anatomy;1.2", hierarchy.getKey(g));
		assertEquals("Leaf /// 1.2", hierarchy.getCategoryString(g));
		assertTrue(hierarchy.supportsKey(hierarchy.getCategoryString(g)));
		assertFalse(hierarchy.supportsKey("Leaf///AO:2"));
		assertTrue(hierarchy.hasDescendantOfCellAnnotationVersion(List.of(trait("3.1.4", 9, null))));
		// "3.11" does not count as below "3.1" although it starts with the same characters; the
		// dotted extension "3.1.4" does.
		assertFalse(hierarchy.hasDescendantOfCellAnnotationVersion(List.of(trait("1", 7, null), trait("3.11", 9, null))));
		assertFalse(KeyHandlerFactory.get(false).hasDescendantOfCellAnnotationVersion(List.of(trait("3.1", 7, null))));
	}

	@Test
	void invalidKeysAreRejected() {
		ValidationConfiguration twoPO = new ValidationConfiguration(null, List.of(PO, new Ontology(3, "PO", OntologyClass.PROPERTY, "Other")));
		OntologyElementKeyHandler natural = KeyHandlerFactory.get(true, twoPO);
		// Rejected in turn: no separator, a blank caption, no colon, an unknown prefix, a prefix
		// shared by two ontologies, and an extra segment.
		for (String key : new String[] { "Leaf AO:2", " ///AO:2", "Leaf///AO2", "Leaf///XO:2", "Leaf///PO:2", "Leaf///AO:2///x" }) {
			assertThrows(ParseException.class, () -> natural.parseInto(key, factor()), key);
		}
		// Without a configuration, resolving an ontology prefix throws IllegalStateException
		// rather than ParseException.
		assertThrows(IllegalStateException.class, () -> new NaturalKeyHandler().parseInto("Leaf///PO:2", factor()));
		assertThrows(ParseException.class, () -> KeyHandlerFactory.get("Leaf").parseInto("Leaf", factor()));
		assertThrows(ParseException.class, () -> new HierarchyNbrKeyHandler().parseInto(" ///1.2", factor()));
	}
}
