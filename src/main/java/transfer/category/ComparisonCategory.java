/*
 * Pairs a ComparisonCategoryId, holding the treatment and control ids, with the chip ids on the
 * treatment side and on the control side. The two-int constructor builds the id and delegates to
 * the main one. Equality and hashing cover the id and both arrays by content and order, so
 * swapping the treatment and control arrays gives an unequal category.
 */
package transfer.category;

import java.io.Serializable;
import java.util.Arrays;

public class ComparisonCategory implements Serializable {

	private static final long serialVersionUID = 1L;

	private final ComparisonCategoryId categoryId;
	private final int[] treatmentChipIds;
	private final int[] controlChipIds;

	public ComparisonCategory(ComparisonCategoryId categoryId, int[] treatmentChipIds, int[] controlChipIds) {
		// Both non-empty rules hold only with assertions enabled; the CategoryUtils builders
		// filter out empty sides before constructing.
		assert treatmentChipIds.length > 0;
		assert controlChipIds.length > 0;
		this.categoryId = categoryId;
		this.treatmentChipIds = treatmentChipIds;
		this.controlChipIds = controlChipIds;
	}

	public ComparisonCategory(int treatmentId, int controlId, int[] treatmentChipIds, int[] controlChipIds) {
		this(new ComparisonCategoryId(treatmentId, controlId), treatmentChipIds, controlChipIds);
	}

	public ComparisonCategoryId getCategoryId() {
		return categoryId;
	}

	public int getTreatmentId() {
		return categoryId.getTreatmentId();
	}

	public int getControlId() {
		return categoryId.getControlId();
	}

	/**
	 * Returns the stored array, not a copy.
	 */
	public int[] getTreatmentChipIds() {
		return treatmentChipIds;
	}

	public int[] getControlChipIds() {
		return controlChipIds;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Control is hashed before treatment here; this order only affects the hash value, not
		// which objects are equal.
		result = prime * result + ((categoryId == null) ? 0 : categoryId.hashCode());
		result = prime * result + Arrays.hashCode(controlChipIds);
		result = prime * result + Arrays.hashCode(treatmentChipIds);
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
		ComparisonCategory other = (ComparisonCategory) obj;
		if (categoryId == null) {
			if (other.categoryId != null)
				return false;
		} else if (!categoryId.equals(other.categoryId))
			return false;
		if (!Arrays.equals(controlChipIds, other.controlChipIds))
			return false;
		if (!Arrays.equals(treatmentChipIds, other.treatmentChipIds))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "ComparisonCategory [treatmentId=" + categoryId.getTreatmentId() + ", controlId="
				+ categoryId.getControlId() + ", treatmentChipIds=" + Arrays.toString(treatmentChipIds)
				+ ", controlChipIds=" + Arrays.toString(controlChipIds) + "]";
	}

}
