/*
 * Orders factors by caption ignoring case, so "Heat" and "heat" tie and "apple" precedes "Banana".
 */
package domain.category.comparator;

import domain.factor.Factor;

import java.util.Comparator;

public class FactorCaptionComparator implements Comparator<Factor> {

	@Override
	public int compare(Factor factor1, Factor factor2) {
		String caption1 = factor1.getCaption();
		String caption2 = factor2.getCaption();
		return caption1.compareToIgnoreCase(caption2);
	}
}
