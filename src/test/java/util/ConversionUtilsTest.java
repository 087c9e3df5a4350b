/*
 * Checks that ConversionUtils joins values with delimiters, trimming them and writing null as
 * "---", and splits them back with nulls restored.
 */
package util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class ConversionUtilsTest {

	@Test
	void joinAndSplitKeepNullsAsDashes() {
		assertEquals("a /// --- /// b", ConversionUtils.join("a ", null, "b"));
		assertEquals(Arrays.asList("a", null, "b"), ConversionUtils.split("a /// --- /// b"));
		List<String> delimiters = List.of(" - ", "; ");
		assertEquals("1 - ---; 3", ConversionUtils.join(Arrays.asList("1", null, " 3"), delimiters));
		// A blank middle part also becomes null; a shorter string gives fewer parts, and null
		// input gives one null per part.
		assertEquals(Arrays.asList("1", null, "3"), ConversionUtils.split("1 -  ; 3", delimiters));
		assertEquals(List.of("1", "2"), ConversionUtils.split("1 - 2", delimiters));
		assertEquals(Arrays.asList(null, null, null), ConversionUtils.split(null, delimiters));
	}
}
