/*
 * Keeps chip ids in groups, one inner array per group, under an AbsoluteCategoryId, instead of as
 * one flat array. Equality, hashing and printing work on the nested contents through the deep
 * Arrays methods.
 */
package transfer.category;

import java.io.Serializable;
import java.util.Arrays;

public class AbsoluteCategoryForChipIdGroups implements Serializable {

	private static final long serialVersionUID = 1L;

	private final AbsoluteCategoryId categoryId;
	private final int[][] chipIdGroups;

	public AbsoluteCategoryForChipIdGroups(AbsoluteCategoryId categoryId, int[][] chipIdGroups) {
		// Only the number of groups is asserted, and only with assertions enabled, so an inner
		// group may still be empty.
		assert chipIdGroups.length > 0;
		this.categoryId = categoryId;
		this.chipIdGroups = chipIdGroups;
	}

	public AbsoluteCategoryForChipIdGroups(int id, int[][] chipIdGroups) {
		this(new AbsoluteCategoryId(id), chipIdGroups);
	}

	public AbsoluteCategoryId getCategoryId() {
		return categoryId;
	}

	public int[][] getChipIdGroups() {
		return chipIdGroups;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((categoryId == null) ? 0 : categoryId.hashCode());
		// deepHashCode and deepEquals look inside each inner array, so {{1,2},{3}} matches another
		// {{1,2},{3}} but not {{3},{1,2}}.
		result = prime * result + Arrays.deepHashCode(chipIdGroups);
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
		AbsoluteCategoryForChipIdGroups other = (AbsoluteCategoryForChipIdGroups) obj;
		if (categoryId == null) {
			if (other.categoryId != null)
				return false;
		} else if (!categoryId.equals(other.categoryId))
			return false;
		if (!Arrays.deepEquals(chipIdGroups, other.chipIdGroups))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "AbsoluteCategory [id=" + categoryId + ", chipIdGroups=" + Arrays.deepToString(chipIdGroups) + "]";
	}

}
