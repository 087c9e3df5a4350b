/*
 * Converts between nullable strings and a CSV text form in which null is written as "---". Lists
 * of such strings are packed into one field, with either " /// " or caller-given delimiters
 * between them, and the split methods undo the joins.
 */
package util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConversionUtils {
	/**
	 * Trims the value, so leading and trailing spaces do not survive a round trip.
	 */
	public static String toCsvString(String string) {
		if (string != null) {
			return string.trim();
		} else {
			return "---";
		}
	}

	/**
	 * Blank text also maps to null, so "", "  " and "---" all read back as null.
	 */
	public static String fromCsvString(String csvString) {
		if (csvString != null) {
			String string = csvString.trim();
			if ("---".equals(string) || string.length() == 0) {
				return null;
			} else {
				return string;
			}
		} else {
			return null;
		}
	}

	public static String join(List<String> strings) {
		List<String> csvStrings = new ArrayList<>();
		for (String string : strings) {
			csvStrings.add(toCsvString(string));
		}
		return String.join(" /// ", csvStrings);
	}

	public static String join(List<String> strings, List<String> delimiters) {
		int size = strings.size();
		// Exactly one delimiter is required between each pair of neighbouring strings.
		assert delimiters.size() == size - 1;
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < size; i++) {
			builder.append(toCsvString(strings.get(i)));
			if (i + 1 < size) builder.append(delimiters.get(i));
		}
		return builder.toString();
	}

	public static String join(String... strings) {
		return join(Arrays.asList(strings));
	}

	public static List<String> split(String csvString) {
		// join writes " /// " but this cuts on "///" alone; the trim in fromCsvString then removes
		// the surrounding spaces.
		String[] splits = csvString.split("///");
		List<String> strings = new ArrayList<>();
		for (String split : splits) {
			strings.add(fromCsvString(split));
		}
		return strings;
	}

	/**
	 * Cuts at each delimiter in turn, searching from the end of the previous match; once a
	 * delimiter is missing, the rest of the text becomes the last piece. "a-b+c" with ["-", "+"]
	 * gives [a, b, c], while "a-b" gives [a, b]. A null string yields delimiters.size() + 1 nulls.
	 */
	public static List<String> split(String csvString, List<String> delimiters) {
		List<String> splits = new ArrayList<>();
		int startIndex = 0;

		if (csvString != null) {
			for (int i = 0; i < delimiters.size(); i++) {
				int matchIndex = csvString.indexOf(delimiters.get(i), startIndex);
				if (matchIndex == -1) break;
				splits.add(csvString.substring(startIndex, matchIndex));
				startIndex = matchIndex + delimiters.get(i).length();
			}
			splits.add(csvString.substring(startIndex));
		} else {
			for (int i = 0; i <= delimiters.size(); i++) {
				splits.add(null);
			}
		}

		List<String> strings = new ArrayList<>();
		for (String split : splits) {
			strings.add(fromCsvString(split));
		}
		return strings;
	}
}
