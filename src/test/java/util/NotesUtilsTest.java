/*
 * Checks how NotesUtils turns marked-up notes into captioned sections or one plain description,
 * and how LinkUtils fills a URL template. A section starts at "@Caption!". Doubled marker
 * characters stand for single literal ones, and "$KEY$code$" becomes a link through the base-link
 * map.
 */
package util;

import static org.junit.jupiter.api.Assertions.*;

import domain.mapping.Alias;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;
import util.lang.Pair;

class NotesUtilsTest {

	private static final Map<String, String> BASELINKS = Map.of("PMID", "https://pubmed.org/$linkcode$");

	@Test
	void notesAreSplitIntoCaptionedSectionsWithLinks() {
		// "@End!!s" has a caption but no body, so its section text comes back as null.
		String notes = "Intro a<b @Design!Two groups, see $PMID$123$. @Cost!5$$ to 9$$, 1@@2!!3 @End!!s";
		assertEquals(List.of(new Pair<>("Notes", "Intro a&lt;b"),
				new Pair<>("Design", "Two groups, see <a href=\"https://pubmed.org/123\">123</a>."),
				new Pair<>("Cost", "5$ to 9$, 1@2!3"), new Pair<>("End!s", null)),
				NotesUtils.splitFormattedNotes("Notes", notes, BASELINKS, false, true));
		// Sections are joined by ", " and captioned as "Caption: ". The leading text stays
		// uncaptioned and unescaped, and links become bare URLs.
		assertEquals("Intro a<b, Design: Two groups, see https://pubmed.org/123., Cost: 5$ to 9$, 1@2!3, End!s",
				NotesUtils.getPlainDescription(notes, BASELINKS));
	}

	@Test
	void escapedDollarsNeverFormLinks() {
		// With the fourth argument true, "<br>" passes through as markup; with false, the next
		// case escapes "&" and turns the newline into <br>.
		assertEquals(List.of(new Pair<>("Notes", "$5$ to $9$ <br>")),
				NotesUtils.splitFormattedNotes("Notes", "$$5$$ to $$9$$ <br>", BASELINKS, true, true));
		assertEquals(List.of(new Pair<>("Price", "$5$ to $9$ &amp;<br>x")),
				NotesUtils.splitFormattedNotes(null, "@Price!$$5$$ to $$9$$ &\nx", BASELINKS, false, true));
		// With the last argument false, a link is written as its bare URL instead of an anchor.
		assertEquals(List.of(new Pair<>("Notes", "fee 5$ per https://pubmed.org/7")),
				NotesUtils.splitFormattedNotes("Notes", "fee 5$$ per $PMID$7$", BASELINKS, false, false));
		// Null notes give an empty section list.
		assertEquals(List.of(), NotesUtils.splitFormattedNotes("Notes", null, BASELINKS, false, true));
		assertEquals("https://g/?q=AT1G01010", LinkUtils.getUrl("https://g/?q=$genealias$", new Alias("AT1G01010", null)));
	}
}
