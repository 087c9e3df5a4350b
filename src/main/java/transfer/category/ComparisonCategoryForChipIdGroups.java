/*
 * Grouped form of a comparison category: it uses the same ComparisonCategoryId, but each side
 * holds chip ids split into groups, one inner array per group, as produced by
 * CategoryUtils.createChipIdGroups. Equality and hashing use the deep Arrays methods, so groups
 * are compared by contents and by group order on each side.
 */
package transfer.category;

import java.io.Serializable;
import java.util.Arrays;

public class ComparisonCategoryForChipIdGroups implements Serializable {

	private static final long serialVersionUID = 1L;

	private final ComparisonCategoryId categoryId;
	private final int[][] treatmentChipIdGroups;
	private final int[][] controlChipIdGroups;

	public ComparisonCategoryForChipIdGroups(ComparisonCategoryId categoryId, int[][] treatmentChipIdGroups,
			int[][] controlChipIdGroups) {
		// These assertions count groups, not chips, and run only with assertions enabled.
		assert treatmentChipIdGroups.length > 0;
		assert controlChipIdGroups.length > 0;
		this.categoryId = categoryId;
		this.treatmentChipIdGroups = treatmentChipIdGroups;
		this.controlChipIdGroups = controlChipIdGroups;
	}

	/**
	 * Convenience form: builds the ComparisonCategoryId from treatmentId and controlId, then
	 * delegates.
	 */
	public ComparisonCategoryForChipIdGroups(int treatmentId, int controlId, int[][] treatmentChipIdGroups,
			int[][] controlChipIdGroups) {
		this(new ComparisonCategoryId(treatmentId, controlId), treatmentChipIdGroups, controlChipIdGroups);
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
	 * Returns the stored nested array, so the inner arrays are shared as well.
	 */
	public int[][] getTreatmentChipIdGroups() {
		return treatmentChipIdGroups;
	}

	public int[][] getControlChipIdGroups() {
		return controlChipIdGroups;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((categoryId == null) ? 0 : categoryId.hashCode());
		result = prime * result + Arrays.deepHashCode(controlChipIdGroups);
		result = prime * result + Arrays.deepHashCode(treatmentChipIdGroups);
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
		ComparisonCategoryForChipIdGroups other = (ComparisonCategoryForChipIdGroups) obj;
		if (categoryId == null) {
			if (other.categoryId != null)
				return false;
		} else if (!categoryId.equals(other.categoryId))
			return false;
		// Treatment groups {{1,2},{3}} equal another {{1,2},{3}} but not {{3},{1,2}} or {{1,2,3}}.
		if (!Arrays.deepEquals(controlChipIdGroups, other.controlChipIdGroups))
			return false;
		if (!Arrays.deepEquals(treatmentChipIdGroups, other.treatmentChipIdGroups))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// deepToString prints nested groups, for example [[1, 2], [3]], under the treatmentChipIds
		// and controlChipIds labels.
		return "ComparisonCategory [treatmentId=" + categoryId.getTreatmentId() + ", controlId="
				+ categoryId.getControlId() + ", treatmentChipIds=" + Arrays.deepToString(treatmentChipIdGroups)
				+ ", controlChipIds=" + Arrays.deepToString(controlChipIdGroups) + "]";
	}

}
