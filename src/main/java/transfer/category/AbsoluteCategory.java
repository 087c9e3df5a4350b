/*
 * Holds one category keyed by an AbsoluteCategoryId, together with the flat array of chip ids in
 * it. Equality, hashing and printing go by the id and the array contents, so two instances with
 * equal ids and the same chip ids in the same order are equal.
 */
package transfer.category;

import java.io.Serializable;
import java.util.Arrays;

public class AbsoluteCategory implements Serializable {

	private static final long serialVersionUID = 1L;

	private final AbsoluteCategoryId categoryId;
	private final int[] chipIds;

	public AbsoluteCategory(AbsoluteCategoryId categoryId, int[] chipIds) {
		// The non-empty rule is checked only when assertions are enabled; otherwise an empty array
		// is accepted as given.
		assert chipIds.length > 0;
		this.categoryId = categoryId;
		this.chipIds = chipIds;
	}

	public AbsoluteCategory(int id, int[] chipIds) {
		this(new AbsoluteCategoryId(id), chipIds);
	}

	public AbsoluteCategoryId getCategoryId() {
		return categoryId;
	}

	public int getId() {
		return categoryId.getId();
	}

	/**
	 * Returns the stored array itself, not a copy, so writes by the caller change this category's
	 * equality and hash.
	 */
	public int[] getChipIds() {
		return chipIds;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((categoryId == null) ? 0 : categoryId.hashCode());
		result = prime * result + Arrays.hashCode(chipIds);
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
		AbsoluteCategory other = (AbsoluteCategory) obj;
		if (categoryId == null) {
			if (other.categoryId != null)
				return false;
		} else if (!categoryId.equals(other.categoryId))
			return false;
		if (!Arrays.equals(chipIds, other.chipIds))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "AbsoluteCategory [id=" + categoryId + ", chipIds=" + Arrays.toString(chipIds) + "]";
	}

}
