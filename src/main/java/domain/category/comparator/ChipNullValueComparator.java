/*
 * Chip comparator that groups null and the NULL_CHIP sentinel at one end, first by default, and
 * orders all other chips as ChipComparator does.
 */
package domain.category.comparator;

import domain.experiment.Chip;

import java.util.Comparator;

public class ChipNullValueComparator extends NullComparator<Chip> {

	/**
	 * Matched by identity, so only this exact instance counts as null.
	 */
	public static final Chip NULL_CHIP = new Chip();
	
	private static final Comparator<Chip> CHIP_COMPARATOR = new ChipComparator();
	
	public ChipNullValueComparator() {
		this(true);
	}

	public ChipNullValueComparator(boolean nullsFirst) {
		super(nullsFirst, NULL_CHIP);
	}

	@Override
	protected int compareNonNull(Chip o1, Chip o2) {
		return CHIP_COMPARATOR.compare(o1, o2);
	}

}
