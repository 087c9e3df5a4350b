/*
 * Orders factors by caption ignoring case, with null and NULL_FACTOR sorting first by default.
 */
package domain.category.comparator;

import domain.factor.Factor;

import java.util.Comparator;

public class FactorNullHybridComparator extends NullComparator<Factor> {

	public static final Factor NULL_FACTOR = new Factor();
	
	private static final Comparator<Factor> FACTOR_COMPARATOR = new FactorCaptionComparator();
	
	public FactorNullHybridComparator() {
		this(true);
	}

	public FactorNullHybridComparator(boolean nullsFirst) {
		super(nullsFirst, NULL_FACTOR);
	}

	@Override
	protected int compareNonNull(Factor factor1, Factor factor2) {
		int compare = FACTOR_COMPARATOR.compare(factor1, factor2);
        // On a caption tie between factors with different parents, the parents go through the full
        // compare, climbing ancestors until captions differ or a parent is null or shared; two
        // "liver" factors under "adult" and "fetal" order adult first.
        if (compare == 0 && factor1.getParent() != factor2.getParent()) {
			return compare(factor1.getParent(), factor2.getParent());
        } else {
            return compare;
        }
	}
}
