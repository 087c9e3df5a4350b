/*
 * Orders factors by caption using StringNaturalOrderComparator.
 */
package domain.category.comparator;

import domain.factor.Factor;

import java.util.Comparator;

public class FactorNaturalCaptionComparator implements Comparator<Factor> {

	/**
	 * Shared by all instances; it receives both captions uppercased, so letter case never affects
	 * the result.
	 */
	private static final Comparator<String> STRING_COMPARATOR = new StringNaturalOrderComparator();
	
	@Override
	public int compare(Factor factor1, Factor factor2) {
		String caption1 = factor1.getCaption();
		String caption2 = factor2.getCaption();
		//make comparison case insensitive
		return STRING_COMPARATOR.compare(caption1.toUpperCase(), caption2.toUpperCase());
	}
}
