/*
 * Compares dotted number strings part by part as integers, so "1.10" follows "1.9" because 10 is
 * greater than 9.
 */
package domain.category.comparator;

import java.util.Comparator;

public class NaturalNumberComparator implements Comparator<String> {

	@Override
	public int compare(String number1, String number2) {
		String[] nbr1Split = number1.split("\\."), nbr2Split = number2.split("\\.");
		int l1 = nbr1Split.length, l2 = nbr2Split.length, val1, val2;
		for (int i = 0; i < Math.min(l1, l2); i++) {
			// A non-numeric part, or an empty string, makes parseInt throw NumberFormatException.
			val1 = Integer.parseInt(nbr1Split[i]);
			val2 = Integer.parseInt(nbr2Split[i]);
			if (val1 != val2) {
				return val1 - val2; 
			}
		}
		// When one string is a prefix of the other, the shorter sorts first: "1.2" precedes
		// "1.2.1".
		return l1 - l2;
	}
}
