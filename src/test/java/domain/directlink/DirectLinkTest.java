package domain.directlink;

import static org.junit.jupiter.api.Assertions.*;

import java.net.MalformedURLException;
import java.util.List;
import org.junit.jupiter.api.Test;

class DirectLinkTest {

	@Test
	void linkIsParsedAndEncodedBack() throws Exception {
		// Identifiers are joined by an encoded "|" (%7C); the "/" inside the second one is encoded
		// twice (%252F), so it is not read as a path separator.
		String link = "genevestigator://condition/Arabidopsis%20thaliana/AT-0/TAIR/AT1G01010%7CAT2G%252F1/My%20list";
		DirectLink parsed = new DirectLink("  " + link);
		assertEquals("condition", parsed.getTool());
		assertEquals("Arabidopsis thaliana", parsed.getOrganism());
		assertEquals("AT-0", parsed.getPlatform());
		assertEquals("TAIR", parsed.getNamingScheme());
		assertEquals(List.of("AT1G01010", "AT2G/1"), parsed.getGeneIdentifiers());
		assertEquals("My list", parsed.getCaption());
		assertEquals(link, parsed.toEncodedLink());
		assertEquals(link, new DirectLink("condition", "Arabidopsis thaliana", "AT-0", "TAIR", List.of("AT1G01010", "AT2G/1"), "My list").toEncodedLink());
	}

	@Test
	void partialAndMalformedLinks() throws Exception {
		// With four segments the last is taken as the caption, naming scheme and genes stay null,
		// and the trailing slash is dropped on encoding.
		DirectLink partial = new DirectLink("genevestigator://tool/org/plat/cap/");
		assertEquals(List.of("tool", "org", "plat", "cap"), List.of(partial.getTool(), partial.getOrganism(), partial.getPlatform(), partial.getCaption()));
		assertNull(partial.getNamingScheme());
		assertNull(partial.getGeneIdentifiers());
		assertEquals("genevestigator://tool/org/plat/cap", partial.toEncodedLink());
		assertNull(new DirectLink("genevestigator://tool/org").getPlatform());
		assertEquals("genevestigator://tool/org", new DirectLink("genevestigator://tool/org").toEncodedLink());
		// A "+" survives the round trip as a literal plus, not a space.
		DirectLink plus = new DirectLink(new DirectLink("t", "o", "p", "n", List.of("a+b"), "x+y").toEncodedLink());
		assertEquals(List.of("a+b", "x+y"), List.of(plus.getGeneIdentifiers().get(0), plus.getCaption()));
		// Rejected in turn: another scheme, a single segment and seven segments.
		assertThrows(MalformedURLException.class, () -> new DirectLink("http://tool/org/plat"));
		assertThrows(MalformedURLException.class, () -> new DirectLink("genevestigator://tool"));
		assertThrows(MalformedURLException.class, () -> new DirectLink("genevestigator://tool/org/plat/s/g/c/x"));
	}
}
