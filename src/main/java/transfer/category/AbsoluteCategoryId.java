/*
 * Identifies an absolute category by an array of factor ids and an array of property ids, compared
 * by array contents and order.
 */
package transfer.category;

import java.io.Serializable;
import java.util.Arrays;

public class AbsoluteCategoryId implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int[] factorIds;
	private final int[] propertyIds;

	public AbsoluteCategoryId(int factorId) {
		// Single-factor form: factor 5 gives factorIds [5] and an empty propertyIds array, which
		// is the only shape getId accepts.
		this(new int[] { factorId }, new int[] {});
	}

	public AbsoluteCategoryId(int[] factorIds, int[] propertyIds) {
		this.factorIds = factorIds;
		this.propertyIds = propertyIds;
	}

	/**
	 * Returns the lone factor id when there is exactly one factor and no property; for example,
	 * factorIds [1, 2] or any property id makes it throw IllegalStateException.
	 */
	public int getId() {
		if (factorIds.length == 1 && propertyIds.length == 0) {
			return factorIds[0];
		} else {
			throw new IllegalStateException(
					"Requesting single factorId on AbsoluteCategoryId with multiple factorIds, propertyIds defined.");
		}
	}

	public int[] getFactorIds() {
		return factorIds;
	}

	public int[] getPropertyIds() {
		return propertyIds;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + Arrays.hashCode(factorIds);
		result = prime * result + Arrays.hashCode(propertyIds);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AbsoluteCategoryId other = (AbsoluteCategoryId) obj;
		// Order counts: factorIds [1, 2] and [2, 1] are different ids.
		return Arrays.equals(factorIds, other.factorIds) && Arrays.equals(propertyIds, other.propertyIds);
	}

	@Override
	public String toString() {
		return "AbsoluteCategoryId [factorIds=" + Arrays.toString(factorIds) + ", propertyIds="
				+ Arrays.toString(propertyIds) + "]";
	}

}
