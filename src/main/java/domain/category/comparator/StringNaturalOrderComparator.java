/*
 * Orders strings so that embedded digit runs compare by numeric value, e.g. file2 before file10,
 * while all other characters compare by char code; a null argument throws NullPointerException
 * from length().
 */
package domain.category.comparator;

import java.util.Comparator;

public class StringNaturalOrderComparator implements Comparator<String> {

	@Override
	public int compare(String string1, String string2) {
		int l1 = string1.length(), l2 = string2.length();
		int i1 = 0, i2 = 0;
		while (i1 < l1 && i2 < l2) {
			char c1 = string1.charAt(i1), c2 = string2.charAt(i2);
			// Both sides start a digit run, so the runs compare as numbers: file2 vs file10
			// reaches runs 2 and 10, whose lengths 1 and 2 put file2 first.
			if (isDigit(c1) && isDigit(c2)) {
				int end1 = endOfDigits(string1, i1), end2 = endOfDigits(string2, i2);
				int result = compareNumbers(string1.substring(i1, end1), string2.substring(i2, end2));
				if (result != 0) {
					return result;
				}
				i1 = end1;
				i2 = end2;
			} else {
				if (c1 != c2) {
					return c1 - c2;
				}
				i1++;
				i2++;
			}
		}
		// One string still has characters left, and the one with fewer leftovers sorts first: ab
		// vs abc gives 0 - 1, so ab comes first.
		if (i1 < l1 || i2 < l2) {
			return (l1 - i1) - (l2 - i2);
		}
		// equal up to leading zeros
		return string1.compareTo(string2);
	}

	private static boolean isDigit(char c) {
		return '0' <= c && c <= '9';
	}

	private static int endOfDigits(String string, int start) {
		int end = start;
		while (end < string.length() && isDigit(string.charAt(end))) {
			end++;
		}
		return end;
	}

	private static int compareNumbers(String digits1, String digits2) {
		String number1 = stripLeadingZeros(digits1), number2 = stripLeadingZeros(digits2);
		if (number1.length() != number2.length()) {
			return number1.length() - number2.length();
		}
		return number1.compareTo(number2);
	}

	private static String stripLeadingZeros(String digits) {
		int start = 0;
		// Stops one short of the end, so an all-zero run such as 000 becomes 0 rather than an
		// empty string.
		while (start < digits.length() - 1 && digits.charAt(start) == '0') {
			start++;
		}
		return digits.substring(start);
	}
}
