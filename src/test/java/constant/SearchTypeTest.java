/*
 * Checks the pattern that SearchType builds for each Mode against whole values. Matching ignores
 * case, including for non-ASCII letters, and treats regex characters in the term literally.
 */
package constant;

import static org.junit.jupiter.api.Assertions.*;

import constant.SearchType.Mode;
import java.util.Set;
import org.junit.jupiter.api.Test;

class SearchTypeTest {

	private static boolean matches(Mode mode, String term, String value) {
		return new SearchType(Set.of(SearchType.Field.CAPTION), mode).getPattern(term).matcher(value).matches();
	}

	@Test
	void patternPerMode() {
		// The dot is taken literally, so 'a.b' does not match 'axb'.
		assertTrue(matches(Mode.EXACT, "a.B", "A.b"));
		assertFalse(matches(Mode.EXACT, "a.b", "axb"));
		assertTrue(matches(Mode.PREFIX, "ab", "ABc"));
		assertFalse(matches(Mode.PREFIX, "ab", "cab"));
		assertTrue(matches(Mode.POSTFIX, "ab", "cAB"));
		assertFalse(matches(Mode.POSTFIX, "ab", "abc"));
		// This passes even though the separators between the words differ (two spaces and a
		// parenthesis against a comma, a space and a parenthesis). The next two cases show that
		// word order, and a separator inside a term, still count.
		assertTrue(matches(Mode.SUBSTRING, "heat  (Stress", "Cold and HEAT, (stress) day"));
		assertFalse(matches(Mode.SUBSTRING, "heat stress", "stress heat"));
		assertFalse(matches(Mode.SUBSTRING, "a(b", "ab"));
		assertTrue(matches(Mode.SUBSTRING, "äÖ", "xÄöx"));
	}
}
