/*
 * Checks parsing of semicolon-separated ontology element keys of the form
 * class.caption///PREFIX:id, with and without a leading ontology class word, and the inputs that
 * are rejected.
 */
package util;

import static org.junit.jupiter.api.Assertions.*;

import constant.OntologyClass;
import java.text.ParseException;
import java.util.List;
import org.junit.jupiter.api.Test;
import util.PartialKeyUtils.OntologyElementKey;

class PartialKeyUtilsTest {

	@Test
	void parseOntologyElementKeys() throws ParseException {
		// With true, each key needs a class word before the first dot; "; " separates the keys.
		List<OntologyElementKey> keys = PartialKeyUtils.parseOntologyElementKeys("anatomy.Leaf///AO:2; property.Age///PO:5", true);
		assertEquals(2, keys.size());
		assertEquals(OntologyClass.ANATOMY, keys.get(0).getOntologyClass());
		assertEquals("Leaf", keys.get(0).getCaption());
		assertEquals("AO:2", keys.get(0).getPrefixCategoryId());
		assertEquals(OntologyClass.PROPERTY, keys.get(1).getOntologyClass());
		assertEquals("Age", keys.get(1).getCaption());
		assertEquals(5, keys.get(1).getCategoryId());
		// With false, everything before "///" is the caption, dots included; prefix and number are
		// split at the colon.
		OntologyElementKey plain = PartialKeyUtils.parseOntologyElementKeys("Leaf 1.5///AO:3", false).get(0);
		assertNull(plain.getOntologyClass());
		assertEquals("Leaf 1.5", plain.getCaption());
		assertEquals("AO", plain.getPrefix());
	}

	@Test
	void invalidKeysThrowParseException() {
		// Rejected inputs cover a missing "///", a blank caption, an unknown class word, a missing
		// class word and a second key without "///".
		for (String s : new String[] { "anatomy.Leaf AO:2", "anatomy. ///AO:2", "organ.Leaf///AO:2", "Leaf///AO:2", "anatomy.Leaf///AO:2; stimulus.Cold" }) {
			assertThrows(ParseException.class, () -> PartialKeyUtils.parseOntologyElementKeys(s, true), s);
		}
	}
}
